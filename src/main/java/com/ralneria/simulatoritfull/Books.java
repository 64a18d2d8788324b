/*
 * Lists the books a player can read, each constant acting as an Item that supplies a title, a base
 * price, a zero upgrade time and an experience reward. Name, Price and RequiredJobs each choose
 * their answer with a switch over the constants, so a new constant needs a case in all three.
 * Without those cases it silently falls into the defaults: title "Ошибка", price 0 and job joNone.
 * FullName and PriceFmt build on Price and the passed player multiplier. CountExperience also
 * builds on Price, so any price change shifts the reward too.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

/**
 * The constants are declared in blocks that match the job tiers in RequiredJobs, from books open
 * to every player up to those for the IT department leader tier. bkNone sits first as the empty
 * choice. Serializable is declared alongside Item, and Java serializes an enum constant by its
 * name, so renaming a constant changes what is written.
 */
enum Books implements Item, Serializable {

    /**
     * Represents having read no book: its title says so, its price is 0, so its experience is 0,
     * and its required job is joNone.
     */
    bkNone,
    bkMicroWindoRukov,
    bkMicroWindoPolno,
    bkPraktMicroOffic,
    bkProgrVbaExcel,
    bkAdminWindo,
    bkJeffeAdminResur,
    bkKompjSeti,
    bkSovreOperaSiste,
    bkArhitKompj,
    bkSamouLinux,
    bkHtmlKarmaSprav,
    bkHtmlCSSJavaS,
    bkJavaSProfe,
    bkPhpMySqlNovic,
    bkPhpObektShabl,
    bkPythoKarmaSprav,
    bkProgrPythoPodro,
    bkMicroExchaServe,
    bkSluzhActivDirec,
    bkAdminServeNGINX,
    bkMarshCiscoPrakt,
    bkOsnovIspolProek,
    bkSqlPolnoRukov,
    bkMicroSQLServe,
    bkOraclDljaProfe,
    bkNoSQLNovajMetod,
    bkBibliDelph,
    bkSoverKod,
    bkProgrPragm,
    bkMificChelo,
    bkPatteProek,
    bkSamouNachaProgr,
    bkCPlatfNet,
    bkObektOrienProgr,
    bkJazykProgr,
    bkIzuchJava,
    bkJavaBibliProfe1,
    bkJavaBibliProfe2,
    bkAndroProgrDlja,
    bkAndroNdkRukov,
    bkLinuxSisteProgr,
    bkFunkcProgrJazyk,
    bkProgrCloju,
    bkProgrErlan,
    bkVvedeUmlSozda,
    bkShablKorpoPrilo,
    bkRealiMetodPredm,
    bkScrumGibkaRazra,
    bkUskorKursProgr,
    bkObjazVladeKompa;





