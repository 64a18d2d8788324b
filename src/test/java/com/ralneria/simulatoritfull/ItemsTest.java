/*
 * Drives the game screen through Robolectric: each test starts a game with some extra money, opens
 * the list behind one row of a category tab, taps an item by its visible label, then checks the
 * character, the balance and the latest toast. The inherited helpers do the screen steps, and play
 * and row keep the current game and hero in two fields so each test only names what it taps. Time
 * moves by calling DoDay on the hero directly, so monthly pay, billing and timed actions are
 * checked without driving the screen.
 */
package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralneria.simulatoritfull.graphview.BarGraphView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 12 to 31: each row of the game screen opens its list, and a tap there does its work.
 */
public class ItemsTest extends GameTest {

    /**
     * Set by play to the character of the game it just started, as read from app after newGame.
     */
    Character hero;
    SimulatorActivity game;

    /**
     * Adds dollars on top of the starting balance, so play(0) leaves 33.333333 and play(100)
     * leaves 133.333333, the figures the money assertions start from.
     */
    void play(double dollars) {
        game = newGame();
        hero = app.character;
        hero.money.DoHigher(dollars);
    }

    <T extends Activity> T row(DispCategory category, Displayed row) {
        // Opens the list screen behind one row of a category tab in the current game; the screen
        // type is taken from the variable the result is assigned to.
        return openRow(game, category, row);
    }

    /**
     * Satiety is lowered first so the full CountCalories gain can show; the meal takes 6.67 off
     * the starting balance.
     */
    @Test
    public void eatRaisesSatietyForItsPrice() {
        play(0);
        hero.satiety.DoLower(0.5);
        double satiety = hero.satiety.getSatiety();
        tapItem(row(DispCategory.dcGeneral, hero.satiety), "Пожрать шаурму");
        assertEquals(33.333333 - 6.67, hero.money.getMoney(), 1e-6);
        assertEquals(satiety + Food.fdShaurma.CountCalories(), hero.satiety.getSatiety(), 1e-9);
    }

    /**
     * Energy is lowered first so the whole CountFun gain shows; the beer costs exactly its Price.
     */
    @Test
    public void funRaisesMood() {
        play(0);
        hero.energy.DoLower(1);
        double energy = hero.energy.getEnergy();
        tapItem(row(DispCategory.dcGeneral, hero.energy), "Попить пива");
        assertEquals(energy + Fun.fnBeer.CountFun(), hero.energy.getEnergy(), 1e-9);
        assertEquals(33.333333 - Fun.fnBeer.Price(), hero.money.getMoney(), 1e-6);
    }

    /**
     * Health is cut to half its maximum so self-treatment has room to work; only a rise is
     * asserted, but the charge must be exactly the therapy's Price.
     */
    @Test
    public void therapyRestoresHealth() {
        play(100);
        hero.health.DoLower(hero.health.getMaxHealth() / 2);
        double health = hero.health.getHealth();
        tapItem(row(DispCategory.dcGeneral, hero.health), "Заниматься самолечением");
        assertTrue(hero.health.getHealth() > health);
        assertEquals(133.333333 - Therapy.tpSelfMed.Price(), hero.money.getMoney(), 1e-6);
    }

    /**
     * The bitcoin action is refused while no legal action has run yet; the idle action is then
     * accepted with its toast and must be over, back to leNone, after UpgradeTime calls to DoDay.
     */
    @Test
    public void legalActionRunsItsDaysThenEnds() {
        play(0);
        frmItemSelect legal = row(DispCategory.dcGeneral, hero.stateLegal);
        tapItem(legal, "Барыжить биткойнами"); // locked until a first action
        assertEquals(LegalEvents.leNone, hero.stateLegal.current);
        tapItem(legal, "Лениво сидеть перед зомбоящиком");
        assertTrue(toastText().startsWith("Выбирая светлую сторону"));
        assertEquals(LegalEvents.leGrazhdanin, hero.stateLegal.current);
        for (int day = 0; day < LegalEvents.leGrazhdanin.UpgradeTime(); day++)
            hero.DoDay();
        assertEquals(LegalEvents.leNone, hero.stateLegal.current);
    }

