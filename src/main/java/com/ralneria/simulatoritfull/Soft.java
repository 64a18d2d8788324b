/*
 * Groups a character's four software categories, each built with the same Character so upgrade
 * checks can read the others, such as owned OS versions.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public class Soft implements Serializable {
	private static final long serialVersionUID = 2422748701283267049L;
	Soft_OS      os;
  Soft_Dev     dev;
  Soft_Antivir antivir;
  Soft_Game    game; 
  
  public Soft(Character character) {
    os = new Soft_OS(character);
    dev = new Soft_Dev(character);
    antivir = new Soft_Antivir(character);
    game = new Soft_Game(character);
  }

}
