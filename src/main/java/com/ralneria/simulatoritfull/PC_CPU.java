/*
 * Tracks the processor: the current tier and the set of tiers bought, shown as a selectable list.
 * A tier can be bought only when the tier before it is owned and the sibling components own every
 * RAM, HDD, video card, monitor and network tier it requires. Upgrade checks that rule and charges
 * Money.DoLower, then adds experience and records the tier. On refusal, it fills the caller's
 * MessageOptions with a not-enough-money text or the missing parts from failUpdateMessage.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

// Компонент Character.PC: процессор
public class PC_CPU implements ControlItem, Displayed, Serializable
{
	private static final long serialVersionUID = 662876876962470357L;
	
	Character character; // Ссылка назад на владельца
	CPU current;
	/**
	 * Tiers bought so far; the constructor seeds it with cpuPentiumII, which is also current.
	 */
	EnumSet<CPU> upgraded;
	
	public PC_CPU(Character character)
	{
		this.character = character;
		current = CPU.cpuPentiumII;
		upgraded = EnumSet.of(current);
	}

	@Override
	public String getCaption() { return $.$("Системный блок"); }
	
	@Override
	public String getDetail()
	{
		// Past the last tier, GetItem gives null and only the name shows; otherwise an asterisk
		// marks that the next tier can be bought now.
		CPU nextCPU = (CPU)GetItem(current.ordinal() + 1);
		if (nextCPU == null)
			return current.Name();
		else
		{
			if (IsCanUpgrade(nextCPU))
				return current.Name() + " *";
			else
				return current.Name();
		}
	}
	
	@Override
	public int getImageId() { return R.drawable.processor; }
	
	@Override
	public int getLayoutId() { return R.layout.row_disp_std; }

	@Override
	public Class<?> getFrmClass() { return frmItemSelect.class; }
	
	@Override
	public Class<?> getUpgradeFrmClass() { return null; }
	
	@Override
	public ProgressBarOptions getProgressBar() { return null; }
	
	@Override
	public ControlItem getControlItem() { return this; }

	@Override
	public ProgressBarOptions CommonProgressBar() { return new ProgressBarOptions(false, 0, 0, ""); }

	@Override
	public Item GetItem(int ItemIndex)
	{
		// A linear scan by ordinal; any index outside 0..count-1 gives null, so callers check for
		// null.
		for (CPU cpu : CPU.values())
			if (cpu.ordinal() == ItemIndex) return cpu;
		return null;
	}
	
	boolean IsCanUpgrade(CPU item)
	{
		// The first tier is given at the start, so it is never offered as an upgrade.
		if (item.ordinal() == 0)
			return false; 						// Самый первый доступен всегда, а остальные только по очереди
		if (upgraded.contains(item))
			return false; 						// Уже улучшено до данного уровня!
		// The index is at least 0 here, because ordinal 0 returned above.
		CPU prevCPU = CPU.values()[item.ordinal() - 1];
		boolean conUpgraded = upgraded.contains(prevCPU); 		// Предыдущее закрыто да?
		// Each sibling's owned set must contain the whole requirement set, and all six conditions
		// must hold.
		boolean ramUpgraded = character.pc.ram.upgraded.containsAll(item.RequiredRAM());
		boolean hddUpgraded = character.pc.hdd.upgraded.containsAll(item.RequiredHDD());
		boolean videoCardUpgraded = character.pc.videocard.upgraded.containsAll(item.RequiredVC());
		boolean monitorUpgraded = character.pc.monitor.upgraded.containsAll(item.RequiredMonitor());
		boolean NETUpgraded = character.pc.net.upgraded.containsAll(item.RequiredNET());
		return conUpgraded && ramUpgraded && hddUpgraded && videoCardUpgraded && monitorUpgraded && NETUpgraded;
	}

	@Override
	public boolean IsCanUpgradeItem(int ItemIndex)
	{
		CPU item = (CPU)GetItem(ItemIndex);
		if (item == null)
			return false;
		else
			return IsCanUpgrade(item);
	}
	
	@Override
	public boolean IsUpgradedItem(int ItemIndex)
	{
		CPU item = (CPU)GetItem(ItemIndex);
		if (item == null)
			return false;
		else
			return upgraded.contains(item);
	}
	
	@Override
	public boolean IsVisibleItem(int ItemIndex) { return true; }
	@Override
	public int ItemCount()
	{
		int max = 0;
		for (CPU cpu : CPU.values())
			if (cpu.ordinal() > max) max = cpu.ordinal();
		
		// The highest ordinal plus one, which equals the number of CPU constants.
		return max + 1;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int ItemIndex) { return new ProgressBarOptions(false, 0, 0, ""); }
	
	/**
	 * Returns null for null input, the first tier, or an owned tier. A missing previous tier is
	 * reported alone; otherwise there is one line per component that lacks a required tier.
	 */
	MessageOptions failUpdateMessage(CPU item)
	{
		if (item == null) return null;
		if (item.ordinal() != 0) // Самый первый доступен всегда, а остальные только по очереди
		{
			if (upgraded.contains(item)) return null; // Уже улучшено до данного уровня!
			MessageOptions result = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
			CPU prevCPU = CPU.values()[item.ordinal() - 1];
			// по очереди, лучше подсказывать самое простое
			if (!upgraded.contains(prevCPU))
			{
				result.text = String.format($.$("Требуется: %s"), prevCPU.Name());
				return result;
			}
			EnumSet<RAM> ram = item.RequiredRAM();
			if (!character.pc.ram.upgraded.containsAll(ram))
			{ 
				// The message names the requirement set's first element, the lowest ordinal in an
				// EnumSet. An empty set never reaches here, because containsAll on an empty set is
				// true.
				result.text += String.format($.$("\nRAM - %s"), ((Item) ram.toArray()[0]).Name());
			}
			EnumSet<HDD> hdd = item.RequiredHDD();
			if (!character.pc.hdd.upgraded.containsAll(hdd))
				result.text += String.format($.$("\nHDD - %s"), ((Item) hdd.toArray()[0]).Name()); 
			EnumSet<VideoCard> vc = item.RequiredVC();
			if (!character.pc.videocard.upgraded.containsAll(vc))
				result.text += String.format($.$("\nВидеокарта - %s"), ((Item) vc.toArray()[0]).Name()); 
			EnumSet<Monitor> monitor = item.RequiredMonitor();
			if (!character.pc.monitor.upgraded.containsAll(monitor))
				result.text += String.format($.$("\nМонитор - %s"), ((Item) monitor.toArray()[0]).Name()); 
			EnumSet<NET> netc = item.RequiredNET();
			if (!character.pc.net.upgraded.containsAll(netc))
				result.text += String.format($.$("\nСеть - %s"), ((Item) netc.toArray()[0]).Name());
			// If no part is missing, it returns null, and Upgrade then leaves errMsg untouched.
			if (result.text == "") return null;
			// Missing RAM and monitor, for example, give the prefix followed by "\nRAM -
			// …\nМонитор - …".
			result.text = String.format($.$("Требуется: %s"), result.text);
			return result;
		}
		else
			return null;
	}
	
	@Override
	public int getRefreshIterval() { return AppUtils.REFRESH_INTERVAL; }
	
	@Override
	public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions errMsg)
	{
		if (item == null)
			return false;
		else
		{
			// The exact class check rejects items from other components before the cast.
			if (item.getClass() != CPU.class) return false;
			CPU need = (CPU) item;
			if (IsCanUpgrade(need))
			{
				// Money is taken first; if DoLower refuses, experience, current and upgraded stay
				// unchanged.
				if (character.money.DoLower(need.Price()))
				{
					character.stateIT.DoHigher(need.CountExperience());
					current = need;
					upgraded.add(need);
					return true;
				}
				else
				{
					errMsg.text = AppUtils.NotEnoughMoney(character.money.getMoney(), need.Price(), character.money.getCurrentDollarRate());
					return false;
				}
			} else
			{
				MessageOptions fail = failUpdateMessage(need);
				// copyFrom writes into the caller's object, so the caller sees the text after the
				// call.
				if (fail != null) errMsg.copyFrom(fail);
				return false;
			}
		}
	}
	
	/**
	 * Scrolls to one row above the current tier; with ordinal 3, for example, it scrolls to row 2.
	 */
	@Override
	public int ScrollToItem() { return current.ordinal() - 1; }

	@Override
	public void DoDay() { }
}