    /**
     * Salary is paid only at month end and in proportion to the days held: a courier job taken on
     * the game's first day earns Price * 30 / 31 after the thirtieth DoDay.
     */
    @Test
    public void jobIsTakenAndPaysAtMonthEnd() {
        play(0);
        tapItem(row(DispCategory.dcBank, hero.job), "Курьер");
        assertEquals(Jobs.joCourier, hero.job.current);
        double money = hero.money.getMoney();
        // Day runs from 1 to 30 and the check covers days 1 to 29, so the balance must stay flat
        // until the pay lands on the thirtieth step.
        for (int day = 1; day < 31; day++) {
            hero.DoDay();
            if (day < 30)
                assertEquals(money, hero.money.getMoney(), 1e-9);
        }
        assertEquals(money + Jobs.joCourier.Price() * 30 / 31, hero.money.getMoney(), 1e-6);

        for (int day = 0; day < 10; day++) // to 10.02.2000, in a month of 29 days
            hero.DoDay();
        // Two courses and enough IT experience for sitUser are granted by hand so the operator job
        // passes its requirements.
        hero.course.upgraded.add(Courses.csWindows);
        hero.course.upgraded.add(Courses.csOffice);
        hero.stateIT.DoHigher(StatesIT.sitUser.stateToExp());
        money = hero.money.getMoney();
        // Switching jobs mid-month settles the old job at once for the days it was held, 10 of a
        // 29-day month.
        tapItem(row(DispCategory.dcBank, hero.job), "Оператор ПК");
        assertEquals(Jobs.joOperatorPC, hero.job.current);
        assertEquals(money + Jobs.joCourier.Price() * 10 / 29, hero.money.getMoney(), 1e-6);
        // The remaining 19 days close the month and pay the new job 19 / 29 of its Price on top of
        // that settlement.
        for (int day = 0; day < 19; day++)
            hero.DoDay();
        assertEquals(money + (Jobs.joCourier.Price() * 10 + Jobs.joOperatorPC.Price() * 19) / 29, hero.money.getMoney(), 1e-6);
    }

    /**
     * A freelance gig runs for its UpgradeTime days, then frees the slot back to wsNone and pays;
     * only a rise in money is checked.
     */
    @Test
    public void freelanceGigPaysWhenDone() {
        play(0);
        tapItem(row(DispCategory.dcBank, hero.freelance1), "Переустановить знакомому ОС");
        assertEquals(Works.wsAdminLvl1, hero.freelance1.current);
        double money = hero.money.getMoney();
        for (int day = 0; day < Works.wsAdminLvl1.UpgradeTime(); day++)
            hero.DoDay();
        assertEquals(Works.wsNone, hero.freelance1.current);
        assertTrue(hero.money.getMoney() > money);
    }

