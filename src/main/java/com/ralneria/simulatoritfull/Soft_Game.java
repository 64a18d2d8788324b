/*
 * Shows the games the sim can own, and buys or selects one through Upgrade. The list screen walks
 * positions through ItemCount and GetItem, which map a position to the enum constant with that
 * ordinal. It then asks IsCanUpgradeItem and IsUpgradedItem about each one. Those methods and
 * getDetail all rely on IsCanUpgrate, which checks ownership and the video cards already bought
 * for the sim's PC. A successful purchase charges money, raises energy, and makes the game both
 * owned and current.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.Serializable;
import java.util.EnumSet;

public class Soft_Game implements ControlItem, Displayed, Serializable {

	private static final long serialVersionUID = -6853688854970406852L;
	Character character;
	Game current = Game.gmTetris; //Выбранная игра
	/**
	 * Seeded with the starting game so it is owned from the beginning; current is only ever set to
	 * a member of this set.
	 */
	EnumSet<Game> upgraded = EnumSet.of(current); //Игры, которые есть
	
	public Soft_Game(Character character) {
		this.character = character;
	}

	@Override
	public String getCaption() {
		return $.$("Игры");
	}

	@Override
	public String getDetail() {
		// The trailing asterisk appears when at least one game could be bought right now, that is,
		// when IsCanUpgrate holds for it.
		for (Game p: Game.values())
			if(IsCanUpgrate(p))
				return current.Name() + " *"; 
		return current.Name();
	}
	
	@Override
	public int getImageId() {
		return R.drawable.games;
	}

	@Override
	public int getLayoutId() {
		return R.layout.row_disp_std;
	}

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}

	@Override
	public ProgressBarOptions getProgressBar() {
		return null;
	}

	@Override
	public void DoDay() {
	}
	
	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}

	@Override
	public ControlItem getControlItem() {
		return this;
	}

	@Override
	public Class<?> getUpgradeFrmClass() {
		return null;
	}

	@Override
	public int ItemCount() {
		int res = 0;
		// Yields the highest ordinal plus one, which equals the number of constants because enum
		// ordinals run 0..n-1; five games give ordinals 0..4 and a count of 5.
		for (Game p: Game.values())
			res = p.ordinal()>res ? p.ordinal() : res;
		res = res+1;
		return res;
	}
	
	@Override
	public Item GetItem(int Pos) {
		for (Game p: Game.values())
			if(p.ordinal()==Pos) return p;
		return null;
	}
	
	@Override
	public boolean IsUpgradedItem(int Pos) {
		Game item = (Game)GetItem(Pos);
		if(item==null) return false;
		return upgraded.contains(item);
	}
	
	@Override
	public boolean IsCanUpgradeItem(int Pos) {
		Game item = (Game)GetItem(Pos);
		if(item==null) return false;
		return IsCanUpgrate(item);
	}
	
	@Override
	public int ScrollToItem() {
		return current.ordinal()-1;
	}
	
	@Override
	public boolean IsVisibleItem(int Pos) {
		return true;
	}
	
	@Override
	public ProgressBarOptions ItemProgressBar(int Pos) {
		return new ProgressBarOptions(false, 0, 0, "");
	}
	
	@Override
	public ProgressBarOptions CommonProgressBar() {
		// Both bar values are multiplied by 100 and rounded so fractional energy survives as int.
		// The colour is green above a ratio of 0.3, yellow above 0.15 and red otherwise; a ratio
		// of 0.2 is yellow.
		double ratio = character.energy.getEnergy() / character.energy.getMaxEnergy();
		PbColor color = (ratio > 0.3f) ? PbColor.clGreen : (ratio > 0.15f)? PbColor.clYellow : PbColor.clRed;
		return new ProgressBarOptions(true, (int)Math.round(character.energy.getMaxEnergy()*100), 
				(int)Math.round(character.energy.getEnergy()*100), 
				$.$("Настроение"), "", color);
	}

	MessageOptions failUpdateMessage(Game item) {
		if(item==null) return null;
		// Null means no message: ordinal 0 and owned games never report a missing requirement.
		// Otherwise the text names the first required card in enum order, since EnumSet iterates
		// in natural order.
		if((item.ordinal()==0) || (upgraded.contains(item))) return null;
		MessageOptions opts = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning); 
		EnumSet<VideoCard> videoCards = item.RequiredVideoCard();
		if(!character.pc.videocard.upgraded.containsAll(videoCards)) {
			opts.text = String.format($.$("Требуется:\nВидеокарта - %s"), ((Item)videoCards.toArray()[0]).Name());
			return opts;
		}
		return null;
	}
	
	boolean IsCanUpgrate(Game item) {
		// Ordinal 0 is never offered for purchase; a game whose video-card set is null is buyable
		// as soon as it is not owned.
		if(item.ordinal()==0) return false;
		if(upgraded.contains(item)) return false;
		EnumSet<VideoCard> video = item.RequiredVideoCard(); 
		if(video==null) return true;
		return character.pc.videocard.upgraded.containsAll(video);
	}
	
	void playmarketGame(final Activity cxt, final Game item) {
		String uri = "";
		if(item==Game.gmVirusWar) uri = "https://play.google.com/store/apps/details?id=com.example.viruswar";
		else if(item==Game.gmSimHomeless) uri = "https://play.google.com/store/apps/details?id=com.example.simulatorhomeless";
		
		// Only these two games open a yes/no dialog that, on yes, opens their store page through
		// an ACTION_VIEW intent; other games pass through with no effect.
		if(item==Game.gmSimHomeless || item==Game.gmVirusWar) {
			final String url = uri;
			AppUtils.YesNoDialog(cxt, String.format(
				$.$("Установить игру «%s» в реале?\n(бесплатно)"), item.Name()), 
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cxt.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}, null,
				$.$("Да"), $.$("Нет")
			);
		}
		
	}
	
	@Override
	public boolean Upgrade(Activity cxt, Character character, Item upgr, MessageOptions message) {
		if(upgr==null) return false;
		if(upgr.getClass()!=Game.class) return false;
		Game item = (Game)upgr;
		// Choosing an owned game switches to it here; IsCanUpgrate is then false for it, so the
		// method returns false even though the selection changed.
		if(upgraded.contains(item)) current = item; //Уже куплено - значит выбираем 
		// The store dialog is offered before the purchase check, so it appears whether or not the
		// game is bought.
		playmarketGame(cxt, item);
		if(IsCanUpgrate(item)) {
			// Money is charged first; energy, selection and ownership change only when DoLower
			// reports success.
			if(character.money.DoLower(item.Price())) {
				character.energy.DoHigher(item.CountFun());
				current = item;
				upgraded.add(item);
			} else {
				message.text = AppUtils.NotEnoughMoney(character.money.getMoney(), item.Price(), character.money.getCurrentDollarRate());
				return false;
			}
			return true;
		} else {
			message.copyFrom(failUpdateMessage(item));
			return false;
		}
	}
}
