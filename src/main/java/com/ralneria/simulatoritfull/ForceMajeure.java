/*
 * Collects random misfortunes (Failure objects) in a first-in, first-out queue tied to one
 * Character, scaled by the character's Difficulty fail chance. DoFun and DoEat may queue the
 * failure attached to the chosen activity or food, and DoDay may queue one random daily disaster.
 * Callers then use isFailure to test for pending failures, peekFailure to inspect the oldest and
 * popFailure to consume it.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForceMajeure implements Serializable{

	private static final long serialVersionUID = -7144674978740700220L;
	private Character		character;
	/**
	 * Pending failures, oldest first; popFailure and peekFailure both read index 0.
	 */
	private List<Failure>	failure;

	ForceMajeure(Character character)
	{
		this.character = character;
		failure = new ArrayList<Failure>();
	}
	
	public void DoFun(Fun fn)
	{
		Difficulty df = character.difficulty;
		
		// The chance falls linearly with the activity's ordinal relative to fnSeaCruise's ordinal
		// N: ordinal 0 gives 0.02*failChance, while fnSeaCruise itself gives
		// 0.02/(N+1)*failChance.
		double chance = 0.02/(Fun.fnSeaCruise.ordinal()+1)*(Fun.fnSeaCruise.ordinal()-fn.ordinal()+1)*df.getFailChance();
		
		if (Math.random()<chance)
		{
			failure.add(fn.getFailure());
		}
	}
	
	public void DoEat(Food fd)
	{
		Difficulty df = character.difficulty;

		double ordinal = fd.ordinal();
		double maxOrdinal = Food.fdEliteRestaurant.ordinal();		
		// Same shape as DoFun: with fdEliteRestaurant at ordinal M, food at ordinal 0 gets
		// 0.02*failChance and the elite restaurant gets 0.02/(M+1)*failChance.
		double chance = 0.02/(maxOrdinal+1.0)*(maxOrdinal+1.0-ordinal)*df.getFailChance();
		
		if (Math.random()<chance)
		{
			failure.add(fd.getFailure());
		}
	}
	
	public void DoDay()
	{
		// With failChance 1.0 this is about 0.00055 per day, roughly 0.2 expected disasters per
		// simulated year.
		double chance = 0.2/365*character.difficulty.getFailChance();
		
		if (Math.random()>chance) 
		{
			return;
		}
		
		// Theft amounts are drawn between 10% and 30% of the current bank deposit and cash.
		double minLoss = 0.1;
		double bankLoss = AppUtils.random(minLoss*character.bank.deposit.getMoney(), 0.3*character.bank.deposit.getMoney());
		double moneyLoss = AppUtils.random(minLoss*character.money.getMoney(), 0.3*character.money.getMoney());
		List<Failure> fail = new ArrayList<Failure>();
		
		// The four events below are always candidates, so the list is never empty when
		// Failure.random picks from it.
		fail.add(new Failure (Fail.flMoney, 		$.$("Вирус криптолокер зашифровал все ваши файлы, выкуп за расшифровку составил %s"), 						AppUtils.random(100.0, 300.0)));
		fail.add(new Failure (Fail.flMoney, 		$.$("Ваш аккаунт взломали, злоумышленник потребовал %s за восстановление доступа"), 							AppUtils.random(100.0, 300.0)));
		fail.add(new Failure (Fail.flHealth, 	$.$("Перебегая дорогу на красный цвет, вы попали под автомобиль"), 											AppUtils.random(0.28, 0.35)));
		fail.add(new Failure (Fail.flHealth, 	$.$("Эпидемия гриппа не прошла мимо, вы госпитализированы в тяжелом состоянии"), 							AppUtils.random(0.20, 0.30)));
		
		// With 95% probability, asset-dependent events are added as well, each only when the
		// character has something to lose.
		if (Math.random()>0.05)
		{
			if (moneyLoss>100)		fail.add(new Failure (Fail.flMoney,	$.$("Вы стали жертвой разбойного нападения, у вас похитили %s"), 														moneyLoss));
			if (bankLoss>10) 		      
			{
							   		fail.add(new Failure (Fail.flMoneyBank, $.$("Банковский троян украл с вашего счета %s"),																		bankLoss));
				// Bank failure needs a much larger drawn loss (over 10000) than the trojan case
				// (over 10).
				if (bankLoss>10000) fail.add(new Failure (Fail.flMoneyBank, $.$("Суд признал несостоятельным один из банков, в котором у вас был открыт счет, вы потеряли %s"), 	bankLoss));
			}
			if (character.business.current != Biz.bzNone && character.business.current != Biz.bzCorporation)	fail.add(new Failure (Fail.flConfiscation, $.$("В результате рейдерской атаки, у вас отжали бизнес: «%s»"), 0.0));
			if (character.transport.current != Auto.auNone && character.transport.current != Auto.auBicycle
					&& character.transport.current != Auto.auAirplane)	fail.add(Failure.random(new Failure[]{
					new Failure (Fail.flAutoDestroy, $.$("В результате аварии «%s» получил серьёзные повреждения и ремонту не подлежит"), 0.0),
					new Failure (Fail.flAutoDestroy, $.$("Закоротившая проводка стала причиной возгорания вашего «%s»"), 0.0)}));
			if (character.realty.current != Home.hmNone && character.realty.current != Home.hmCastle)	fail.add(Failure.random(new Failure[]{
					new Failure (Fail.flHomeDestroy, $.$("Мощный торнадо уничтожил более 300 домов в том числе и ваш «%s»"), 0.0),
					new Failure (Fail.flHomeDestroy, $.$("Закоротившая проводка стала причиной пожара в вашем «%s»"), 0.0)}));
		}
		// Exactly one candidate is queued per triggered day, however many were added.
		this.failure.add(Failure.random(fail));
	}
	
	boolean isFailure() {
		return !failure.isEmpty();
	}
	
	Failure popFailure() {
		// Returns null on an empty queue instead of throwing.
		if (failure.isEmpty()) {
			return null;
		}
		Failure f = failure.get(0);
		failure.remove(0);
		return f;
	}
	
	Failure peekFailure() {
		if (failure.isEmpty()) {
			return null;
		}
		return failure.get(0);
	}
 
}
