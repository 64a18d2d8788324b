/*
 * Runs a shop screen that reveals a fixed list of jokes one at a time for payment. Only lastOpen
 * is saved. The transient jokes list is rebuilt from it by fillArray, which ItemCount runs, so
 * ItemCount must be called before GetItem, IsVisibleItem or Upgrade use the list. Row 0 is the
 * purchase entry, and Upgrade raises lastOpen once its price is paid.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class Joke implements Serializable, Displayed, ControlItem {

	static final String[] JOKE_LIST_RU = {
		"Купил новый ноутбук. Теперь старые баги запускаются быстрее.",
		"Сисадмин три дня не выходил из серверной: ждал, пока закончится обновление.",
		"Пароль «123456» надёжен: никто не поверит, что им до сих пор пользуются.",
		"Жена попросила выключить компьютер. Пришлось сначала сохранить игру, потом прогресс, потом брак.",
		"— Папа, а где живут баги? — В продакшене, сынок. Там тепло и много пользователей.",
		"Наш сервер настолько стабилен, что стабильно падает каждую пятницу в пять вечера.",
		"Купил умный чайник. Теперь он кипятит воду только после обновления прошивки.",
		"Резюме программиста: опыт работы пять лет, из них четыре — чтение чужого кода.",
		"Антивирус нашёл вирус. Оказалось, это он сам, только прошлой версии.",
		"— Зачем ты всё время в наушниках? — Так компилятор меньше ругается.",
		"Дедлайн — это когда кофе заканчивается раньше, чем задачи.",
		"Пропал интернет на пять минут. Узнал, что у меня есть кошка, балкон и сосед."
	};

	void fillArray () {
		String[] allArray;
		
		if (Locale.getDefault().getLanguage().equals("ru")) {
			allArray = JOKE_LIST_RU;
		} else {
			allArray = JOKE_LIST_RU;
		}
		
		// Slot 0 is the "next joke" purchase entry; the jokes themselves follow it
		if (jokes == null) {
			jokes = new ArrayList<Jokes>();
			jokes.add(new Jokes("", -1d));
			for(int i=0; i<allArray.length; i++) {
				Jokes j = new Jokes(allArray[i], -1d);
				// Inserting each joke at index 1 reverses the array order: with 12 jokes, the
				// first array entry ends at index 12 and the last at index 1.
				jokes.add(1, j);
			}
		}

		// lastOpen is the number of jokes bought plus one, so with 12 jokes it reaches 13 once all
		// are read, and the entry becomes a notice with price -1.
		if (lastOpen >= allArray.length + 1) {
			jokes.get(0).name = $.$("Поздравляем! Вы прочли все шутки");
			jokes.get(0).price = -1;
		}
		else
		{
			jokes.get(0).name = $.$("Еще одна шутка");
			// The first joke is free (lastOpen 1 gives 0), the second costs 2.819 and the third
			// 5.638.
			jokes.get(0).price = (lastOpen - 1) * 2.819;
		}
	}
	
	public boolean openAllJokes() {
		
		String[] allArray;
		
		if (Locale.getDefault().getLanguage().equals("ru")) {
			allArray = JOKE_LIST_RU;
		} else {
			allArray = JOKE_LIST_RU;
		}

		return lastOpen >= allArray.length + 1;
	}
	
	
	transient public ArrayList<Jokes> jokes = null;
	        
    /**
     * Starts at 1, meaning nothing read yet, and is serialized, unlike jokes.
     */
    private int lastOpen = 1;

	@Override
	public void DoDay() {}

	@Override
	public int ItemCount() {
		fillArray();
		return jokes.size();
	}

	@Override
	public Item GetItem(int index) {
		return jokes.get(index);
	}

	boolean IsCanUpgrate(Jokes j)
	{
		// Only row 0 can be bought, and only while lastOpen is below the list size, that is, while
		// some jokes are still hidden.
		return ((jokes.indexOf(j) == 0) && (lastOpen < jokes.size()));
	}

	
	@Override
	public boolean IsCanUpgradeItem(int i) {
		Jokes j = (Jokes)GetItem(i);
		if (j == null) return false;
		return IsCanUpgrate(j);
	}

	@Override
	public int getImageId() {
		return R.drawable.lol;
	}

	@Override
	public int ScrollToItem() {
		return 0;
	}

	@Override
	public boolean IsUpgradedItem(int i) {
		return i != 0; //Прочитанная строка
	}

	@Override
	public boolean IsVisibleItem(int index) {
		if (index == 0) return true;
		// Rows are revealed from the end. With 13 rows and lastOpen 2, only index 12 (the first
		// array joke) passes, and with lastOpen 1 no joke row shows.
		return index > (jokes.size() - lastOpen);
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int i) {
		return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);
	}

	@Override
	public ControlItem getControlItem() {
		return this;
	}

	@Override
	public int getRefreshIterval() {
		return 200 * AppUtils.REFRESH_INTERVAL;
	}

	@Override
	public Class<?> getUpgradeFrmClass() {
		return null;
	}

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}

	@Override
	public String getCaption() {
		return $.$("Юмор");
	}

	@Override
	public String getDetail() {
		return $.$("Шутки, анекдоты, приколы");
	}

	@Override
	public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions message) {
		
		if (item == null) return false;
		if (item.getClass() != Jokes.class) return false;
		
		Jokes joke = (Jokes)item;
		if (IsCanUpgrate(joke)) {
			// lastOpen advances only when DoLower reports success; otherwise the message gets the
			// not-enough-money text and false is returned.
			if (character.money.DoLower(joke.Price() )) {
				this.lastOpen++; 
				return true;
			}
			else
				message.text = AppUtils.NotEnoughMoney(character.money.getMoney(), joke.Price() , character.money.getCurrentDollarRate());
		}
		
		return false;
	}
	
	
	@Override
	public ProgressBarOptions getProgressBar() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.row_disp_std;
	}
}
