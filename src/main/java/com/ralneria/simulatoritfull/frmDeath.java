/*
 * Shows the death screen: a random epitaph built from the cause of death plus a closing phrase,
 * and the span from game start to the current game date. The App is paused when the screen is
 * created. Any call to finish(), from the button or otherwise, opens the main activity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class frmDeath  extends Activity implements View.OnClickListener {
	App app;
	
	TextView tvEpitaph;
	TextView tvDate;
	Button btnNewGame;
	
	/**
	 * Joins a cause phrase, picked by checking the character's state, with one of six closing
	 * phrases chosen at random.
	 */
	private String getEpitaph() {
		Random random = new Random();
		String[] epitaphsfnDeath = {$.$("На разборке, словив шальную пулю"), $.$("При задержании, убегая от ОМОНа"), $.$("Открывая заминированную дверь своей квартиры,")};
		String[] epitaphsSatiety = {$.$("Из-за хронического недоедание"), $.$("Заморив себя голодом"), $.$("Заболев дистрофией")};
		String[] epitaphsEnergy = {$.$("Не справившись с затяжной депрессией"), $.$("«Сгорев на работе»"), $.$("Беспечно забыв про отдых")};
		String[] epitaphsHealth = {$.$("Из-за врачебной ошибки и неправильно поставленного диагноза"), 
				$.$("Понадеявшись на нетрадиционную медицину и исцеление «чудесной водой»"), $.$("Запустив своё заболевание до крайности")};
		String[] epitaphs = {$.$(" %username% отдал богу душу."), $.$(" %username% отправился к праотцам."), 
				$.$(" %username% приказал долго жить."),  $.$(" %username% дал дуба."), 
				$.$(" %username% сыграл в ящик."), $.$(" %username% хватил Кондрата.")};
		
		// Without a character, a fixed cause is joined to the first closing phrase.
		if (app.character == null) return String.format($.$("По неизвестной причине%s"), epitaphs[0]);
		
		String eps = "";
		
		// A failure of type fnDeath is consumed by switching it to fnComplete, so a later call
		// falls through to the stat checks.
		if (app.character.stateLegal.failType == LegalFailType.fnDeath) {
			app.character.stateLegal.failType = LegalFailType.fnComplete;
			eps = epitaphsfnDeath[random.nextInt(3)%3];
		} else {
			// Satiety is checked before energy, and energy before health. If none is negative, eps
			// stays empty and only the closing phrase, which begins with a space, is returned. The
			// %username% placeholder is returned unchanged.
			if (app.character.satiety.getSatiety() < 0) 
				eps = epitaphsSatiety[random.nextInt(3)%3];
			else
			if (app.character.energy.getEnergy() < 0) 
				eps = epitaphsEnergy[random.nextInt(3)%3];
			else
			if (app.character.health.getHealth() < 0) 
				eps = epitaphsHealth[random.nextInt(3)%3];
		}
		return eps + epitaphs[random.nextInt(6)%6];
	}
	
	private String getTimeLive() {
		// Without a character the date line is left blank.
		if (app.character == null) return "";
		return 	AppUtils.DateFmt(app.character.startGame.getTime()) + " - " + AppUtils.DateFmt(app.character.calendar.getTime());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.death);
	    
	    app = (App) getApplicationContext();
	    app.pause();
	    
		tvEpitaph = (TextView) findViewById(R.id.tvEpitaph);
		tvEpitaph.setText(getEpitaph());
		
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvDate.setText(getTimeLive());
		
		btnNewGame = (Button) findViewById(R.id.btnNewGame);
		btnNewGame.setOnClickListener(this);
		btnNewGame.setText($.$("Ещё один шанс"));
	    
		AppUtils.setAdMob(this);		
	}

	@Override
	public void finish() {
		// Because finish() is overridden, leaving this screen in any way that calls finish() goes
		// back to the main screen. CLEAR_TOP removes the activities above that screen from the
		// stack.
		Intent mainIntend = new Intent(getApplicationContext(), SimulatorItFull.class);
		mainIntend.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntend);

		super.finish();
	}

	@Override
	public void onClick(View v) { finish(); }
}