    /**
     * Each constant maps to one fixed Russian title, passed through $.$ before being returned. The
     * title is also the first part of the text built by FullName.
     */
    @Override
    public String Name() {

        switch (this) {
            case bkNone:
                return $.$("Не прочитано книг");

            case bkMicroWindoRukov:
                return $.$("Microsoft Windows 7. Руководство пользователя");
            case bkMicroWindoPolno:
                return $.$("Microsoft Windows 7. Полное руководство");
            case bkPraktMicroOffic:
                return $.$("Практикум по Microsoft Office 2007");
            case bkProgrVbaExcel:
                return $.$("Программирование на VBA в MS Excel");
            case bkAdminWindo:
                return $.$("Администрирование Windows 7");
            case bkJeffeAdminResur:
                return $.$("Эффективное администрирование. Ресурсы Windows Server");

            case bkKompjSeti:
                return $.$("Компьютерные сети");
            case bkSovreOperaSiste:
                return $.$("Современные операционные системы");
            case bkArhitKompj:
                return $.$("Архитектура компьютера");
            case bkSamouLinux:
                return $.$("Самоучитель Linux");
            case bkHtmlKarmaSprav:
                return $.$("HTML5. Карманный справочник");
            case bkHtmlCSSJavaS:
                return $.$("HTML5, CSS3 и JavaScript. Исчерпывающее руководство");

            case bkJavaSProfe:
                return $.$("JavaScript для профессионалов");
            case bkPhpMySqlNovic:
                return $.$("PHP и MySQL. От новичка к профессионалу");
            case bkPhpObektShabl:
                return $.$("PHP. Объекты, шаблоны и методики программирования");
            case bkPythoKarmaSprav:
                return $.$("Python. Карманный справочник");
            case bkProgrPythoPodro:
                return $.$("Программирование на Python 3. Подробное руководство");
            case bkMicroExchaServe:
                return $.$("Microsoft Exchange Server 2013. Полное руководство");

            case bkSluzhActivDirec:
                return $.$("Служба Active Directory. Ресурсы Windows Server 2008");
            case bkAdminServeNGINX:
                return $.$("Администрирование сервера NGINX");
            case bkMarshCiscoPrakt:
                return $.$("Маршрутизаторы Cisco. Практическое применение");
            case bkOsnovIspolProek:
                return $.$("Основы использования и проектирования баз данных");
            case bkSqlPolnoRukov:
                return $.$("SQL. Полное руководство");
            case bkMicroSQLServe:
                return $.$("Microsoft SQL Server 2012. Основы T-SQL");

            case bkOraclDljaProfe:
                return $.$("Oracle для профессионалов");
            case bkNoSQLNovajMetod:
                return $.$("NoSQL. Новая методология");
            case bkBibliDelph:
                return $.$("Библия Delphi");
            case bkSoverKod:
                return $.$("Совершенный код");
            case bkProgrPragm:
                return $.$("Программист-прагматик");
            case bkMificChelo:
                return $.$("Мифический человеко-месяц");

            case bkPatteProek:
                return $.$("Паттерны проектирования");
            case bkSamouNachaProgr:
                return $.$("Самоучитель С#. Начала программирования");
            case bkCPlatfNet:
                return $.$("C# 5.0 и платформа .NET 4.5");
            case bkObektOrienProgr:
                return $.$("Объектно-ориентированное программирование в С++");

            case bkJazykProgr:
                return $.$("Язык программирования С++");
            case bkIzuchJava:
                return $.$("Изучаем Java");
            case bkJavaBibliProfe1:
                return $.$("Java. Библиотека профессионала. Том 1");
            case bkJavaBibliProfe2:
                return $.$("Java. Библиотека профессионала. Том 2");
            case bkAndroProgrDlja:
                return $.$("Android. Программирование для профессионалов");

            case bkAndroNdkRukov:
                return $.$("Android NDK. Руководство для начинающих");
            case bkLinuxSisteProgr:
                return $.$("Linux. Системное программирование");
            case bkFunkcProgrJazyk:
                return $.$("Функциональное программирование на языке Haskell");
            case bkProgrCloju:
                return $.$("Программирование в Clojure");
            case bkProgrErlan:
                return $.$("Программирование в Erlang");

            case bkVvedeUmlSozda:
                return $.$("Введение в UML от создателей языка");
            case bkShablKorpoPrilo:
                return $.$("Шаблоны корпоративных приложений");
            case bkRealiMetodPredm:
                return $.$("Реализация методов предметно-ориентированного проектирования");
            case bkScrumGibkaRazra:
                return $.$("Scrum. Гибкая разработка ПО");
            case bkUskorKursProgr:
                return $.$("Ускоренный курс по программе MBA");
            case bkObjazVladeKompa:
                return $.$("Обязанности владельца компании");

            // Reached only by a constant that has no case above. It returns an error title, which
            // keeps the method from failing but leaves the book unnamed in the interface.
            default:
                return $.$("Ошибка");
        }
    }

    /**
     * Joins the title and the formatted price. For bkSqlPolnoRukov the result is "SQL. Полное
     * руководство [" followed by the output of AppUtils.PriceFmt(58.67, Player_Multiplier) and
     * "]". How the multiplier changes the shown price is decided in AppUtils.PriceFmt, not here.
     */
    @Override
    public String FullName(double Player_Multiplier) {
        return Name() + " [" + PriceFmt(Player_Multiplier) + "]";
    }

