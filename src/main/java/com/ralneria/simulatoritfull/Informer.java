/*
 * Decides, once per update call, which single in-game notice the character should see, and stores
 * it in current for the caller to read. The constructor builds one InformerEvent per InformerType
 * in enum order, all stamped with the starting date, so each type stays muted for its wait period
 * from the start. update walks those events in that order and skips any still inside its wait. The
 * first event whose condition holds becomes current, gets a fresh lastDate and ends the pass; some
 * cases also change character state or play a warning sound. After a death notice has been shown,
 * the next update switches to a finish state and all later calls do nothing.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;

public class Informer {

    Character character;
    /**
     * Same Calendar object the character held at construction; every date comparison and every
     * lastDate stamp is taken from it.
     */
    Calendar calendar;
    /**
     * Snapshots of the IT and legal states as last reported. itStateIt and itStateLegal fire only
     * when the character's live state differs from these, and then refresh them, so each change is
     * announced once.
     */
    StatesIT stateIT;
    StatesLegal stateLegal;

    /**
     * One event per InformerType, in ordinal order, so index 0 is the itNone event; list order is
     * the check priority in update.
     */
    private ArrayList<InformerEvent> allInfo;
    /**
     * The notice chosen by the latest update, read by the caller; it falls back to the itNone
     * event when nothing fires.
     */
    InformerEvent current;

    public Informer(Character character) {
        this.character = character;
        calendar = character.calendar;

        stateIT = character.stateIT.getState();
        stateLegal = character.stateLegal.getState();

        allInfo = new ArrayList<>();

        for (InformerType type : InformerType.values()) {
            // Cloning gives each event its own date, so a later stamp on one event moves neither
            // the others nor the game calendar.
            allInfo.add(new InformerEvent(type, (Calendar) calendar.clone(), ""));
        }

        current = allInfo.get(0);
    }

    /**
     * The gap that AppUtils.getDiffInDays reports from lastDate to the calendar must exceed
     * getWaitDay; for a satiety event with a wait of 45, that means a gap of 46 or more.
     */
    boolean isValidDate(InformerEvent event) {
        return AppUtils.getDiffInDays(event.lastDate, this.calendar) > event.getWaitDay();
    }

    /**
     * Played only for the satiety, energy and health warnings; the player is released once the
     * sound ends.
     */
    void soundPanic(Activity activity) {
        MediaPlayer mp = MediaPlayer.create(activity, R.raw.panic);
        mp.setVolume(1f, 1f);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }

    void update(Activity activity) {

        // Without a character there is nothing to check, and current stays as it was.
        if (character == null) return;

        // окончание игры
        if (current.type == InformerType.itDeath) {
            // Rewrites the type of the itDeath event object itself, so the caller sees the death
            // notice for one update and itFinish from the next call on.
            current.type = InformerType.itFinish;
            return;
        }

        // Finish is terminal: every later update returns here and leaves current unchanged.
        if (current.type == InformerType.itFinish) {
            return;
        }

        // Each pass starts from the itNone event, so a notice from an earlier pass is not shown
        // again when no condition fires.
        current = allInfo.get(0);

        // выполняем нон стоп все типы проверки, приоритет
        for (InformerEvent event : allInfo) {

            // проверим давно ли выводили это событие
            if (!isValidDate(event)) continue;

            // Each firing case stamps lastDate and returns, so at most one event is chosen per
            // call, and types later in the list wait for a later pass.
            switch (event.type) {
                // нужно есть
                case itSatiety:
                    // Warns when satiety drops below 1.4 months of food use: with getFoodInMonth
                    // 100 the bar is 140, so 139 fires and 140 does not.
                    if (character.satiety.getSatiety() < character.satiety.getFoodInMonth() * 1.4f) {
                        event.lastDate = (Calendar) calendar.clone();
                        current = event;
                        soundPanic(activity);
                        return;
                    }
                    break;
                // нужен отдых, иначе переутомление
                case itEnergy:
                    // Applies the same 1.4 factor to the monthly rest need.
                    if (character.energy.getEnergy() < character.energy.getFunInMonth() * 1.4f) {
                        event.lastDate = (Calendar) calendar.clone();
                        current = event;
                        soundPanic(activity);
                        return;
                    }
                    break;
                // проверим здоровье
                case itHealth:
                    // Fires below 15% of maximum health, for example under 15 when the maximum is
                    // 100.
                    if (character.health.getHealth() < character.health.getMaxHealth() * 0.15f) {
                        event.lastDate = (Calendar) calendar.clone();
                        current = event;
                        soundPanic(activity);
                        return;
                    }
                    break;
                // обучение
                case itEducation:
                    // Fires on the day the education upgrade ends; the 3-day wait keeps the
                    // freshly stamped event from firing again that same day.
                    if (AppUtils.getDiffInDays(calendar, character.education.endUpgrate) == 0) {

                        event.lastDate = (Calendar) calendar.clone();

                        // Takes the name of the education in progress, or the last upgraded one
                        // when the current one is edNone.
                        if (character.education.current != Educations.edNone)
                            event.msg = character.education.current.Name();
                        else
                            event.msg = character.education.lastUpgraded.Name();

                        current = event;
                        return;
                    }
                    break;
                // курсы
                case itCourse:
                    // Mirrors the education case for courses, with csNone as the empty marker.
                    if (AppUtils.getDiffInDays(calendar, character.course.endUpgrate) == 0) {

                        event.lastDate = (Calendar) calendar.clone();

                        if (character.course.current != Courses.csNone)
                            event.msg = character.course.current.Name();
                        else
                            event.msg = character.course.lastUpgraded.Name();

                        current = event;
                        return;
                    }
                    break;
                // IT
                case itStateIt:
                    // If the state changes while this event is still in its 3-day wait, the
                    // snapshot is not refreshed. The change is then reported once the wait ends,
                    // using the state current at that time.
                    if (stateIT != character.stateIT.getState()) {

                        stateIT = character.stateIT.getState();

                        event.lastDate = (Calendar) calendar.clone();
                        event.msg = stateIT.Name();
                        current = event;
                        return;
                    }
                    break;
                // Legal
                case itStateLegal:
                    if (stateLegal != character.stateLegal.getState()) {

                        stateLegal = character.stateLegal.getState();

                        event.lastDate = (Calendar) calendar.clone();
                        event.msg = stateLegal.Name();
                        current = event;
                        return;
                    }
                    break;
                // Выплаты по кредиту
                case itCredit:
                    // Fires while the gap to the credit's end date is below the number of days in
                    // the current month, for example a gap of 29 in a 30-day month, and only while
                    // a balance remains.
                    if (AppUtils.getDiffInDays(calendar, character.bank.credit.enddate) < calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        // Нужно вернуть долг
                        if (character.bank.credit.getMoney() > 0) {
                            event.msg = AppUtils.PriceFmt(character.bank.credit.getMoney(), character.money.getCurrentDollarRate());
                            // Stamps the credit's end date rather than today, so the 32-day wait
                            // is measured from that date.
                            event.lastDate = (Calendar) character.bank.credit.enddate.clone();
                            current = event;
                            return;
                        }
                    }
                    break;
                // Сработала страховка
                case itInsurance:

                    // This case comes before itDeath in the list. When a life insurance applies,
                    // the pass returns before the death check of the same update. Later matches
                    // overwrite msg, so the last matching check supplies the text.
                    boolean insurActive = false;

                    // нет еды, и страховка жизни
                    if (character.satiety.getSatiety() <= 0 && character.insurance.IsActivated(Insurances.srLive)) {

                        // использовали страховку
                        character.insurance.Use(Insurances.srLive);

                        event.msg = "Вы чуть не погибли от голода! Страхование жизни спасло вас в критической ситуации";
                        insurActive = true;
                    }

                    // нет энергии, и страховка жизни
                    if (character.energy.getEnergy() <= 0 && character.insurance.IsActivated(Insurances.srLive)) {

                        // использовали страховку
                        character.insurance.Use(Insurances.srLive);

                        event.msg = "Вы чуть не погибли от переутомления! Страхование жизни спасло вас в критической ситуации";
                        insurActive = true;
                    }

                    // здоровья мало и страховка жизни
                    if (character.health.getHealth() <= 0 && character.insurance.IsActivated(Insurances.srLive)) {

                        // использовали страховку
                        character.insurance.Use(Insurances.srLive);

                        event.msg = "Вы чуть не погибли от ухудшения здоровья! Страхование жизни спасло вас в критической ситуации";
                        insurActive = true;
                    }

                    // страховка имущества
                    if (character.forceMajeure.isFailure()) {
                        // Only peeks. An insured failure is removed by insurance.Use; any other is
                        // left to popFailure and the uninsured perform in the itForceMajeure case.
                        Failure failure = character.forceMajeure.peekFailure();

                        if (failure != null) {

                            // Тип страховки НЕ КАСАЕТСЯ ДЕНЕГ!
                            if ((failure.fail == Fail.flAutoDestroy ||
                                    failure.fail == Fail.flHomeDestroy ||
                                    failure.fail == Fail.flConfiscation
                            )
                                    && character.insurance.IsActivated(Insurances.srEstate)) {

                                // использовали страховку
                                character.insurance.Use(Insurances.srEstate);

                                // Called with true here, whereas the itForceMajeure case calls
                                // perform with false for an uninsured failure.
                                failure.perform(character, true);

                                event.msg = failure.message + ". Однако страхование имущества покрыло все расходы";
                                insurActive = true;
                            }

                            // страховка финансов в банке
                            if (failure.fail == Fail.flMoneyBank && character.insurance.IsActivated(Insurances.srBank)) {
                                // использовали страховку
                                character.insurance.Use(Insurances.srBank);

                                failure.perform(character, true);

                                event.msg = failure.message + ". Однако банковское страхование покрыло все убытки";
                                insurActive = true;
                            }
                        }
                    }

                    if (insurActive) {
                        event.lastDate = (Calendar) calendar.clone();
                        current = event;
                        return;
                    }

                    break;
                // Правовой статус: провал
                case itFailLegal:
                    // Any pending legal failure other than the complete or death markers is
                    // reported once, because setting fnComplete stops this case from matching
                    // again.
                    if (character.stateLegal.failType != LegalFailType.ftNone &&
                            character.stateLegal.failType != LegalFailType.fnComplete &&
                            character.stateLegal.failType != LegalFailType.fnDeath) {

                        character.stateLegal.failType = LegalFailType.fnComplete;

                        event.lastDate = (Calendar) calendar.clone();
                        event.msg = character.stateLegal.failMsg;
                        current = event;
                        return;
                    }
                    break;
                // Если умираем
                case itDeath:
                    // Tests strictly below zero, while the insurance case already reacts at zero;
                    // a fnDeath legal failure also ends the game here.
                    if (character.satiety.getSatiety() < 0 || character.energy.getEnergy() < 0 || character.health.getHealth() < 0
                            || character.stateLegal.failType == LegalFailType.fnDeath) {

                        event.lastDate = (Calendar) calendar.clone();
                        current = event;
                        return;
                    }
                    break;

                // Победили
                case itVictory:
                    Biz bCurrent = character.business.current;
                    BizExt bExt = character.business.bizExt;

                    // With a 30-day wait, a victory that stays met is announced again each time
                    // more than 30 days pass.
                    boolean victory = true;

                    // Критерии победы игры (все условия вычисляются)
                    victory = victory & character.cup.lastUpgraded == CupLevels.clIntern;
                    // Все шутки
                    victory = victory & character.joke.openAllJokes();
                    // CPU - DWave
                    victory = victory & character.pc.cpu.upgraded.contains(CPU.cpuDWave);
                    // Купили апаль
                    victory = victory & bExt.TotalPrice(bCurrent) > Companies.cmApple.Price();
                    // Конец игры
                    victory = victory & character.endGame == null;

                    if (victory) {
                        event.lastDate = (Calendar) calendar.clone();
                        current = event;
                        return;
                    }
                    break;

                // форс-мажоры
                case itForceMajeure:
                    // The stamp is set before popping. Even when the popped failure is null or
                    // flNone, the 3-day wait restarts and the pass ends with current left at the
                    // itNone event.
                    if (character.forceMajeure.isFailure()) {
                        event.lastDate = (Calendar) calendar.clone();

                        // вернет Fail и удалит из списка
                        Failure f = character.forceMajeure.popFailure();
                        if (f != null && f.fail != Fail.flNone) {
                            f.perform(character, false);
                            event.msg = f.message;
                            current = event;
                        }
                        return;
                    }
                    break;
            }
        }
    }
}
