/*
 * Tournament levels from yard to international. Name gives the title, and NamePr gives the same
 * title in the form used after "in" within a sentence. Price is the entry fee and is 0 for clNone.
 * FullName adds the fee to the name. Levels take no time and give no experience.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum CupLevels implements Item, Serializable
{
	clNone, clYard, clCity, clRegional, clFederal, clIntern;

	@Override
	public String Name()
	{
		switch (this)
		{
			case clNone:
				return $.$("Не пройдено турниров");
			case clYard:
				return $.$("Дворовый турнир");
			case clCity:
				return $.$("Городской турнир");
			case clRegional:
				return $.$("Региональный турнир");
			case clFederal:
				return $.$("Федеральный турнир");
			case clIntern:
				return $.$("Международный турнир");
			default:
				return $.$("Ошибка");
		}
	}
	public String NamePr()
	{
		switch (this)
		{
			case clNone:
				return $.$("Не прошли турниров");
			case clYard:
				return $.$("Дворовом турнире");
			case clCity:
				return $.$("Городском турнире");
			case clRegional:
				return $.$("Региональном турнире");
			case clFederal:
				return $.$("Федеральном турнире");
			case clIntern:
				return $.$("Международном турнире");
			default:
				return $.$("Ошибка");
		}
	}
	@Override
	public String FullName(double dollarRate)
	{
		// The format string is localized too, so translations control where the fee appears.
		String fmt = $.$(" [взнос: %s]");
		return Name() + String.format(fmt, PriceFmt(dollarRate));
	}
	@Override
	public double Price()
	{
		switch (this)
		{
			case clYard:
				return 397.83;
			case clCity:
				return 768.07;
			case clRegional:
				return 1495.33;
			case clFederal:
				return 2897.8;
			case clIntern:
				return 5340.67;
			default:
				return 0;
		}
	}
	@Override
	public String PriceFmt(double dollarRate)
	{
		return AppUtils.PriceFmt(Price(), dollarRate);
	}
	@Override
	public int UpgradeTime()
	{
		return 0;
	}
	@Override
	public int CountExperience()
	{
		return 0;
	}
}