    /**
     * Amounts typed in rubles are stored divided by 30: depositing 300 reads 10 and withdrawing
     * 150 leaves 5, while the detail line shows the ruble figure.
     */
    @Test
    public void bankDepositsWithdrawsAndLends() {
        play(0);
        frmBank bank = row(DispCategory.dcBank, hero.bank);
        EditText amount = bank.findViewById(R.id.edMoney);
        bank.findViewById(R.id.btnToBank).performClick(); // empty: nothing
        assertEquals(0, hero.bank.deposit.getMoney(), 0);
        amount.setText("300");
        bank.findViewById(R.id.btnToBank).performClick();
        assertEquals(10, hero.bank.deposit.getMoney(), 1e-9);
        assertTrue(text(bank, R.id.tvDetail).contains("На вашем счёте: 300 руб."));
        amount.setText("150");
        bank.findViewById(R.id.btnFromBank).performClick();
        assertEquals(5, hero.bank.deposit.getMoney(), 1e-9);
        // All-in empties the cash and all-out then empties the deposit.
        bank.findViewById(R.id.btnToBankAll).performClick();
        assertEquals(0, hero.money.getMoney(), 1e-9);
        bank.findViewById(R.id.btnFromBankAll).performClick();
        assertEquals(0, hero.bank.deposit.getMoney(), 1e-9);

        amount.setText("100");
        bank.findViewById(R.id.btnFromBank).performClick(); // no job, no credit
        assertTrue(toastText().startsWith("Кредиты безработным не выдаем."));
        // Any job lifts the refusal; 100 rubles arrive as 100 / 30.0 of credit.
        hero.job.current = Jobs.joCourier;
        bank.findViewById(R.id.btnFromBank).performClick();
        assertEquals(100 / 30.0, hero.bank.credit.getMoney(), 1e-9);

        // With text that parses to no number, both transfer buttons must leave credit, deposit and
        // cash exactly as they were.
        double money = hero.money.getMoney();
        amount.setText("");
        amount.getText().append("."); // the field takes digits alone: nothing to parse
        bank.findViewById(R.id.btnToBank).performClick();
        bank.findViewById(R.id.btnFromBank).performClick();
        assertEquals(100 / 30.0, hero.bank.credit.getMoney(), 1e-9);
        assertEquals(0, hero.bank.deposit.getMoney(), 1e-9);
        assertEquals(money, hero.money.getMoney(), 0);

        app.resume(); // the game screen had the focus
        // app.isResume follows the bank window's focus in both directions.
        bank.onWindowFocusChanged(false);
        assertFalse(app.isResume());
        bank.onWindowFocusChanged(true);
        assertTrue(app.isResume());

        // A bank screen destroyed without finish(), as Android does on a rotation, must drop out
        // of the refresh, so its detail no longer shows the new balance.
        ActivityController<frmBank> rotated = Robolectric.buildActivity(frmBank.class).setup();
        rotated.pause().stop().destroy(); // without finish()
        hero.money.DoHigher(1);
        GameScreenTest.refresh();
        assertFalse(text(rotated.get(), R.id.tvDetail).contains(hero.money.getMoneyFmt()));
    }

    /**
     * play adds exactly the home's Price, so the purchase just fits; buying it also toasts that
     * the need for food is lowered.
     */
    @Test
    public void homeIsBought() {
        play(Home.hmBungalo.Price());
        tapItem(row(DispCategory.dcBank, hero.realty), "Бунгало");
        assertEquals(Home.hmBungalo, hero.realty.current);
        assertTrue(toastText().startsWith("Потребность в еде снижена на:"));
    }

    @Test
    public void transportIsBought() {
        play(Auto.auBicycle.Price());
        tapItem(row(DispCategory.dcBank, hero.transport), "Велосипед");
        assertEquals(Auto.auBicycle, hero.transport.current);
    }

    /**
     * The club stays refused until stateLegal holds the karma of slVolonter. After both purchases
     * the balance is back to 33.333333, so each one cost exactly its Price and the refused tap
     * took nothing.
     */
    @Test
    public void businessIsBoughtAndExpanded() {
        play(Biz.bzKiosk.Price() + Biz.bzClub.Price());
        frmItemSelect business = row(DispCategory.dcBank, hero.business);
        tapItem(business, "Открыть ларек");
        assertEquals(Biz.bzKiosk, hero.business.current);
        tapItem(business, "Открыть интернет-кафе"); // needs a volunteer's karma
        assertEquals(Biz.bzKiosk, hero.business.current);
        hero.stateLegal.DoHigher(StatesLegal.slVolonter.stateToKarma());
        tapItem(business, "Открыть интернет-кафе");
        assertEquals(Biz.bzClub, hero.business.current);
        assertEquals(33.333333, hero.money.getMoney(), 1e-6);
    }

