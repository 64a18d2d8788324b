/*
 * Groups the character's six computer component holders, each built with a reference back to the
 * same Character.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public class PC implements Serializable
{
	private static final long serialVersionUID = 7085822552645071118L;
	
	PC_CPU cpu;
	PC_RAM ram;
	PC_HDD hdd;
	PC_VideoCard videocard;
	PC_Monitor monitor;
	PC_NET net;
	
	/**
	 * Each component keeps the Character, so its upgrade checks can reach its siblings through
	 * character.pc.
	 */
	PC(Character character)
	{
		cpu = new PC_CPU(character);
		ram = new PC_RAM(character);
		hdd = new PC_HDD(character);
		videocard = new PC_VideoCard(character);
		monitor = new PC_Monitor(character);
		net = new PC_NET(character);
	}
}
