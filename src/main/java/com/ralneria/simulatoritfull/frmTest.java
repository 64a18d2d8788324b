/*
 * Runs a multiple-choice tournament quiz inside an Android activity, drawing on progress stored in
 * the application object's app.character.cup. makeTest fills one shuffled list of four-answer
 * questions per CupLevels value, and onCreate builds those lists before it shows the question at
 * cup.currentInd of cup.current. Each OK press scores the checked answer, advances currentInd,
 * ends the round once every question of the level has been answered, and then shows the next
 * question. Pause and resume are passed on to the application object, and the state field keeps a
 * finishing activity from being paused.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Both buttons register this activity as their listener, so every click arrives in onClick and is
 * told apart there by comparing the View with the stored button references.
 */
public class frmTest extends Activity implements View.OnClickListener{
	TextView tvQuestion;
	RadioGroup radioGroup;
	/**
	 * The fields count from 0 but are bound in onCreate to layout ids that count from 1, so
	 * rbAnswer0 is R.id.rbAnswer1, and so on up to rbAnswer3 and R.id.rbAnswer4.
	 */
	RadioButton rbAnswer0;
	RadioButton rbAnswer1;
	RadioButton rbAnswer2;
	RadioButton rbAnswer3;
	Button btnBack;
	Button btnOk;
	/**
	 * These values are indices into Question.answer and match the radio button fields by position.
	 * checkAnswer accepts only 0 to 3, and getQuestion makes sure a question has exactly four
	 * answers before any of these indices is used.
	 */
	private static final int ANSWER0 = 0;
	private static final int ANSWER1 = 1;
	private static final int ANSWER2 = 2;
	private static final int ANSWER3 = 3;
	/**
	 * Lifecycle marker that pairs each app.pause with an app.resume. onCreate sets asStart, finish
	 * sets asFinish, onPause sets asPause and onResume sets asResume. onResume checks it to decide
	 * whether to resume, and onPause checks it to skip pausing for asFinish and asNewIntend.
	 */
	ActivityState state;
	
	/**
	 * Assigned in onCreate from the application context, after makeTest has run but before the
	 * first showQuestion. Each method that reads cup progress needs it to be set first, because
	 * cup.current, currentInd and the answer counters all live here and not in the activity.
	 */
	private App app;
	/**
	 * Stays null until makeTest runs in onCreate and is rebuilt on every onCreate. The positions
	 * stored in cup.currentInd therefore refer to the order produced by the latest shuffle.
	 */
	private HashMap<CupLevels, ArrayList<Question>> allTest = null;
	