    @Override
    public int UpgradeTime() {
        //Чтение книг ничего не апгрейдит
        return 0;
    }

    /**
     * Returns the base price before any player multiplier. PriceFmt and CountExperience both read
     * this value, so editing a price here changes both the displayed cost and the experience the
     * book grants.
     */
    @Override
    public double Price() {

        switch (this) {
            case bkNone:
                // A zero price makes bkNone worth zero experience, since CountExperience
                // multiplies this value.
                return 0;

            case bkMicroWindoRukov:
                return 5.98;
            case bkMicroWindoPolno:
                return 25.10;
            case bkPraktMicroOffic:
                return 8.93;
            case bkProgrVbaExcel:
                return 20.22;
            case bkAdminWindo:
                return 4.10;
            case bkJeffeAdminResur:
                return 17.58;

            case bkKompjSeti:
                return 30.49;
            case bkSovreOperaSiste:
                return 25.33;
            case bkArhitKompj:
                return 19.93;
            case bkSamouLinux:
                return 7.25;
            case bkHtmlKarmaSprav:
                return 7.58;
            case bkHtmlCSSJavaS:
                return 35.49;

            case bkJavaSProfe:
                return 24.86;
            case bkPhpMySqlNovic:
                return 12.33;
            case bkPhpObektShabl:
                return 57.26;
            case bkPythoKarmaSprav:
                return 24.39;
            case bkProgrPythoPodro:
                return 41.54;
            case bkMicroExchaServe:
                return 50.92;

            case bkSluzhActivDirec:
                return 23.24;
            case bkAdminServeNGINX:
                return 21.58;
            case bkMarshCiscoPrakt:
                return 12.91;
            case bkOsnovIspolProek:
                return 14.30;
            case bkSqlPolnoRukov:
                return 58.67;
            case bkMicroSQLServe:
                return 17.23;

            case bkOraclDljaProfe:
                return 73.22;
            case bkNoSQLNovajMetod:
                return 35.66;
            case bkBibliDelph:
                return 11.95;
            case bkSoverKod:
                return 20.40;
            case bkProgrPragm:
                return 22.75;
            case bkMificChelo:
                return 34.01;

            case bkPatteProek:
                return 12.89;
            case bkSamouNachaProgr:
                return 10.19;
            case bkCPlatfNet:
                return 38.49;
            case bkObektOrienProgr:
                return 25.56;

            case bkJazykProgr:
                return 15.23;
            case bkIzuchJava:
                // The integer literal 19 is widened to the double 19.0, so this case behaves like
                // the decimal prices around it.
                return 19;
            case bkJavaBibliProfe1:
                return 63.30;
            case bkJavaBibliProfe2:
                return 56.32;
            case bkAndroProgrDlja:
                return 20.16;

            case bkAndroNdkRukov:
                return 24.63;
            case bkLinuxSisteProgr:
                return 15.70;
            case bkFunkcProgrJazyk:
                return 24.86;
            case bkProgrCloju:
                return 33.30;
            case bkProgrErlan:
                return 48.34;

            case bkVvedeUmlSozda:
                return 16.60;
            case bkShablKorpoPrilo:
                return 49.55;
            case bkRealiMetodPredm:
                return 59.8;
            case bkScrumGibkaRazra:
                return 50.45;
            case bkUskorKursProgr:
                return 42.93;
            case bkObjazVladeKompa:
                return 70.4;

            // Reached only by a constant with no price case. Such a book would then cost 0 and
            // give 0 experience, which hides the omission rather than reporting it.
            default:
                return 0;
        }

    }

    /**
     * Hands the base price and the caller's multiplier to AppUtils.PriceFmt, keeping price
     * formatting in one shared place for all Item types.
     */
    @Override
    public String PriceFmt(double Player_Multiplier) {
        return AppUtils.PriceFmt(Price(), Player_Multiplier);
    }