    /**
     * The list holds three policies. Life insurance activates on the first tap, and a second tap
     * only toasts that it is already active. Property insurance adds a trailing * to the detail,
     * and bank insurance removes it.
     */
    @Test
    public void insurancePolicyActivatesAfterTheAdAndSavesLife() {
        play(0);
        frmItemSelect insurance = row(DispCategory.dcBank, hero.insurance);
        assertEquals(3, insurance.getListView().getAdapter().getCount());
        tapItem(insurance, "Страхование жизни");
        assertTrue(hero.insurance.IsActivated(Insurances.srLive));
        tapItem(insurance, "Страхование жизни");
        assertEquals("Вы уже активировали «Страхование жизни»", toastText());
        tapItem(insurance, "Страхование имущества");
        assertTrue(hero.insurance.getDetail().endsWith("*"));
        tapItem(insurance, "Банковское страхование");
        assertFalse(hero.insurance.getDetail().endsWith("*"));

        tab(game, DispCategory.dcGeneral); // its refresh shows the notices
        // With satiety emptied, two days pass. The life policy must then toast the near-death
        // notice, return satiety to about a fifth of its maximum within three days' worth of food,
        // and be used up.
        hero.satiety.DoLower(hero.satiety.getSatiety());
        hero.DoDay();
        hero.DoDay();
        GameScreenTest.refresh();
        assertTrue(toastText(), toastText().startsWith("Вы чуть не погибли от голода!"));
        assertEquals(hero.satiety.getMaxSatiety() * 0.2, hero.satiety.getSatiety(), hero.satiety.getFoodInDay() * 3);
        assertFalse(hero.insurance.IsActivated(Insurances.srLive));
    }

