/*
 * Tracks the network connection tiers the character has, sells the next tier and bills the active
 * one. upgraded lists the owned tiers and current the one in use; GetItem, IsUpgradedItem and
 * IsCanUpgradeItem answer per index for the item list, and Upgrade buys a tier. Eligibility needs
 * the previous tier in enum order to be owned plus every required CPU in
 * character.pc.cpu.upgraded. DoDay reads character.calendar, so its charge follows the date the
 * owner keeps.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.EnumSet;

public class PC_NET  implements ControlItem, Displayed, Serializable 
{

	private static final long serialVersionUID = -141210321281229379L;

	public PC_NET(Character character)
	{
		this.character = character;
		// The initial tier is both the current connection and an owned one.
		upgraded = EnumSet.of(current = NET.netDialup56k);
	}

	Character character;
	NET current; 
	
	EnumSet<NET> upgraded; 
	
	@Override
	public String getCaption() 
	{
		return $.$("Сеть");
	}

	@Override
	public String getDetail() 
	{
		// The tier after current is checked. A null from GetItem means the last tier is installed,
		// and the name is shown without the " *" marker.
		NET item = (NET) GetItem(current.ordinal() + 1);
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
		return R.drawable.network;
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
		for (NET v : NET.values())
		{
			if (v.ordinal() == index) return v;
		}
		return null;
	}

	boolean IsCanUpgrate(NET item)
	{
		if (item.ordinal() == 0 ) return false;
		if (upgraded.contains(item)) return false;
		
		// Ordinal 0 was rejected above, so ordinal-1 is a valid index.
		NET previous = NET.values()[item.ordinal()-1];
		boolean isPreviousUpgraded = upgraded.contains(previous);

		EnumSet<CPU> cpuList = item.RequiredCPU();
		boolean IsCpuOK = character.pc.cpu.upgraded.containsAll(cpuList);
		
		return (isPreviousUpgraded && IsCpuOK);
		
	}
	@Override
	public boolean IsCanUpgradeItem(int index)
	{
		NET item = (NET)GetItem(index);
		if (item == null) return false;
		return IsCanUpgrate(item);
	}

	@Override
	public boolean IsUpgradedItem(int index)
	{
		NET item = (NET)GetItem(index);		
		if (item == null) return false;
		return upgraded.contains(item);
	}

	@Override
	public int ItemCount()
	{
		int max = 0;
		for (NET v : NET.values())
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
	MessageOptions failUpdateMessage(NET item)
	{
		if (item == null) return null;
		// The first tier and already owned tiers have nothing to explain, so null is returned.
		if (item.ordinal() == 0 ) return null;
		if (upgraded.contains(item)) return null;
		MessageOptions message = new MessageOptions("",MessageOptions.LENGTH_LONG, 
				LayoutType.ltAdvanced, LayoutImage.liWarning);
		EnumSet<CPU> cpuList = item.RequiredCPU();
		boolean IsCpuOK = character.pc.cpu.upgraded.containsAll(cpuList);				
		// When both a CPU and the previous tier are missing, only the CPU is reported because this
		// check comes first.
		if (!IsCpuOK)
		{				 
			message.text =  String.format(
					$.$("Требуется: %s"),
					((Item) cpuList.toArray()[0]).Name() 
					);	
			return message;
		}
		NET previous = NET.values()[item.ordinal()-1];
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
		// Any Item whose class is not exactly NET returns false and leaves the message unchanged.
		if (item.getClass() != NET.class) return false;
		NET net = (NET)item;
		if (IsCanUpgrate(net))
		{
			// The price is taken first; only when DoLower succeeds is experience added and are
			// current and upgraded updated.
			if (character.money.DoLower(net.Price()))
			{
				character.stateIT.DoHigher(net.CountExperience());	
				// From now on DoDay bills this tier's price.
				current = net;
				upgraded.add(net);
				return true;
			}
			else
			{
				message.text = AppUtils.NotEnoughMoney(
						character.money.getMoney(),
						net.Price(),
						character.money.getCurrentDollarRate());
			}
		}
		else
		{
			message.copyFrom(failUpdateMessage(net));
		}
		return false;
	}

	@Override
	public int ScrollToItem()
	{
		// One less than the current ordinal, giving -1 if the installed tier is at ordinal 0.
		return current.ordinal() - 1;
	}


	@Override
	public boolean IsVisibleItem(int index) 
	{
		return true;
	}
	@Override
	public void DoDay() 
	{
		// the current connection's price is charged on the first day of each month
		if (character.calendar.get(Calendar.DAY_OF_MONTH) == 1)
		{
			character.money.Bankrupt(current.Price());
		}
	}

}