    /**
     * The product of price and ratio is rounded to the nearest whole number, with halves going up,
     * and the long from Math.round is cast to int. For example, with a ratio of 10,
     * bkMicroWindoRukov would give round(59.8) = 60. With the same ratio, bkAdminWindo at 4.10
     * would give 41. The result depends only on the price, not on the player multiplier.
     */
    @Override
    public int CountExperience() {
        /*Опыт, получаемый при прочтении книги, зависит от её цены*/
        return (int) Math.round(Price() * App.EXPERIENCE_RATIO);
    }

    /**
     * Package-private tier lookup from a book to the job it is tied to. Grouped case labels fall
     * through to a single return, so moving a constant between blocks changes its tier. Apart from
     * bkNone, the first block's books are usable at any job, as the existing comment states. Every
     * later block returns one specific Jobs constant.
     */
    Jobs RequiredJobs() {
        switch (this) {
            case bkNone:
            case bkMicroWindoRukov:
            case bkMicroWindoPolno:
            case bkPraktMicroOffic:
            case bkProgrVbaExcel:
            case bkAdminWindo:
            case bkJeffeAdminResur:
                //Books required JOB None
                // - Книга будет применима вне зависимости от работы на которой находится игрок

                return Jobs.joNone;

            // Six books are tied to joOperatorPC. They share this tier even though their prices
            // range from 7.25 to 35.49.
            case bkKompjSeti:
            case bkSovreOperaSiste:
            case bkArhitKompj:
            case bkSamouLinux:
            case bkHtmlKarmaSprav:
            case bkHtmlCSSJavaS:
                //Books required JOB OperatorPC
                return Jobs.joOperatorPC;


            // This group ends with the Exchange book, placed among web and scripting titles. The
            // tier is set only by which block a constant's label sits in.
            case bkJavaSProfe:
            case bkPhpMySqlNovic:
            case bkPhpObektShabl:
            case bkPythoKarmaSprav:
            case bkProgrPythoPodro:
            case bkMicroExchaServe:
                //Books required JOB JuniorSysAdmin
                return Jobs.joJuniorSysAdmin;


            case bkSluzhActivDirec:
            case bkAdminServeNGINX:
            case bkMarshCiscoPrakt:
            case bkOsnovIspolProek:
            case bkSqlPolnoRukov:
            case bkMicroSQLServe:
                //Books required JOB WebMaster
                return Jobs.joWebMaster;


            case bkOraclDljaProfe:
            case bkNoSQLNovajMetod:
            case bkBibliDelph:
            case bkSoverKod:
            case bkProgrPragm:
            case bkMificChelo:
                //Books required JOB SysAdmin
                return Jobs.joSysAdmin;


            case bkPatteProek:
            case bkSamouNachaProgr:
            case bkCPlatfNet:
            case bkObektOrienProgr:
            case bkJazykProgr:
            case bkIzuchJava:
                //Books required JOB JuniorDeveloper
                return Jobs.joJuniorDeveloper;


            // Unlike the neighbouring blocks of six, this tier has five books: both Java volumes
            // plus the Android and Linux titles.
            case bkJavaBibliProfe1:
            case bkJavaBibliProfe2:
            case bkAndroProgrDlja:
            case bkAndroNdkRukov:
            case bkLinuxSisteProgr:
                //Books required JOB Developer
                return Jobs.joDeveloper;


            // Five books map to joLeaderDeveloper, covering Haskell, Clojure, Erlang, UML and
            // enterprise patterns.
            case bkFunkcProgrJazyk:
            case bkProgrCloju:
            case bkProgrErlan:
            case bkVvedeUmlSozda:
            case bkShablKorpoPrilo:
                //Books required JOB LeaderDeveloper
                return Jobs.joLeaderDeveloper;


            // The last tier has four books, including two of the highest-priced, bkObjazVladeKompa
            // at 70.4 and bkRealiMetodPredm at 59.8. Their experience rewards are therefore among
            // the largest.
            case bkRealiMetodPredm:
            case bkScrumGibkaRazra:
            case bkUskorKursProgr:
            case bkObjazVladeKompa:
                //Books required JOB LeaderITDept
                return Jobs.joLeaderItDept;

            // A constant without a case here gets joNone, which puts it in the same tier as the
            // first block instead of raising an error.
            default:
                return Jobs.joNone;
        }
    }
}