    /**
     * Without a corporation, the exchange screen toasts a refusal and finishes at once; with
     * bzCorporation set, its title names the player's corporation.
     */
    @Test
    public void exchangeChartsCompaniesAndTheCorporation() {
        play(0);
        frmGraph none = row(DispCategory.dcBank, hero.exchange);
        assertEquals("Сначала нужно основать корпорацию!", toastText());
        assertTrue(none.isFinishing());

        hero.business.current = Biz.bzCorporation;
        frmGraph graph = row(DispCategory.dcBank, hero.exchange);
        assertTrue(text(graph, R.id.tvName).contains("Ваша корпорация"));
        // The chart is the first child of graphLayout. It is laid out and drawn on an 800 by 400
        // bitmap so ShadowCanvas records each rectangle.
        BarGraphView bars = (BarGraphView) ((RelativeLayout) graph.findViewById(R.id.graphLayout)).getChildAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888));
        bars.layout(0, 0, 800, 400);
        bars.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // One rectangle per value of Companies plus one more, and the first one drawn must carry
        // the Color of the company named in the next assertion.
        assertEquals(Companies.values().length + 1, drawn.getRectPaintHistoryCount());
        assertEquals(Companies.cmApple.Color(), drawn.getDrawnRect(0).paint.getColor());
    }

    /**
     * DDR memory needs the Pentium 4, and an HDD tier cannot be skipped. The network is billed
     * once a month: 31 calls to DoDay take exactly one NET.netADSL.Price.
     */
    @Test
    public void pcPartsAreUpgradedAndNetworkBilledMonthly() {
        play(1000);
        tapItem(row(DispCategory.dcPC, hero.pc.ram), "DDR 128 Mb"); // needs a Pentium 4
        assertFalse(hero.pc.ram.upgraded.contains(RAM.ramDDR128));
        // An Athlon XP is put into the upgraded CPUs for the HDD tap and removed right after, so
        // the later Pentium 4 purchase starts from the earlier set.
        hero.pc.cpu.upgraded.add(CPU.cpuAthlonXP);
        tapItem(row(DispCategory.dcPC, hero.pc.hdd), "HDD 80 GB"); // a tier skipped
        assertEquals("Требуется: HDD 40 GB", toastText());
        hero.pc.cpu.upgraded.remove(CPU.cpuAthlonXP);
        tapItem(row(DispCategory.dcPC, hero.pc.cpu), "Системный блок с Intel Pentium 4");
        tapItem(row(DispCategory.dcPC, hero.pc.ram), "DDR 128 Mb");
        assertTrue(hero.pc.ram.upgraded.contains(RAM.ramDDR128));
        tapItem(row(DispCategory.dcPC, hero.pc.net), "ADLS 256 kbit/s");
        double money = hero.money.getMoney();
        for (int day = 0; day < 31; day++)
            hero.DoDay();
        assertEquals(money - NET.netADSL.Price(), hero.money.getMoney(), 1e-6);
    }

    /**
     * The Pentium 4 is put into the upgraded CPUs directly, without paying, before the three
     * purchases are checked.
     */
    @Test
    public void softwareIsBought() {
        play(1000);
        hero.pc.cpu.upgraded.add(CPU.cpuPentium4);
        tapItem(row(DispCategory.dcSoft, hero.soft.os), "Windows 98");
        tapItem(row(DispCategory.dcSoft, hero.soft.antivir), "Avast");
        tapItem(row(DispCategory.dcSoft, hero.soft.dev), "XSpider");
        assertEquals("Windows 98", hero.soft.os.current.Name());
        assertEquals("Avast", hero.soft.antivir.current.Name());
        assertEquals(Dev.devXSpider, hero.soft.dev.current);
    }

    /**
     * The latest dialog at the moment the games list opens is kept. A plain game raises energy
     * without opening a new dialog, while gmVirusWar asks first, and a positive answer starts an
     * ACTION_VIEW intent.
     */
    @Test
    public void gamesRaiseMoodAndTwoOfferTheStore() {
        play(1000);
        hero.energy.DoLower(1);
        double energy = hero.energy.getEnergy();
        frmItemSelect games = row(DispCategory.dcSoft, hero.soft.game);
        Dialog difficulty = ShadowDialog.getLatestDialog();
        tapItem(games, "Civilization");
        assertTrue(hero.energy.getEnergy() > energy);
        assertEquals(difficulty, ShadowDialog.getLatestDialog()); // no store offer

        tapItem(games, Game.gmVirusWar.Name());
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
    }

    /**
     * The college is refused with a toast until edPTU is finished. play adds exactly its Price,
     * and after UpgradeTime days edPTU moves into education.upgraded.
     */
    @Test
    public void educationStartsAndEnds() {
        play(Educations.edPTU.Price());
        frmItemSelect education = row(DispCategory.dcEduc, hero.education);
        tapItem(education, "Колледж");
        assertEquals("Сначала нужно закончить училище", toastText());
        tapItem(education, "Училище");
        assertEquals(Educations.edPTU, hero.education.current);
        for (int day = 0; day < Educations.edPTU.UpgradeTime(); day++)
            hero.DoDay();
        assertTrue(hero.education.upgraded.contains(Educations.edPTU));
    }

    @Test
    public void courseIsTaken() {
        play(Courses.csWindows.Price());
        tapItem(row(DispCategory.dcEduc, hero.course), "Основы работы в ОС Windows");
        assertEquals(Courses.csWindows, hero.course.current);
    }

    @Test
    public void bookIsRead() {
        play(100);
        tapItem(row(DispCategory.dcEduc, hero.book), "Microsoft Windows 7. Руководство пользователя");
        assertEquals("Microsoft Windows 7. Руководство пользователя", hero.book.current.Name());
    }

    /**
     * The joke list starts with only the buy row; buying appends a row showing the first entry of
     * Joke.JOKE_LIST_RU.
     */
    @Test
    public void nextJokeIsBoughtAndRevealed() {
        play(0);
        frmItemSelect jokes = row(DispCategory.dcFunny, hero.joke);
        ListView list = jokes.getListView();
        assertEquals(1, list.getAdapter().getCount());
        tapItem(jokes, "Еще одна шутка");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(Joke.JOKE_LIST_RU[0], ((Item) list.getAdapter().getItem(1)).Name());
    }

    /**
     * Two mistakes still win the yard cup: the test screen finishes, clYard is recorded and a
     * congratulation toast shows. Row 1 of the funny tab then builds its two cup images from cup12
     * and cupi22.
     */
    @Test
    public void hackerCupIsWonWithTwoMistakes() {
        play(0);
        frmTest test = playYardCup(game, 2);
        assertTrue(test.isFinishing());
        assertTrue(hero.cup.upgraded.contains(CupLevels.clYard));
        assertTrue(toastText().startsWith("Поздравляем вы победили"));
        View cupRow = tab(game, DispCategory.dcFunny).getListView().getAdapter().getView(1, null, null);
        assertEquals(R.drawable.cup12, shadowOf(((ImageView) cupRow.findViewById(R.id.imCup1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cupi22, shadowOf(((ImageView) cupRow.findViewById(R.id.imCup2)).getDrawable()).getCreatedFromResId());
    }
}
