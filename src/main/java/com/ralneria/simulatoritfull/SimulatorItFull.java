/*
 * Main menu activity. On creation it pauses the shared App state. It then drops a dead character,
 * or loads the last save when no character is in memory, and wires every menu button and the
 * rating bar to this activity as listener. Launches are counted in HelperDB to decide whether the
 * rating prompt shows. New games go through a difficulty dialog that calls App.newGame before
 * opening SimulatorActivity. Save and load open frmSaveLoad with a SaveLoadCmd ordinal, and a
 * successful load reopens SimulatorActivity.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class SimulatorItFull extends Activity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
      
	/**
	 * Application-wide state shared with the other activities; its character field decides whether
	 * a game can be resumed.
	 */
	App app;
	
	ImageView imLogo;
    Button btnNewGame;
    Button btnHelp;
    Button btnResume;
    Button btnSave;
    Button btnLoad;
    Button btnSimHomeless;
    RatingBar ratingBar;
    TextView tvRating;    
    /**
     * Registry keys in HelperDB: the launch counter and the flag set once the user has rated.
     */
    private final String KEY_NUMBERS_START = "NUMBER_STARTS";
    private final String KEY_ALREADY_VOTED = "ALREADY_VOTED"; 
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        $.defaultLang();
        app = (App)getApplicationContext();

        app.pause(); 
        // A dead character is discarded so Resume stays hidden; otherwise, when nothing is in
        // memory, the last save slot is loaded.
        if (app.isDeath()) app.character = null;
        else if (app.character == null) app.load(this, App.ID_LAST_SAVE);
        
        imLogo = (ImageView)findViewById(R.id.imLogo);
        btnNewGame = (Button)findViewById(R.id.btnNewGame);
        btnHelp = (Button)findViewById(R.id.btnHelp);
        btnResume = (Button)findViewById(R.id.btnResume);        
        btnSave = (Button)findViewById(R.id.btnSave);
        btnLoad = (Button)findViewById(R.id.btnLoad);
        btnSimHomeless = (Button)findViewById(R.id.btnSimHomeless);
        ratingBar = (RatingBar)findViewById(R.id.rating);
        tvRating = (TextView)findViewById(R.id.tvRating);
        btnNewGame.setOnClickListener(this);
        btnResume.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnLoad.setOnClickListener(this);
        btnSimHomeless.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
        // Captions go through $.$, so $.defaultLang() must already have run above.
        btnNewGame.setText($.$("Новая игра"));
        btnResume.setText($.$("Продолжить"));
        btnHelp.setText($.$("Помощь"));
        btnSave.setText($.$("Сохранить"));
        btnLoad.setText($.$("Загрузить"));
        btnSimHomeless.setText($.$("Симулятор Бездомного"));
        tvRating.setText($.$("Оцените игру"));
        // the rating prompt appears from the sixth start until the user has voted
        HelperDB dbHelper = new HelperDB(this);
		// countStart is read before this launch's increment: on the sixth launch it reads 5, so
		// countStart>=5 holds and the prompt shows unless voted is true.
		int countStart = dbHelper.getRegisterValueI(KEY_NUMBERS_START, 0);		
		dbHelper.setRegisterValue(KEY_NUMBERS_START, countStart+1);
		boolean voted = dbHelper.getRegisterValueB(KEY_ALREADY_VOTED, false);
		if (countStart>=5 && !voted) {
			tvRating.setVisibility(View.VISIBLE);
			ratingBar.setVisibility(View.VISIBLE);
		}
		else {
			tvRating.setVisibility(View.GONE);
			ratingBar.setVisibility(View.GONE);
		}
	}
    
    /**
     * A game can be resumed only while a character is in memory.
     */
    boolean resumeExists() {
      return (app.character != null);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Refreshed on each focus change rather than only in onCreate, because returning from
      // another activity can change app.character without recreating this one.
      if (resumeExists()) btnResume.setVisibility(View.VISIBLE);
      else btnResume.setVisibility(View.GONE);
      
      // The logo drawable must be an AnimationDrawable for this cast; it animates only while the
      // window has focus.
      AnimationDrawable frameAnimation = (AnimationDrawable) imLogo.getDrawable();
      if (hasFocus) frameAnimation.start();
      else frameAnimation.stop();
    }
      
    void startNewGame(Difficulty Df) {      
      // App.newGame runs first so the game state for difficulty Df exists before SimulatorActivity
      // opens.
      app.newGame(this, Df);
      Intent intent = new Intent();
      intent.setClass(SimulatorItFull.this, SimulatorActivity.class);
      startActivity(intent);      
    }
    
    /**
     * Shows a titleless dialog with a transparent window background and one button per difficulty;
     * each button starts the game at its level and then dismisses the dialog.
     */
    public void selectDifficultyAndStart() {
        final Dialog dialog = new Dialog(this);
        
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.difficulty);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        TextView tvSelectDifficulty = (TextView)dialog.findViewById(R.id.tvSelectDifficulty);
        Button btnEasy = (Button)dialog.findViewById(R.id.btnEasy);
        Button btnMedium = (Button)dialog.findViewById(R.id.btnMedium);
        Button btnHard = (Button)dialog.findViewById(R.id.btnHard);
        Button btnNightmare = (Button)dialog.findViewById(R.id.btnNightmare);
        
        btnEasy.setText($.$("Легко"));
        btnMedium.setText($.$("Нормально"));
        btnHard.setText($.$("Сложно"));
        btnNightmare.setText($.$("Ночной кошмар"));        
        tvSelectDifficulty.setText($.$("Выберите сложность"));
        
        btnEasy.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            startNewGame(Difficulty.dfEasy);
            dialog.dismiss();
          }  
        });
        
        btnMedium.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            startNewGame(Difficulty.dfMedium);
            dialog.dismiss();
          }  
        });
        
        btnHard.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            startNewGame(Difficulty.dfHard);
            dialog.dismiss();
          }  
        });
        
        btnNightmare.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
			startNewGame(Difficulty.dfNightmare);
            dialog.dismiss();
          }  
        });
        
        dialog.show();              
    }

	/**
	 * Dispatches by comparing the clicked view with the stored button references.
	 */
	public void onClick(View v) {
      if (v == btnNewGame) {
    	// Confirmation is asked only when a game could be resumed; the negative choice has no
    	// listener of its own.
    	if (resumeExists()) {
	      AppUtils.YesNoDialog(this, $.$("Вы действительно хотите начать новую игру?"), new View.OnClickListener() {
	        public void onClick(View v) {
	          selectDifficultyAndStart();
	        }
	     }, null, $.$("Да"), $.$("Нет"));
    	}
    	else selectDifficultyAndStart();
      }
      else if (v == btnResume) {
        if (!resumeExists()) selectDifficultyAndStart();                   	  
                    	  
        Intent intent = new Intent();
        intent.setClass(SimulatorItFull.this, SimulatorActivity.class);
        startActivity(intent);
      }
      else if (v == btnHelp) {
    	Intent intent = new Intent();
    	intent.setClass(SimulatorItFull.this, frmHelp.class);
    	startActivity(intent);
      }
      else if (v == btnSave) {
    	Intent intent = new Intent();
    	intent.setClass(SimulatorItFull.this, frmSaveLoad.class);
    	// frmSaveLoad gets the command as an int ordinal under the SaveLoadCmd class name key, so
    	// reordering that enum changes the command sent.
    	intent.putExtra(SaveLoadCmd.class.getName(), SaveLoadCmd.cmdSave.ordinal());
    	startActivity( intent );	
      }
      else if (v == btnLoad) {
        Intent intent = new Intent();
	    intent.setClass(SimulatorItFull.this, frmSaveLoad.class);
	    intent.putExtra(SaveLoadCmd.class.getName(), SaveLoadCmd.cmdLoad.ordinal());
	    // Started for a result so onActivityResult can open the game after a successful load.
	    startActivityForResult( intent, App.ID_LOAD_GAME ); 
      }
      else if (v == btnSimHomeless) {
        AppUtils.YesNoDialog(this, $.$("Установить игру «Симулятор Бездомного»?\n(бесплатно)"), new View.OnClickListener() {
          public void onClick(View v) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralneria.simulatorhomeless"));
            startActivity(goToMarket);            	
          }
        }, null, $.$("Да"), $.$("Нет"));      
      }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a load request that ended with App.ID_LOAD_OK opens the game; any other result
        // leaves the menu showing.
        if ((requestCode == App.ID_LOAD_GAME) && (resultCode == App.ID_LOAD_OK)) {
 	      Intent intent = new Intent();
 	      intent.setClass(SimulatorItFull.this, SimulatorActivity.class);
 	      startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The first rating change hides the bar and stores the vote flag, so the prompt stays
		// hidden on later launches.
		if (ratingBar == this.ratingBar) {
			this.ratingBar.setVisibility(View.GONE);
			tvRating.setText($.$("Спасибо за Вашу оценку!"));
			HelperDB dbHelper = new HelperDB(this);
			dbHelper.setRegisterValue(KEY_ALREADY_VOTED, true);
			// Ratings of 4 or more open the store page; any exception from starting that intent,
			// such as no app able to handle it, is caught and ignored.
			if (rating>=4) {
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(App.URI_MARKET));
					startActivity(goToMarket);
				} 
				catch (Exception e) {}
			}
		}		
	}
    
}
