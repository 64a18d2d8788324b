/*
 * Records which memory tiers the character owns and lets the next one be bought. current is the
 * installed tier and upgraded holds all owned tiers; the item list reads GetItem, IsUpgradedItem
 * and IsCanUpgradeItem per index and calls Upgrade to purchase. A tier qualifies only if the tier
 * one ordinal lower is owned and all its required CPUs appear in character.pc.cpu.upgraded.
 * failUpdateMessage is public here and explains why a tier does not qualify.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class PC_RAM implements ControlItem, Displayed, Serializable 
{
	private static final long serialVersionUID = -5914516533302617630L;
	public PC_RAM(Character character)
	{
		this.character = character;
		// Starts with one tier that is both installed and owned.
		upgraded = EnumSet.of(current = RAM.ramDRAM32);
	}

	Character character;
	RAM current; 
	
	EnumSet<RAM> upgraded; 
	
	@Override
	public String getCaption() 
	{
		return $.$("Оперативная память");
	}

	@Override
	public String getDetail() 
	{
		// Example: with the tier at ordinal 2 installed, this checks ordinal 3 and adds " *" if it
		// can be bought. With the last tier installed, GetItem returns null.
		RAM item = (RAM) GetItem(current.ordinal() + 1);
		if (item == null) return current.Name();
		
		if (IsCanUpgrate(item)) return current.Name() + " *";
		return current.Name();
	}

	@Override
	public Class<?> getFrmClass() 
	{
		return frmItemSelect.class;
	}

	@Override
	public ProgressBarOptions CommonProgressBar() 
	{
		return new ProgressBarOptions(false,0,0,"");
	}

	@Override
	public int getImageId() 
	{
		return R.drawable.ram;
	}

	@Override
	public int getLayoutId() 
	{
		return R.layout.row_disp_std;
	}

	@Override
	public ProgressBarOptions getProgressBar() 
	{
		return null;
	}

	@Override
	public Class<?> getUpgradeFrmClass() 
	{		
		return null;
	}

	@Override
	public ControlItem getControlItem() 
	{		
		return this;
	}


	@Override
	public Item GetItem(int index)
	{
		for (RAM v : RAM.values())
		{
			if (v.ordinal() == index) return v;
		}
		return null;
	}

	boolean IsCanUpgrate(RAM item)
	{
		if (item.ordinal() == 0 ) return false;
		if (upgraded.contains(item)) return false;
		
		// Ordinal 0 returned above, so this index is never negative.
		RAM previous = RAM.values()[item.ordinal()-1];
		boolean isPreviousUpgraded = upgraded.contains(previous);

		EnumSet<CPU> cpuList = item.RequiredCPU();
		// Every required CPU must be owned; an empty requirement set always passes.
		boolean IsCpuOK = character.pc.cpu.upgraded.containsAll(cpuList);
		
		return (isPreviousUpgraded && IsCpuOK);
		
	}
	@Override
	public boolean IsCanUpgradeItem(int index)
	{
		RAM item = (RAM)GetItem(index);
		if (item == null) return false;
		return IsCanUpgrate(item);
	}

	@Override
	public boolean IsUpgradedItem(int index)
	{
		RAM item = (RAM)GetItem(index);		
		if (item == null) return false;
		return upgraded.contains(item);
	}

	@Override
	public int ItemCount()
	{
		int max = 0;
		for (RAM v : RAM.values())
		{
			if (v.ordinal() > max) max = v.ordinal();
		}	
		return max + 1;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int index)
	{
		return new ProgressBarOptions(false,0,0,"");
	}

	@Override
	public int getRefreshIterval() 
	{		
		return AppUtils.REFRESH_INTERVAL;
	}

	/**
	 * Null means there is nothing to report. A missing CPU is explained, naming the first
	 * required CPU in ordinal order; else a missing previous tier.
	 */
	public MessageOptions failUpdateMessage(RAM item)
	{
		if (item == null) return null;
		if (item.ordinal() == 0 ) return null;
		if (upgraded.contains(item)) return null;
		MessageOptions message = new MessageOptions("",MessageOptions.LENGTH_LONG, 
				LayoutType.ltAdvanced, LayoutImage.liWarning);
		EnumSet<CPU> cpuList = item.RequiredCPU();
		// Mirrors the CPU test in IsCanUpgrate and runs before the previous-tier test, so a
		// missing CPU is the reason reported when both fail.
		boolean IsCpuOK = character.pc.cpu.upgraded.containsAll(cpuList);				
		if (!IsCpuOK)
		{				 
			message.text =  String.format(
					$.$("Требуется: %s"),
					((Item) cpuList.toArray()[0]).Name() 
					);	
			return message;
		}
		RAM previous = RAM.values()[item.ordinal()-1];
		if (!upgraded.contains(previous))
		{
			message.text = String.format($.$("Требуется: %s"), previous.Name());
			return message;
		}
		return null;
	}
	@Override
	public boolean Upgrade(Activity me, Character character, Item item, MessageOptions message)
	{
		if (item == null) return false;
		// Rejects any item whose runtime class is not RAM, returning false without touching
		// message.
		if (item.getClass() != RAM.class) return false;
		RAM ram = (RAM)item;
		if (IsCanUpgrate(ram))
		{
			// DoLower decides whether the purchase goes ahead; experience, current and upgraded
			// change only when it succeeds.
			if (character.money.DoLower(ram.Price()))
			{
				character.stateIT.DoHigher(ram.CountExperience());	
				current = ram;
				upgraded.add(ram);
				return true;
			}
			else
			{
				message.text = AppUtils.NotEnoughMoney(
						character.money.getMoney(),
						ram.Price(),
						character.money.getCurrentDollarRate());
			}
		}
		else
		{
			// Reached when IsCanUpgrate fails; failUpdateMessage supplies the reason text, which
			// is copied into the caller's message.
			message.copyFrom(failUpdateMessage(ram));
		}
		return false;
	}

	@Override
	public int ScrollToItem()
	{
		// Returns the installed ordinal minus one, which is -1 for ordinal 0.
		return current.ordinal() - 1;
	}

	@Override
	public void DoDay() 
	{
		
	}

	@Override
	public boolean IsVisibleItem(int index) 
	{
		return true;
	}

}