	/**
	 * Builds all five level pools from scratch each time it is called and replaces any earlier
	 * map. The lists are filled in order, and each is shuffled before it goes into the map under
	 * its level.
	 */
	void makeTest(){
		allTest = new HashMap<CupLevels, ArrayList<Question>>(); 
		ArrayList<Question> clYard = new ArrayList<Question>();
		ArrayList<Question> clCity = new ArrayList<Question>();
		ArrayList<Question> clRegional = new ArrayList<Question>();
		ArrayList<Question> clFederal = new ArrayList<Question>();
		// Each list gets fifteen questions with four answers each. The Answer whose second
		// constructor argument is true is the one checkAnswer counts as correct, and the
		// one-argument form counts as incorrect.
		ArrayList<Question> clIntern = new ArrayList<Question>();
		//clYard
		clYard.add( new Question($.$("Принтер предназначен для:"), new Answer[]{
				 new Answer($.$("Хранения информации"))
				,new Answer($.$("Управления работой ПК"))
				,new Answer($.$("Вывода информации на бумагу"), true)
				,new Answer($.$("Для ввода информации в ПК"))
			}));
		clYard.add( new Question($.$("Для подключения компьютера к телефонной сети используется:"), new Answer[]{
				 new Answer($.$("Сканер"))
				,new Answer($.$("Монитор"))
				,new Answer($.$("Модем"), true)
				,new Answer($.$("Принтер"))
			}));
		clYard.add( new Question($.$("Для долговременного хранения информации служит:"), new Answer[]{
				 new Answer($.$("Жесткий диск"), true)
				,new Answer($.$("Оперативная память"))
				,new Answer($.$("Чипсет"))
				,new Answer($.$("Процессор"))
			}));
		clYard.add( new Question($.$("Жесткие диски получили название:"), new Answer[]{
				 new Answer($.$("Трекбол"))
				,new Answer($.$("Винчестер"), true)
				,new Answer($.$("CD-ROM"))
				,new Answer($.$("Картридер"))
			}));
		clYard.add( new Question($.$("Производительность компьютера зависит от:"), new Answer[]{
				 new Answer($.$("Тактовой частоты процессора"), true)
				,new Answer($.$("Напряжения питания"))
				,new Answer($.$("Размера монитора"))
				,new Answer($.$("Объема обрабатываемой информации"))
			}));
		clYard.add( new Question($.$("Какая программа обязательна для установки на компьютер:"), new Answer[]{
				 new Answer($.$("Система программирования"))
				,new Answer($.$("Прикладные программы"))
				,new Answer($.$("Сервисные программы"))
				,new Answer($.$("Операционная система"), true)
			}));
		clYard.add( new Question($.$("Программой архиватором называют:"), new Answer[]{
				 new Answer($.$("Программу для работы с эл. таблицами"))
				,new Answer($.$("Систему управления базами данных"))
				,new Answer($.$("Программу для сжатия файлов"), true)
				,new Answer($.$("Программу резервного копирования файлов"))
			}));
		clYard.add( new Question($.$("Компьютерные вирусы:"), new Answer[]{
				 new Answer($.$("Являются следствием ошибок в операционной системе"))
				,new Answer($.$("Имеют биологическое происхождение"))
				,new Answer($.$("Создаются людьми специально для нанесения ущерба ПК"), true)
				,new Answer($.$("Возникают в связи сбоев в аппаратной части компьютера"))
			}));
		clYard.add( new Question($.$("Наименьшей единицей измерения информации является:"), new Answer[]{
				 new Answer($.$("Бод"))
				,new Answer($.$("Пиксель"))
				,new Answer($.$("Байт"))
				,new Answer($.$("Бит"), true)
			}));
		clYard.add( new Question($.$("Тактовую частоту измеряют в:"), new Answer[]{
				 new Answer($.$("Ггц"), true)
				,new Answer($.$("Гбайт"))
				,new Answer($.$("Бод"))
				,new Answer($.$("Бит"))
			}));
		clYard.add( new Question($.$("Сколько бит содержится в одном байте?"), new Answer[]{
				 new Answer($.$("2"))
				,new Answer($.$("8"), true)
				,new Answer($.$("32"))
				,new Answer($.$("512"))
			}));
		clYard.add( new Question($.$("Выберите правильный порядок возрастания:"), new Answer[]{
				 new Answer($.$("Байт, мегабайт, килобайт, гигабайт"))
				,new Answer($.$("Гигабайт, мегабайт, килобайт, байт"))
				,new Answer($.$("Байт, килобайт, мегабайт, гигабайт"), true)
				,new Answer($.$("Мегабайт, килобайт, байт, гигабайт"))
			}));
		clYard.add( new Question($.$("Перезаписываемые лазерные диски называются:"), new Answer[]{
				 new Answer($.$("DVD-ROM"))
				,new Answer($.$("DVD-RW"), true)
				,new Answer($.$("DVD-R"))
				,new Answer($.$("CD-DVD"))
			}));
		clYard.add( new Question($.$("Процессоры различаются между собой:"), new Answer[]{
				 new Answer($.$("Разрядностью и тактовой частотой"), true)
				,new Answer($.$("Счетчиками времени"))
				,new Answer($.$("Устройствами ввода и вывода"))
				,new Answer($.$("Количеством USB-портов"))
			}));
		clYard.add( new Question($.$("Гипертекст - это"), new Answer[]{
				 new Answer($.$("Очень большой по объему текст"))
				,new Answer($.$("Распределенная база данных, содержащих тексты"))
				,new Answer($.$("Текст, в котором могут осуществляться переходы по выделенным меткам"), true)
				,new Answer($.$("Текст, буквы которого набраны шрифтом очень большого размера"))
			}));
		// Only the order of the questions is shuffled. Each question's answers stay in the order
		// they are written, so the correct option always appears on the same radio button for that
		// question. A new Random seeded from System.nanoTime gives a different question order on
		// each activity creation.
		Collections.shuffle(clYard, new Random( System.nanoTime()));
		// The map holds this same list instance, and getQuestion and checkFinish look it up with
		// app.character.cup.current. Its size, fifteen here, is the value of currentInd at which
		// checkFinish ends the round.
		allTest.put(CupLevels.clYard, clYard);
		//clCity
		clCity.add( new Question($.$("Элементарным объектом, используемым в растровом графическом редакторе, является:"), new Answer[]{
				 new Answer($.$("Палитра цветов"))
				,new Answer($.$("Пиксель"), true)
				,new Answer($.$("Символ"))
				,new Answer($.$("Прямоугольник"))
			}));
		clCity.add( new Question($.$("Графика в виде совокупности точек называется:"), new Answer[]{
				 new Answer($.$("Фрактальной"))
				,new Answer($.$("Растровой"), true)
				,new Answer($.$("Векторной"))
				,new Answer($.$("Прямолинейной"))
			}));
		clCity.add( new Question($.$("Компьютер, подключенный к Интернет, обязательно имеет:"), new Answer[]{
				 new Answer($.$("URL-адрес"))
				,new Answer($.$("Web-страницу"))
				,new Answer($.$("Доменное имя"))
				,new Answer($.$("IP-адрес"), true)
			}));
		clCity.add( new Question($.$("Объем информации в DVD:"), new Answer[]{
				 new Answer($.$("250 Гбайт"))
				,new Answer($.$("800 Мбайт"))
				,new Answer($.$("4,7 Гбайт"), true)
				,new Answer($.$("1,44 Мбайт"))
			}));
		clCity.add( new Question($.$("Витая пара, коаксиальный, оптоволоконный - это:"), new Answer[]{
				 new Answer($.$("Строение сети"))
				,new Answer($.$("Устройства связи"))
				,new Answer($.$("Программное обеспечение сети"))
				,new Answer($.$("Кабели, используемые для создания сети"), true)
			}));
		clCity.add( new Question($.$("Какая из файловых систем предназначена для оптических носителей?"), new Answer[]{
				 new Answer($.$("FAT16"))
				,new Answer($.$("NTFS"))
				,new Answer($.$("FAT32"))
				,new Answer($.$("UDF"), true)
			}));
		clCity.add( new Question($.$("На задней панели компьютера расположен 25-ти контактный разъем типа «папа». Что это?"), new Answer[]{
				 new Answer($.$("FireWire"))
				,new Answer($.$("USB 2.0"))
				,new Answer($.$("LPT порт"), true)
				,new Answer($.$("COM порт"))
			}));
		clCity.add( new Question($.$("Что такое браузер?"), new Answer[]{
				 new Answer($.$("Пользователь сети Интернет"))
				,new Answer($.$("Программа для защиты от несанкционированного доступа"))
				,new Answer($.$("Программа для просмотра интернет-страниц"), true)
				,new Answer($.$("Программист в области web-технологий"))
			}));
		clCity.add( new Question($.$("Какой из перечисленных IP-адресов является корректным с точки зрения формата?"), new Answer[]{
				 new Answer($.$("88.256.5.69"))
				,new Answer($.$("133.3.163.com"))
				,new Answer($.$("0.0.0.1"))
				,new Answer($.$("192.168.0.3"), true)
			}));
		clCity.add( new Question($.$("Что из перечисленного происходит при использовании RAID-массивов?"), new Answer[]{
				 new Answer($.$("Производится полное шифрование данных"))
				,new Answer($.$("Обеспечивается более высокий уровень защиты от вирусов"))
				,new Answer($.$("Повышается надёжность хранения данных"), true)
				,new Answer($.$("Увеличивается максимальная пропускная способность сети"))
			}));
		clCity.add( new Question($.$("Укажите максимально быстрый тип кэша в процессоре?"), new Answer[]{
				 new Answer($.$("L1"), true)
				,new Answer($.$("L2"))
				,new Answer($.$("L3"))
				,new Answer($.$("L4"))
			}));
		clCity.add( new Question($.$("Какие из устройств НЕ относится к HID устройствам?"), new Answer[]{
				 new Answer($.$("Процессор"), true)
				,new Answer($.$("Мышь"))
				,new Answer($.$("Джойстик"))
				,new Answer($.$("Клавиатура"))
			}));
		clCity.add( new Question($.$("Какое устройство необходимо внедрить в сеть для фильтрации трафика на границе между внешней и внутренней локальной сетью, пропуская только разрешенные пакеты?"), new Answer[]{
				 new Answer($.$("Коммутатор"))
				,new Answer($.$("Роутер"))
				,new Answer($.$("Концентратор"))
				,new Answer($.$("Межсетевой экран"), true)
			}));
		clCity.add( new Question($.$("Какой тип кабеля наиболее восприимчив к электромагнитным помехам?"), new Answer[]{
				 new Answer($.$("Кабель питания компьютера"))
				,new Answer($.$("Неэкранированная витая пара"), true)
				,new Answer($.$("Коаксиальный"))
				,new Answer($.$("Оптоволоконный"))
			}));
		clCity.add( new Question($.$("Системное время компьютера постоянно сбрасывается, как решить данную проблему?"), new Answer[]{
				 new Answer($.$("Переустановить операционную систему"))
				,new Answer($.$("Заменить батарейку BIOS"), true)
				,new Answer($.$("Заменить жесткий диск"))
				,new Answer($.$("Заменить оперативную память"))
			}));
		Collections.shuffle(clCity, new Random( System.nanoTime()));
		// Same pattern as the first level: the list is shuffled in place and then stored under its
		// CupLevels key, which yields the second cup image in checkFinish.
		allTest.put(CupLevels.clCity, clCity);
		//clRegional
		clRegional.add( new Question($.$("Какое из перечисленных средств применяется для диагностики уязвимостей серверов?"), new Answer[]{
				 new Answer($.$("SNMP-сервер"))
				,new Answer($.$("Межсетевой экран"))
				,new Answer($.$("Сканер XSpider"), true)
				,new Answer($.$("Access Control List"))
			}));
		clRegional.add( new Question($.$("Для каких целей служит система DNS?"), new Answer[]{
				 new Answer($.$("Для получения информации о доменах"))
				,new Answer($.$("Для передачи данных между доменами"))
				,new Answer($.$("Для организации связи между доменами"))
				,new Answer($.$("Для преобразования доменного имени в IP-адрес и наоборот"), true)
			}));
		clRegional.add( new Question($.$("Какая технология предусмотрена специально на случай сбоя жесткого диска сервера?"), new Answer[]{
				 new Answer($.$("SCSI"))
				,new Answer($.$("UPC"))
				,new Answer($.$("RAID"), true)
				,new Answer($.$("UTP"))
			}));
		clRegional.add( new Question($.$("При помощи какой команды Windows возможно проверить наличие TCP-сервера на произвольном порту удаленного компьютера?"), new Answer[]{
				 new Answer($.$("net stat"))
				,new Answer($.$("tracert"))
				,new Answer($.$("telnet"), true)
				,new Answer($.$("ping"))
			}));
		clRegional.add( new Question($.$("Какой из перечисленных параметров клиент НЕ может получить от DHCP сервера?"), new Answer[]{
				 new Answer($.$("IP-адрес SMTP сервера"), true)
				,new Answer($.$("IP-адрес шлюза по умолчанию"))
				,new Answer($.$("Имя домена"))
				,new Answer($.$("Маска подсети"))
			}));
		clRegional.add( new Question($.$("Какая команда Windows XP позволяют вывести на экран таблицу маршрутизации?"), new Answer[]{
				 new Answer($.$("route"), true)
				,new Answer($.$("ping"))
				,new Answer($.$("tracert"))
				,new Answer($.$("netstat"))
			}));
		clRegional.add( new Question($.$("Какой вид атаки осуществляется для перехвата пакетов?"), new Answer[]{
				 new Answer($.$("Снифинг"), true)
				,new Answer($.$("Спуфинг"))
				,new Answer($.$("Фишинг"))
				,new Answer($.$("Отказ в обслуживании"))
			}));
		clRegional.add( new Question($.$("На каком уровне сетевой модели OSI функционирует маршрутизатор?"), new Answer[]{
				 new Answer($.$("Канальный"))
				,new Answer($.$("Сетевой"), true)
				,new Answer($.$("Прикладной"))
				,new Answer($.$("Сеансовый"))
			}));
		clRegional.add( new Question($.$("Какую утилиту из необходимо использовать для сканирования IP-сетей?"), new Answer[]{
				 new Answer($.$("tcpdump"))
				,new Answer($.$("ping"))
				,new Answer($.$("nmap"), true)
				,new Answer($.$("ipconfig"))
			}));
		clRegional.add( new Question($.$("Какой протокол проверяет соответствие IP-адресов MAC-адресам?"), new Answer[]{
				 new Answer($.$("ICMP"))
				,new Answer($.$("IP"))
				,new Answer($.$("ARP"), true)
				,new Answer($.$("SSL"))
			}));
		clRegional.add( new Question($.$("Какой из перечисленных протоколов реализует НЕ гарантированную доставку информационных пакетов?"), new Answer[]{
				 new Answer($.$("Протокол IP"))
				,new Answer($.$("Протокол UDP"), true)
				,new Answer($.$("Протокол ARP"))
				,new Answer($.$("Протокол TCP"))
			}));
		clRegional.add( new Question($.$("Какой из перечисленных протоколов реализует гарантированную доставку информационных пакетов?"), new Answer[]{
				 new Answer($.$("Протокол IP"))
				,new Answer($.$("Протокол UDP"))
				,new Answer($.$("Протокол ARP"))
				,new Answer($.$("Протокол TCP"), true)
			}));
		clRegional.add( new Question($.$("Какой номер порта официально выделен IANA для протокола SMTP?"), new Answer[]{
				 new Answer($.$("25"), true)
				,new Answer($.$("194"))
				,new Answer($.$("443"))
				,new Answer($.$("1080"))
			}));
		clRegional.add( new Question($.$("Какой протокол НЕ являются протоколом электронной почты?"), new Answer[]{
				 new Answer($.$("SMTP"))
				,new Answer($.$("POP3"))
				,new Answer($.$("IMAP"))
				,new Answer($.$("HTTP"), true)
			}));
		clRegional.add( new Question($.$("Какой сетевой протокол для работы использует утилита ping?"), new Answer[]{
				 new Answer($.$("SSL"))
				,new Answer($.$("UDP"))
				,new Answer($.$("ICMP"), true)
				,new Answer($.$("TCP"))
			}));
		// The regional pool is shuffled with its own new Random, so its order does not depend on
		// how the earlier lists were shuffled.
		Collections.shuffle(clRegional, new Random( System.nanoTime()));
		allTest.put(CupLevels.clRegional, clRegional);
		//clFederal
		clFederal.add( new Question($.$("Какая команда в Windows позволяет получить список TCP соединений?"), new Answer[]{
				 new Answer($.$("netstat –a"), true)
				,new Answer($.$("ipconfig /all"))
				,new Answer($.$("arp –a"))
				,new Answer($.$("ping"))
			}));
		clFederal.add( new Question($.$("Какой тип сервера позволит организовать общий доступ нескольких рабочих станций в Интернет?"), new Answer[]{
				 new Answer($.$("POP3-сервер"))
				,new Answer($.$("Proxy-сервер"), true)
				,new Answer($.$("DHCP-сервер"))
				,new Answer($.$("DNS-сервер"))
			}));
		clFederal.add( new Question($.$("HTML. Какой тег НЕ является параметром тега body?"), new Answer[]{
				 new Answer($.$("href"), true)
				,new Answer($.$("bgcolor"))
				,new Answer($.$("background"))
				,new Answer($.$("text"))
			}));
		clFederal.add( new Question($.$("HTML. Какой тег является тегом перевода строки?"), new Answer[]{
				 new Answer($.$("<br>"), true)
				,new Answer($.$("<tt>"))
				,new Answer($.$("<a>"))
				,new Answer($.$("<ul>"))
			}));
		clFederal.add( new Question($.$("HTML. Какой тег НЕ является тегом организации списка?"), new Answer[]{
				 new Answer($.$("<ul>"))
				,new Answer($.$("<ol>"))
				,new Answer($.$("<hr>"), true)
				,new Answer($.$("<li>"))
			}));
		clFederal.add( new Question($.$("HTML. Какой тег определяет фоновую картинку?"), new Answer[]{
				 new Answer($.$("body bgcolor"))
				,new Answer($.$("body link"))
				,new Answer($.$("body text"))
				,new Answer($.$("body background"), true)
			}));
		// Java escapes are resolved at compile time, so the player sees "tag" wrapped in double
		// quotes and <\tag> with a single backslash.
		clFederal.add( new Question($.$("HTML. Какое написание тега из приведенных вариантов правильное?"), new Answer[]{
				 new Answer($.$("<tag>"), true)
				,new Answer($.$("{/tag}"))
				,new Answer($.$("\"tag\""))
				,new Answer($.$("<\\tag>"))
			}));
		clFederal.add( new Question($.$("HTML. Какой тег нужно использовать для отображения текста со всеми пробелами?"), new Answer[]{
				 new Answer($.$("<p>"))
				,new Answer($.$("<pre>"), true)
				,new Answer($.$("<var>"))
				,new Answer($.$("<div>"))
			}));
		clFederal.add( new Question($.$("HTML. Что определяет атрибут colspan тега <td>?"), new Answer[]{
				 new Answer($.$("Определяет количество колонок"))
				,new Answer($.$("Связывает ячейки по вертикали"))
				,new Answer($.$("Задает выравнивание внутри ячейки"))
				,new Answer($.$("Объединяет ячейки по горизонтали"), true)
			}));
		clFederal.add( new Question($.$("HTML. Какой из приведенных фрагментов кода выравнивает содержимое ячейки по правому краю?"), new Answer[]{
				 new Answer($.$("<td textalign=\"right\">"))
				,new Answer($.$("<td align=\"right\">"), true)
				,new Answer($.$("<td right>"))
				,new Answer($.$("<td valign=\"right\">"))
			}));
		clFederal.add( new Question($.$("HTML. В какой строке содержится корректный синтаксис?"), new Answer[]{
				 new Answer($.$("{body;color:black}"))
				,new Answer($.$("body:color=black"))
				,new Answer($.$("body{color:black}"), true)
				,new Answer($.$("body{color=black}"))
			}));
		clFederal.add( new Question($.$("В ANSI/SQL какое из перечисленных ключевых слов запроса применяется для сортировки по убыванию?"), new Answer[]{
				 new Answer($.$("sort"))
				,new Answer($.$("asc"))
				,new Answer($.$("desc"), true)
				,new Answer($.$("unsort"))
			}));
		clFederal.add( new Question($.$("В ANSI/SQL какое из перечисленных ограничений в команде create table определяет значение, автоматически вставляемое при добавлении записи, если пользователь не введет его?"), new Answer[]{
				 new Answer($.$("value"))
				,new Answer($.$("for insert"))
				,new Answer($.$("if null"))
				,new Answer($.$("default"), true)
			}));
		clFederal.add( new Question($.$("В ANSI/SQL какой из перечисленных логических порядков выполнения инструкции select верен?"), new Answer[]{
				 new Answer($.$("from -> where -> join -> group by"))
				,new Answer($.$("from -> join -> where -> group by"), true)
				,new Answer($.$("from -> group by -> join -> where"))
				,new Answer($.$("from -> where -> group by -> join"))
			}));
		clFederal.add( new Question($.$("В ANSI/SQL какой из операторов позволяет объединить результаты нескольких запросов, не исключая одинаковые строки?"), new Answer[]{
				 new Answer($.$("except"))
				,new Answer($.$("union all"), true)
				,new Answer($.$("intersect"))
				,new Answer($.$("union"))
			}));
		// After this put, four of the five levels are in the map. A level missing from the map
		// would make getQuestion return null for every index.
		Collections.shuffle(clFederal, new Random( System.nanoTime()));
		allTest.put(CupLevels.clFederal, clFederal);
		//clIntern
		clIntern.add( new Question($.$("В ANSI/SQL какое ключевое слово служит для создания псевдонима столбцу результата выборки?"), new Answer[]{
				 new Answer($.$("AS"), true)
				,new Answer($.$("ALIAS"))
				,new Answer($.$("IS"))
				,new Answer($.$("RENAME"))
			}));
		clIntern.add( new Question($.$("Что в ANSI/SQL операторе select позволяет выбрать все имена полей из списка таблиц?"), new Answer[]{
				 new Answer($.$("*"), true)
				,new Answer($.$("="))
				,new Answer($.$("ANY"))
				,new Answer($.$("+"))
			}));
		clIntern.add( new Question($.$("Как в С++ выглядит операция разрешения контекста (операция разрешения области видимости)?"), new Answer[]{
				 new Answer($.$("->"))
				,new Answer($.$(", (запятая)"))
				,new Answer($.$("::"), true)
				,new Answer($.$(". (точка)"))
			}));
		clIntern.add( new Question($.$("В С++ оператор typeid() возвращает:"), new Answer[]{
				 new Answer($.$("Указатель на массив символов (char*), содержащий имя типа"))
				,new Answer($.$("Ссылку на метакласс"))
				,new Answer($.$("Идентификатор типа"))
				,new Answer($.$("Ссылку на тип стандартной библиотеки, называемый type_info"), true)
			}));
		clIntern.add( new Question($.$("Как в С++ правильно вызвать эту функцию: іnt sum(іnt а, іnt b) { rеturn а + b; } ?"), new Answer[]{
				 new Answer($.$("sum(int a = 7, int b = 8);"))
				,new Answer($.$("sum() : 7, 8;"))
				,new Answer($.$("sum(int 7, int 8);"))
				,new Answer($.$("sum(7, 8);"), true)
			}));
		clIntern.add( new Question($.$("Для чего в С++ предназначен оператор sizeof?"), new Answer[]{
				 new Answer($.$("Для определения длины строки"))
				,new Answer($.$("Для определения количества байт, занимаемых типом"), true)
				,new Answer($.$("Для определения количества цифр в числе"))
				,new Answer($.$("Для определения размерности массива"))
			}));
		clIntern.add( new Question($.$("Что в С++ обозначается ключевым словом catch?"), new Answer[]{
				 new Answer($.$("Обработчик прерывания"))
				,new Answer($.$("Контролируемый блок"))
				,new Answer($.$("Генератор исключения"))
				,new Answer($.$("Блок обработки исключения"), true)
			}));
		clIntern.add( new Question($.$("Что из перечисленного является объявлением указателя в С++?"), new Answer[]{
				 new Answer($.$("int &a;"))
				,new Answer($.$("int a&;"))
				,new Answer($.$("int *&a;"))
				,new Answer($.$("int *a;"), true)
			}));
		clIntern.add( new Question($.$("Чем в С++ классы отличаются от структур?"), new Answer[]{
				 new Answer($.$("Наличием имени"))
				,new Answer($.$("Наличием полей разных типов"))
				,new Answer($.$("Модификатором доступа к полям и функциям-членам по умолчанию"), true)
				,new Answer($.$("Наличием функции-членов"))
			}));
		clIntern.add( new Question($.$("С++. Область видимости переменной, объявленной внутри блока, распространяется:"), new Answer[]{
				 new Answer($.$("На всю функцию, содержащую объявление данной переменной"))
				,new Answer($.$("От места объявления переменной до конца блока"), true)
				,new Answer($.$("На весь файл, содержащий код с объявлением переменной"))
				,new Answer($.$("От начала блока до его конца"))
			}));
		clIntern.add( new Question($.$("Java. Какой результат выполнения указанной строки: іnt i = Intеgеr.МАХ_VАLUE + 10;?"), new Answer[]{
				 new Answer($.$("Значением переменной i станет отрицательное число"), true)
				,new Answer($.$("Выбросится ArithmeticException"))
				,new Answer($.$("Выбросится OperationNotSupportedException"))
				,new Answer($.$("Значением переменной i станет NaN константа"))
			}));
		clIntern.add( new Question($.$("Java. Какие из приведенных фрагментов кода приведут к ошибке компиляции из-за некорректного использования комментариев?"), new Answer[]{
				 new Answer($.$("float s = 2*Math.PI/*getRadius()*/;"))
				,new Answer($.$("String s = \"text /*comment*/ \";"))
				,new Answer($.$("circle.get/*comment*/Radius();"), true)
				,new Answer($.$("cirle./*comment*/getRadius();"))
			}));
		clIntern.add( new Question($.$("Java. Какой из перечисленных объявлений дробного литерала НЕ является правильным?"), new Answer[]{
				 new Answer($.$("double d = .1;"))
				,new Answer($.$("double d = 1e;"), true)
				,new Answer($.$("double d = 1.;"))
				,new Answer($.$("double d = 1e0;"))
			}));
		clIntern.add( new Question($.$("Java. Какое отличие существует между операторами break и continue?"), new Answer[]{
				 new Answer($.$("break не может использоваться с метками"))
				,new Answer($.$("continue не может использоваться с метками"))
				,new Answer($.$("continue может использоваться только внутри цикла"), true)
				,new Answer($.$("break может использоваться только внутри цикла и условного оператора"))
			}));
		clIntern.add( new Question($.$("Java. Какой модификатор требуется применить, чтобы некоторое поле объекта НЕ сериализовалось соответствующим механизмом по умолчанию?"), new Answer[]{
				 new Answer($.$("synchronized"))
				,new Answer($.$("transient"), true)
				,new Answer($.$("volatile"))
				,new Answer($.$("private"))
			}));
		// Last pool. Once it is stored, all five levels that checkFinish maps to a cup image are
		// present in allTest.
		Collections.shuffle(clIntern, new Random( System.nanoTime()));
		allTest.put(CupLevels.clIntern, clIntern);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cuptest);
        // Starting in asStart means the first onResume after creation does not call app.resume,
        // because only asPause triggers it. The application object is resumed a few lines below
        // only if it reports that it is not already resumed.
        state = ActivityState.asStart;

