/*
 * Shows the end-of-game screen. It pauses the app, records the end date, draws fireworks and lists
 * six grades with one highlighted from the game's length. The back button is revealed after a
 * delay, and finish() resumes the app. onPause stops the firework thread.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class frmVictory extends Activity implements View.OnClickListener {
    App app;
    Handler handler;
    Button btnBack;
    TextView tvDetail;

    int getPlayGradeInd() {
        // Years between startGame and endGame are divided by the difficulty's victory rate, so
        // endGame must be set first. For example, 95 years at rate 1.0 gives 95 and index 1.
        double period = AppUtils.getDiffYears(app.character.startGame, app.character.endGame) / app.character.difficulty.getVictoryRate();
        // A shorter scaled period gives a lower index, so it picks an earlier entry of the grade
        // array in onCreate.
        if (period < 90)
            return 0;
        else if (period < 100)
            return 1;
        else if (period < 110)
            return 2;
        else if (period < 120)
            return 3;
        else if (period < 130)
            return 4;
        else return 5;
    }

    private FireworkView firework;

    private void showButton() {
        handler = new Handler();
        // The button is made visible only after 10000 ms; its state before that comes from the
        // layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Button) findViewById(R.id.btnBack)).setVisibility(View.VISIBLE);
            }
        }, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.victory);
        String[] grade = new String[]{$.$("Высший разум"), $.$("Гений"), $.$("Профи"), $.$("Знаток"), $.$("Ученик"), $.$("Новичок")};
        showButton();
        app = (App) this.getApplicationContext();
        // Paired with app.resume() in finish(), so the game stays paused while this screen is
        // open.
        app.pause();
        tvDetail = (TextView) findViewById(R.id.tvDetail);
        btnBack = (Button) findViewById(R.id.btnBack);
        firework = new FireworkView(this);
        ((LinearLayout) findViewById(R.id.surface)).addView(firework);
        btnBack.setOnClickListener(this);
        btnBack.setText($.$("Назад"));
        // The live calendar is cloned so that later changes to it do not move endGame.
        app.character.endGame = (Calendar) app.character.calendar.clone();
        String s = $.$("Поздравляем!<br>Вы прошли игру! И возглавили самую величайшую, грандиозную, успешную, колоссальную корпорацию в мире!<br>");
        String s1 = $.$("<b><font color=yellow>«Вы Император IT»<br>«Программист вселенной»<br>«Бог компьютерщиков»</font></b>");
        // In landscape the three title lines are joined with spaces.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            s1 = s1.replaceAll("<br>", " ");
        s += s1;
        s += $.$("<br><br>Уровень прохождения:<br>");
        int ind = getPlayGradeInd();
        for (int i = 0; i < grade.length; i++) {
            if (i == ind)
                s += "<b><font color=yellow>«" + grade[i] + "»</font></b><br>";
            else
                s += "<small>«" + grade[i] + "»</small><br>";
        }
        tvDetail.setText(Html.fromHtml(s));
    }

    @Override
    protected void onPause() {
        // The firework drawing thread is paused and told to stop whenever the screen leaves the
        // foreground.
        firework.getThread().pause();
        firework.getThread().setRunning(false);
        super.onPause();
    }

    @Override
    public void finish() {
        app.resume();
        super.finish();
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            finish();
        }
    }
}
