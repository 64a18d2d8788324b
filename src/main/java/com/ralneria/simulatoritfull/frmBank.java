/*
 * Shows the player's bank screen and moves money between cash and the bank when a button is
 * clicked. The screen lists cash, any deposit or debt, the approved credit and the fixed rates.
 * onCreate wires the buttons, builds a Runnable that calls update(), and runs update() once. From
 * then on update() reposts itself every AppUtils.REFRESH_INTERVAL until finish() or onDestroy()
 * drops the handler. The ActivityState field records whether this screen paused the App, so a
 * resume only undoes a pause made here.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class frmBank extends Activity implements View.OnClickListener {
	App app; 
	
	TextView tvDetail;
	EditText edMoney;
	Button btnFromBankAll;
	Button btnToBankAll;
	Button btnFromBank;
	Button btnToBank;
	Button btnBack;
	
	/**
	 * Starts as asStart. asPause marks that this screen paused the App, and asFinish blocks any
	 * further pause once finish() has run.
	 */
	ActivityState state;
	
	private Handler refreshHandler;
	private Runnable updateRunnable;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.bank);
	    
	    state = ActivityState.asStart;
	    app = (App) getApplicationContext();
		// Entering the screen restarts the App if another screen left it paused.
		if (!app.isResume()) app.resume();
	    
	    tvDetail = (TextView) findViewById(R.id.tvDetail);
	    edMoney = (EditText) findViewById(R.id.edMoney);
	    btnFromBankAll = (Button) findViewById(R.id.btnFromBankAll);
	    btnToBankAll = (Button) findViewById(R.id.btnToBankAll);
	    btnFromBank = (Button) findViewById(R.id.btnFromBank);
	    btnToBank = (Button) findViewById(R.id.btnToBank);
	    btnBack = (Button) findViewById(R.id.btnBack);
	    
	    btnFromBankAll.setOnClickListener(this);
	    btnToBankAll.setOnClickListener(this);
	    btnFromBank.setOnClickListener(this);
	    btnToBank.setOnClickListener(this);
	    btnBack.setOnClickListener(this);
	    
	    btnFromBankAll.setText($.$("Взять всё"));
	    btnToBankAll.setText($.$("Положить всё"));
	    btnFromBank.setText($.$("Взять"));
	    btnToBank.setText($.$("Положить"));
	    btnBack.setText($.$("Назад"));
	    
		refreshHandler = new Handler();
		updateRunnable = new Runnable() {
		    public void run() {
		        update();
		    }
		};
		
	    update();
	    
	    AppUtils.setAdMob(this);
	}

	@Override
	public void finish() {
		// Set before super.finish() so that the onPause that follows skips app.pause().
		state = ActivityState.asFinish; 
		refreshHandler = null;
		updateRunnable = null;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Destroyed without finish(), e.g. on rotation: the refresh chain ends here too.
		if (refreshHandler != null) refreshHandler.removeCallbacks(updateRunnable);
		refreshHandler = null;
		updateRunnable = null;
		super.onDestroy();
	}
	
	/**
	 * Resumes only after a pause made by doPause(), so focus and resume events on a fresh screen
	 * do not call app.resume() again after onCreate.
	 */
	void doResume() {
		if (state == ActivityState.asPause) {
			app.resume();
			state = ActivityState.asResume;
		}
	}
	
	void doPause() {
		// A screen that is finishing, or in asNewIntend, leaves the App running.
		if ((state != ActivityState.asFinish) && (state != ActivityState.asNewIntend)) {
			app.pause();
			state = ActivityState.asPause;
		}
	}
	
	@Override
	protected void onResume() { doResume(); super.onResume(); }
	
	@Override
	protected void onPause() { doPause(); super.onPause(); }
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Losing focus to a dialog or overlay also pauses the game, and regaining it resumes.
		if (!hasFocus) doPause();
		else doResume();
	}
	
	@Override
	public void onClick(View v) {
		if (v == btnBack) finish();
		else
		if (v == btnFromBankAll) { app.character.bank.FromBankAll(); update(); }
		else
		if (v == btnToBankAll) { app.character.bank.ToBankAll(); update(); }
		else {
			// An empty field does nothing, not even a refresh of the text.
			if (edMoney.getText().toString().length() == 0) return; 
			// The typed amount is in the displayed currency and is divided by the current rate.
			// For example, 300 typed at a rate of 30 passes m = 10 to the bank.
			double m = Double.parseDouble(edMoney.getText().toString())/app.character.money.getCurrentDollarRate();
			
			if (v == btnFromBank) {
				try {
					// Any exception from FromBank is shown as a long warning toast with its
					// message. The field then keeps the typed text so it can be changed and
					// retried.
					app.character.bank.FromBank(m);
					edMoney.setText("");
				} catch (Exception ex) {
					AppUtils.ShowToast(this, new MessageOptions(ex.getMessage(), Toast.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning), app.character.logs, app.character.calendar);
				}
			} else if (v == btnToBank) {
				app.character.bank.ToBank(m);
				edMoney.setText("");
			}
			update();
		}
	}

	private void update() {
		// With no App or no character the method returns before postDelayed, so the refresh chain
		// stops here as well.
		if (app == null) return;
		if (app.character == null) return;
		String sAdd = "";
		Bank b = app.character.bank; 
		// A penalty date, when set, is shown first and appears together with whichever of the four
		// states below applies.
		if (b.credit.endMulctDate != null) {
			sAdd += String.format($.$("Вы оштрафованы за несвоевременное погашение кредита.\nБанк отказывает Вам в кредите до: %s\n"), AppUtils.DateFmt(b.credit.endMulctDate.getTime()));
		}
		// Only one of these is shown, in this priority: debt, deposit, a zero credit limit, or the
		// approved limit. A player with both debt and a deposit therefore sees only the debt.
		if (b.credit.getMoney() > 0) {
			sAdd += String.format($.$("\nЗадолженность: %s\nСрок погашения: %s\n"), 
					AppUtils.PriceFmt(b.credit.getMoney(), app.character.money.getCurrentDollarRate()),
					AppUtils.DateFmt(b.credit.enddate.getTime()));
		} else if (b.deposit.getMoney() > 0) {
			sAdd += String.format($.$("\nНа вашем счёте: %s\n"),  
					AppUtils.PriceFmt(b.deposit.getMoney(), app.character.money.getCurrentDollarRate()));
		} else if (b.credit.MaxPosible() == 0) {
			sAdd += $.$("\nКредиты безработным не выдаем.\nСначала устройтесь на работу.\n");
		} else {
			sAdd += String.format($.$("\nВам одобрен кредит: %s"),
					AppUtils.PriceFmt(b.credit.MaxPosible(), app.character.money.getCurrentDollarRate()));
		}
		
		// The deposit and credit rates shown are the constants 10 and 20 percent, not values read
		// from the bank.
		tvDetail.setText(sAdd +  
				String.format($.$("\nВаши наличные: %s\nСтавка по вкладам: %s\nСтавка по кредитам: %s\n"),
				AppUtils.PriceFmt(app.character.money.getMoney(), app.character.money.getCurrentDollarRate()),
				AppUtils.PercentFmt(10.0), 
				AppUtils.PercentFmt(20.0)));
		
		// update() reschedules itself every REFRESH_INTERVAL. finish() nulls the handler and
		// runnable, so the chain stops at the next run; onDestroy() also drops the queued run.
		if (refreshHandler != null && updateRunnable != null)
			refreshHandler.postDelayed(updateRunnable, AppUtils.REFRESH_INTERVAL);
	}	
}