        makeTest();
        
        tvQuestion = (TextView)findViewById(R.id.tvQuestion);
        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        rbAnswer0 = (RadioButton)findViewById(R.id.rbAnswer1);
        rbAnswer1 = (RadioButton)findViewById(R.id.rbAnswer2);
        rbAnswer2 = (RadioButton)findViewById(R.id.rbAnswer3);
        rbAnswer3 = (RadioButton)findViewById(R.id.rbAnswer4);
        btnBack = (Button)findViewById(R.id.btnBack);
        btnOk = (Button)findViewById(R.id.btnOk);
        
        btnBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnBack.setText($.$("Назад"));
        btnOk.setText($.$("OK"));
        
        app = ((App)getApplicationContext());
        // Brings the application object back to the resumed state on entry. This covers the case
        // where an earlier activity left it paused and this activity's own state is not yet
        // asPause.
        if (!app.isResume()) app.resume();
        
        radioGroup.clearCheck();
        showQuestion();
        // Called after the first question is already on screen.
        AppUtils.setAdMob(this);
	}
	
	@Override
	public void finish() {
		state = ActivityState.asFinish;
		super.finish();
	}
	
	@Override
	protected void onResume() {
		if (state == ActivityState.asPause) {
			app.resume(); 
			state = ActivityState.asResume;
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if ((state != ActivityState.asFinish) && (state != ActivityState.asNewIntend)) {
			app.pause();
			state = ActivityState.asPause;
		}
		super.onPause();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Losing window focus takes the same path as a pause, so app.pause runs and state becomes
		// asPause unless the activity is finishing; regaining it resumes the same way.
		if (!hasFocus) {
			onPause();
		} else {
			onResume();
		}
	}
	
	/**
	 * Returns the question at cup.currentInd in the current level's list, or null. A null or
	 * clNone level finishes the activity. A level not in the map, an index outside 0 to size minus
	 * 1, or a question without exactly four answers also gives null. With fifteen questions, index
	 * 14 is the last valid one and index 15 gives null, so showQuestion and checkAnswer do nothing
	 * after the final answer.
	 */
	Question getQuestion(){
		if ((app.character.cup.current == null) || (app.character.cup.current == CupLevels.clNone)){
			finish();
			return null;
		}
		ArrayList<Question> testItems = allTest.get(app.character.cup.current);
		if (testItems == null) return null;
		
		if ((app.character.cup.currentInd < 0) || (app.character.cup.currentInd >= testItems.size())) return null;
		Question result = testItems.get(app.character.cup.currentInd);
		if (result.answer.length != 4 ) return null;
		return result;
	}
	/**
	 * Meant to run right after currentInd is incremented. A null or clNone level finishes the
	 * activity at once. Otherwise the method acts only when every question of the level has been
	 * answered.
	 */
	void checkFinish(){
		if ((app.character.cup.current == null) || (app.character.cup.current == CupLevels.clNone)){
			finish();
			return;
		}
		ArrayList<Question> testItems = allTest.get(app.character.cup.current);
		// The round ends only when the index exactly equals the list size. For example, after the
		// fifteenth OK on a fifteen-question level, currentInd goes from 14 to 15, which triggers
		// the end here. Any smaller index returns with nothing changed.
		if (app.character.cup.currentInd != testItems.size()) return;
		// The counters are read from the cup object as they stand and are not reset here. With
		// fifteen questions, 13 correct and 2 incorrect wins the cup, while 12 correct and 3
		// incorrect loses.
		if ( app.character.cup.incorrectAnswer < 3) {//fewer than 3 mistakes wins the cup
			// The win is recorded twice. The level is added to the upgraded collection and is also
			// kept as lastUpgraded.
			app.character.cup.upgraded.add(app.character.cup.current);
			app.character.cup.lastUpgraded = app.character.cup.current;
			// Picks the cup picture by level in tournament order, with clYard through clIntern
			// mapped to liCup1 through liCup5. liNone stays only for a level outside these five.
			LayoutImage li = LayoutImage.liNone;
			if(app.character.cup.current == CupLevels.clYard)
			{
				li = LayoutImage.liCup1;
			}
			else if(app.character.cup.current == CupLevels.clCity)
			{
				li = LayoutImage.liCup2;
			}
			else if(app.character.cup.current == CupLevels.clRegional)
			{
				li = LayoutImage.liCup3;
			}
			else if(app.character.cup.current == CupLevels.clFederal)
			{
				li = LayoutImage.liCup4;
			}
			else if(app.character.cup.current == CupLevels.clIntern)
			{
				li = LayoutImage.liCup5;
			}
			// The message template receives the level's NamePr text in lower case through %s. The
			// toast also gets the character's logs and calendar objects along with the activity.
			AppUtils.ShowToast(
	    			 this
	    			,new MessageOptions(String.format($.$("Поздравляем вы победили в %s!"), app.character.cup.current.NamePr().toLowerCase()), MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, li)
	    			,app.character.logs 
	    			,app.character.calendar
	    	);
		}
		else //фиаско
			AppUtils.ShowToast(
	    			 this
	    			,new MessageOptions($.$("К сожалению вы проиграли в турнире :("))
	    			,app.character.logs 
	    			,app.character.calendar
	    	);
		
		// The activity finishes after either outcome. nextQuestion still calls showQuestion
		// afterwards, but getQuestion then sees an index equal to the size and returns null, so
		// the views keep the last question while the activity closes.
		finish();
	}
	void showQuestion(){
		// A null result leaves the text view and all four buttons unchanged. This happens past the
		// last question or after the activity has been told to finish.
		Question quest = getQuestion();
		if (quest == null) return;
		// Adds a blank line above and below the question text before it is shown.
		tvQuestion.setText("\n" + quest.text + "\n");
		// Answers go onto the buttons in array order. Because makeTest never reorders answers, the
		// button a player checks maps straight to the same index in checkAnswer.
		rbAnswer0.setText(quest.answer[ANSWER0].text);
		rbAnswer1.setText(quest.answer[ANSWER1].text);
		rbAnswer2.setText(quest.answer[ANSWER2].text);
		rbAnswer3.setText(quest.answer[ANSWER3].text);
	}
	
	void nextQuestion(){
		// The index is advanced before checkFinish. This way the counter equals the number of
		// answered questions when the end-of-round test compares it with the list size, and
		// showQuestion then loads the question at the new position.
		app.character.cup.currentInd++;
		checkFinish();
		showQuestion();
	}
	/**
	 * Adds exactly one to either correctAnswer or incorrectAnswer for a valid index on an
	 * available question. An index outside 0 to 3, or a null question, changes neither counter. It
	 * must run before nextQuestion, because it scores the question at the current index.
	 */
	void checkAnswer(int nAnswer){//0...3
		Question quest = getQuestion();
		if (quest == null) return;
		if ((nAnswer >= 0) && (nAnswer <= 3)) {
			if (quest.answer[nAnswer].valid) app.character.cup.correctAnswer++;
			else app.character.cup.incorrectAnswer++;
		}
	}
	public void onClick(View v) {
		// Back finishes the activity without scoring. currentInd and both counters stay in the
		// application object exactly as they were.
		if (v == btnBack) finish();
		else if (v == btnOk) {
			// Each button is tested in its own if. When the group keeps at most one button
			// checked, only one branch scores and advances, which moves currentInd by one. When
			// nothing is checked, OK changes nothing.
			if (rbAnswer0.isChecked()){
				checkAnswer(ANSWER0);
				nextQuestion();
			}
			if (rbAnswer1.isChecked()){
				checkAnswer(ANSWER1);
				nextQuestion();
			}
			if (rbAnswer2.isChecked()){
				checkAnswer(ANSWER2);
				nextQuestion();
			}
			if (rbAnswer3.isChecked()){
				checkAnswer(ANSWER3);
				nextQuestion();
			}
			// Clears the selection after the answer has been handled. Otherwise the same button
			// would still be checked on the next question and would be submitted again with the
			// next OK press.
			radioGroup.clearCheck();
		}
		
	}
}
