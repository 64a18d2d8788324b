/*
 * Catalog of the training courses, each with a localized name, a price, a duration in days, an
 * experience reward and the jobs that unlock it. Course uses the ordinal as a list position (row =
 * ordinal − 1), so reordering the constants reorders the list. Java serializes enum constants by
 * name, so renaming one breaks saved objects that refer to it. csNone is a placeholder with zero
 * price and zero duration.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum Courses implements Item, Serializable
{
	csNone, csWindows, csOffice, csWindowsAdv, csHardware, csLinux, csHTML, csCSS, csBasicEnglish, csLinuxAdv, сsCisco, csAD, csExchange, csSQL, csPython, csTechEnglish,
	csCpp, csJava, csSystemCoding, csCppAdv, csJavaAdv, csDesignAndArchit, csFunctProg, csProjectManagement, csBusinessEnglish, csHH, csСompanyManagement;

	@Override
	public String Name()
	{
		// The default branch is reached only by a constant added without its own case.
		switch (this)
		{
			case csNone:
				return $.$("Не пройдено курсов");
				
			case csWindows:
				return $.$("Основы работы в ОС Windows");
			case csOffice:
				return $.$("Основы работы с MS Office");
			case csWindowsAdv:
				return $.$("Администрирование ОС Windows");
			case csHardware:
				return $.$("Железо ПК");
			case csLinux:
				return $.$("Основы работы в ОС Linux");
			case csHTML:
				return $.$("Разработка сайтов, HTML");
			case csCSS:
				return $.$("Веб дизайн, CSS");
			case csBasicEnglish:
				return $.$("Beginner English");
			case csLinuxAdv:
				return $.$("Администрирование ОС Linux");
			case сsCisco:
				return $.$("Построение сетей на базе Cisco");
			case csAD:
				return $.$("Active Directory в Windows Server");
			case csExchange:
				return $.$("Настройка, мониторинг Exchange Server");
			case csSQL:
				return $.$("Базы данных, SQL");
			case csPython:
				return $.$("Программирование на Python");
			case csTechEnglish:
				return $.$("Technical English");
			case csCpp:
				return $.$("Программирование на C++");
			case csJava:
				return $.$("Программирование на Java");
			case csSystemCoding:
				return $.$("Системное программирование");
			case csCppAdv:
				return $.$("Углубленное изучение C++");
			case csJavaAdv:
				return $.$("Углубленное изучение Java");
			case csDesignAndArchit:
				return $.$("Проектирование и архитектура ПО");
			case csFunctProg:
				return $.$("Функциональное программирование");
			case csProjectManagement:
				return $.$("Управление проектами");
			case csBusinessEnglish:
				return $.$("Business English");
			case csHH:
				return $.$("Управление персоналом");
			case csСompanyManagement:
				return $.$("Эффективное управление компанией");
			default:
				return $.$("Ошибка");
		}
	}
	@Override
	public String FullName(double dollarRate)
	{
		return Name() + " [" + PriceFmt(dollarRate) + "]";
	}
	@Override
	public double Price()
	{
		// Each price is roughly 1.18 times the previous one, for example 177.2 × 1.181 ≈ 209.33.
		// csNone falls through to 0.
		switch (this)
		{
			case csWindows:
				return 177.2;
			case csOffice:
				return 209.33;
			case csWindowsAdv:
				return 247.3;
			case csHardware:
				return 292.13;
			case csLinux:
				return 345.13;
			case csHTML:
				return 407.73;
			case csCSS:
				return 481.66;
			case csBasicEnglish:
				return 569.03;
			case csLinuxAdv:
				return 672.23;
			case сsCisco:
				return 794.16;
			case csAD:
				return 938.2;
			case csExchange:
				return 1108.33;
			case csSQL:
				return 1309.36;
			case csPython:
				return 1546.83;
			case csTechEnglish:
				return 1827.36;
			case csCpp:
				return 2158.76;
			case csJava:
				return 2550.3;
			case csSystemCoding:
				return 3012.8;
			case csCppAdv:
				return 3559.23;
			case csJavaAdv:
				return 4204.73;
			case csDesignAndArchit:
				return 4967.3;
			case csFunctProg:
				return 5868.16;
			case csProjectManagement:
				return 6932.43;
			case csBusinessEnglish:
				return 8189.7;
			case csHH:
				return 9675.0;
			case csСompanyManagement:
				return 11429.66;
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
		// Durations go in groups of three, starting at 60 days and rising by 30 per group. The
		// last groups are smaller, ending with a single 330-day course.
		switch (this)
		{
			case csWindows:
			case csOffice:
			case csWindowsAdv:
				return 60;

			case csHardware:
			case csLinux:
			case csHTML:
				return 90;

			case csCSS:
			case csBasicEnglish:
			case csLinuxAdv:
				return 120;

			case сsCisco:
			case csAD:
			case csExchange:
				return 150;

			case csSQL:
			case csPython:
			case csTechEnglish:
				return 180;

			case csCpp:
			case csJava:
			case csSystemCoding:
				return 210;

			case csCppAdv:
			case csJavaAdv:
			case csDesignAndArchit:
				return 240;

			case csFunctProg:
			case csProjectManagement:
				return 270;

			case csBusinessEnglish:
			case csHH:
				return 300;

			case csСompanyManagement:
				return 330;
			default:
				return 0;
		}
	}

	@Override
	public int CountExperience()
	{
		// Experience is proportional to price and rounded to the nearest integer, so dearer
		// courses always give at least as much.
		return (int) Math.round(Price() * App.EXPERIENCE_RATIO);
	}

	/**
	 * A course can be started only while the character holds one of these jobs. The first two
	 * courses also accept having no job.
	 */
	EnumSet<Jobs> RequiredJobs()
	{
		switch (this)
		{
			case csWindows:
			case csOffice:
				return EnumSet.of(Jobs.joNone, Jobs.joCourier);

			case csWindowsAdv:
			case csHardware:
			case csLinux:
				return EnumSet.of(Jobs.joOperatorPC);

			case csHTML:
			case csCSS:
			case csBasicEnglish:
				return EnumSet.of(Jobs.joJuniorSysAdmin);
				
			case csLinuxAdv:
			case сsCisco:
			case csAD:
			case csExchange:
				return EnumSet.of(Jobs.joWebMaster);
				
			case csSQL:
			case csPython:
			case csTechEnglish:
				return EnumSet.of(Jobs.joSysAdmin);

			case csCpp:
			case csJava:
			case csSystemCoding:
				return EnumSet.of(Jobs.joJuniorDeveloper);
				
			case csCppAdv:
			case csJavaAdv:
			case csDesignAndArchit:
			case csFunctProg:
				return EnumSet.of(Jobs.joDeveloper);

			case csProjectManagement:
			case csBusinessEnglish:
			case csHH:
				return EnumSet.of(Jobs.joLeaderDeveloper);
	
			case csСompanyManagement:
				return EnumSet.of(Jobs.joLeaderItDept);
				
			default: 
				// Only csNone reaches the default branch, and it is never offered as a course.
				return EnumSet.of(Jobs.joNone);
			}
	}
}
