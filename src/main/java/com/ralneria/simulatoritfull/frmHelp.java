/*
 * Shows a static help screen. onCreate loads the help layout and labels the back button. It then
 * builds one HTML string from fragments, each passed through $.$, and renders it in the TextView
 * with Html.fromHtml. The activity handles its own button clicks, and the back button closes it.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class frmHelp extends Activity implements View.OnClickListener{
    
    Button btnBack;
    TextView tvHelp;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        // находим элементы
        btnBack = (Button) findViewById(R.id.btnBack);
        // findViewById can only find these views because setContentView ran on the line above;
        // with the order swapped, both lookups would return null.
        tvHelp = (TextView) findViewById(R.id.tvHelp);
        // запишем текст на экран
        btnBack.setText($.$("Назад"));
        // The activity itself is the listener, and onClick compares the clicked view by reference
        // with btnBack, so clicks from any other view routed here do nothing.
        btnBack.setOnClickListener(this);
        // The <b> and <br> markup sits inside the strings given to $.$, so the bold headings and
        // line breaks appear only if the values $.$ returns still contain those tags.
        String resText = $.$("<b>Цель игры:</b><br>") +
        $.$("Создать корпорацию и обогнать Apple по капитализации, купить квантовый компьютер, пройти все хакерские турниры, открыть все шутки : )<br><br>") +
        $.$("<b>Голод и усталость:</b><br>") +
        $.$("Не забывайте кормить и отдыхать, иначе персонаж может погибнуть от голода или усталости.<br>") +
        $.$("Для того что бы покормить или отдохнуть кликните по индикатору голода или усталости.<br><br>") +
        $.$("<b>Транспорт и Недвижимость:</b><br>") +
        $.$("Покупайте транспорт/недвижимость они замедляют голод/усталость.<br>") +
        $.$("С каждым апгрейдом недвижимости или транспорта, скорость голода или усталости снижается на 7%.<br>") +
        $.$("После покупки замка в Шотландии, частного самолета и корпорации, вам больше не нужно кормить и отдыхать.<br><br>") +
        $.$("<b>Бизнес:</b><br>") +
        $.$("Сначала вы покупаете корпорацию, а потом расширяете. Чем больше расширяете тем больше дохода с неё и выше её капитализация.<br>") +
        $.$("Постепенно вы можете обогнать по капитализации Apple. Смотрите графики на Фондовой бирже!<br><br>") +
        $.$("<b>Страховая компания:</b><br>") +
        $.$("Страхование не сохраняется между играми, но каждый раз его можно активировать снова.<br>") +
        $.$("После использования страхования его нужно активировать снова.<br>") +
        $.$("Страхование жизни защищает от гибели из-за голода, переутомления и потери здоровья, но не спасает от других несчастных случаев.<br>") +
        $.$("Страхование имущества защищает от потери недвижимости, транспорта и бизнеса.<br>") +
        $.$("Банковское страхование защищает от потери денег находящихся на банковском счете, но не спасает от потери наличных.<br><br>") +
        $.$("<b>Хакерские турниры:</b><br>") +
        $.$("В каждом турнире 15 вопросов, нужно правильно ответить как минимум на 12 вопросов что бы одержать победу.<br>") +
        $.$("Во время турнира уровень голода и усталости не останавливается, это своеобразный ограничитель времени турнира, будьте внимательны иначе персонаж может погибнуть!<br><br>") +
        $.$("<b>P.S.</b><br><br>") +
        $.$("Шутки можно скопировать длительным нажатием : )<br>");
        // Html.fromHtml turns <b> into bold spans and <br> into line breaks, so the TextView shows
        // formatted text rather than raw tags.
        tvHelp.setText(Html.fromHtml(resText));
    }

    public void onClick(View v) {
        if (v == btnBack)
        {
            // finish closes this screen and returns to the activity below it in the back stack.
            finish();
        }
    }
}
