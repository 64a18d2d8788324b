/*
 * Application object that owns the running game: a Character, a DisplayedMap of its parts grouped
 * by category, and an Informer whose events are queued and shown as toasts. A Timer thread
 * advances the character one day per second unless state is asPause. The tick locks on the App, so
 * it cannot run in the middle of the synchronized save or load. initAndStartGame must run before
 * informer() does anything: it loads the last save or opens the new-game screen, builds the
 * display map and resumes. Saves go through HelperDB, which stores the newest save id under a
 * register key so that ID_LAST_SAVE can resolve to it.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public final class App extends Application
{
    public static final String APP_ID = "com.ralneria.simulatoritfull";
    public static final String URI_MARKET = "market://details?id=" + APP_ID;
    public static final String URL_MARKET = "https://play.google.com/store/apps/details?id=" + APP_ID;

    public static int ID_LOAD_GAME;
    public static int ID_LOAD_OK     = 1;
    public static int ID_LOAD_CANCEL;
    /**
     * Sentinel id that tells save and load to use the stored id of the latest save.
     */
    public static int ID_LAST_SAVE   = -2;

    private static final String KEY_LAST_SAVE_ID = "LAST_SAVE_ID";
    public static final double EXPERIENCE_RATIO = 0.6;

    /**
     * Game date of the last shown toast; queued events are spaced from it by at least two game
     * days.
     */
    private Calendar informerCalendar;
    private Timer timer;
    /**
     * Events waiting to be shown, oldest first.
     */
    private ArrayList<InformerEvent> informerEvents;

    public Informer informer;

    // volatile: the Timer thread reads it while the screens change it
    public volatile ActivityState state = ActivityState.asFirstLoad;

    /**
     * Stays null until a load or newGame succeeds; the timer tick and informer() skip their work
     * while it is null.
     */
    public Character character;
    public DisplayedMap displayedMap;
    public ControlItem controlItem;


    @Override
    public void onCreate()
    {
        super.onCreate();
        // one game day per second while not paused
        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // Runs on the Timer thread; skips the tick while paused or before a character
                // exists. The lock keeps the day from passing while save or load runs.
                synchronized (App.this)
                {
                    if (App.this.state == ActivityState.asPause)
                        return;

                    if (App.this.character == null)
                        return;
                    App.this.character.DoDay();
                }
            }
        }, 0L, 1000L);

    }

    public void pause()
    {
        // asNewIntend is not overwritten, and since the tick stops only on asPause, days keep
        // passing in that state.
        if (state != ActivityState.asNewIntend)
            state = ActivityState.asPause;
    }

    /**
     * Any state other than asPause counts as resumed, including asFirstLoad.
     */
    public boolean isResume() {return state != ActivityState.asPause;}

    public void resume()
    {
        state = ActivityState.asResume;
    }

    public void initAndStartGame(Activity activity)
    {
        // если игровой состояние не найдено
        if (character == null)
            if (!load(activity, ID_LAST_SAVE))
            {
                // если нет сохранения - то новая игра
                Intent intent = new Intent();
                intent.setClass(activity, SimulatorItFull.class);
                activity.startActivity(intent);
                // Returns before any setup, so the informer and the display map are not built on
                // this path.
                return;
            }

        // Links the insurance to this App on every start, whether the character was just loaded or
        // was already in memory.
        character.insurance.setApp(this);

        informer = new Informer(character);
        // Cloned because Calendar is mutable: if both fields shared one object, the day difference
        // in informer() would always be zero and no queued toast would ever show.
        informerCalendar = (Calendar)character.calendar.clone();
        informerEvents = new ArrayList<>();

        // A new map is built on each start, so entries from an earlier start are not carried over.
        displayedMap = new DisplayedMap();
        displayedMap.add(DispCategory.dcGeneral, character.stateIT);
        displayedMap.add(DispCategory.dcGeneral, character.stateLegal);

        displayedMap.add(DispCategory.dcGeneral, character.money);
        displayedMap.add(DispCategory.dcGeneral, character.satiety);
        displayedMap.add(DispCategory.dcGeneral, character.energy);
        displayedMap.add(DispCategory.dcGeneral, character.health);
        displayedMap.add(DispCategory.dcGeneral, character.daytimer);

        displayedMap.add(DispCategory.dcBank, character.job);
        displayedMap.add(DispCategory.dcBank, character.freelance1);

        displayedMap.add(DispCategory.dcBank, character.bank);
        displayedMap.add(DispCategory.dcBank, character.realty);
        displayedMap.add(DispCategory.dcBank, character.transport);
        displayedMap.add(DispCategory.dcBank, character.business);
        displayedMap.add(DispCategory.dcBank, character.insurance);

        displayedMap.add(DispCategory.dcBank, character.exchange);

        displayedMap.add(DispCategory.dcPC, character.pc.cpu);
        displayedMap.add(DispCategory.dcPC, character.pc.ram);
        displayedMap.add(DispCategory.dcPC, character.pc.hdd);
        displayedMap.add(DispCategory.dcPC, character.pc.videocard);
        displayedMap.add(DispCategory.dcPC, character.pc.monitor);
        displayedMap.add(DispCategory.dcPC, character.pc.net);

        displayedMap.add(DispCategory.dcSoft, character.soft.os);
        displayedMap.add(DispCategory.dcSoft, character.soft.antivir);
        displayedMap.add(DispCategory.dcSoft, character.soft.dev);
        displayedMap.add(DispCategory.dcSoft, character.soft.game);

        displayedMap.add(DispCategory.dcEduc, character.education);
        displayedMap.add(DispCategory.dcEduc, character.course);
        displayedMap.add(DispCategory.dcEduc, character.book);

        displayedMap.add(DispCategory.dcFunny, character.joke);
        displayedMap.add(DispCategory.dcFunny, character.cup);
        displayedMap.add(DispCategory.dcFunny, character.logs);

        // Sets asResume so the timer tick starts advancing days.
        resume();
    }

    public void newGame(Activity activity, Difficulty difficulty)
    {
        character = new Character(difficulty);
        // After a successful save, KEY_LAST_SAVE_ID holds the new record id, so a later load with
        // ID_LAST_SAVE finds this game.
        save(activity, -1);
    }

    public void informer(Activity activity)
    {
        if ((informer == null) || (character == null))
            return;

        // Refreshes informer.current; the checks below act on that event.
        informer.update(activity);
        if (informer.current.type == InformerType.itDeath)
        {
            // Death stops the timer and drops the informer, so later calls return at the null
            // check.
            pause();
            informer = null;
            Intent intent = new Intent();
            intent.setClass(activity, frmDeath.class);
            activity.startActivity(intent);
            return;
        }
        // Victory opens its screen but leaves the timer and the informer running.
        if (informer.current.type == InformerType.itVictory)
        {
            Intent intent = new Intent();
            intent.setClass(activity, frmVictory.class);
            activity.startActivity(intent);
            return;
        }

        // itNone events are not queued.
        if (informer.current.type != InformerType.itNone)
            informerEvents.add(informer.current);

        if (informerEvents.size() == 0)
            return;

        // Reads the head without removing it, so an event held back by the two-day spacing stays
        // at the front of the queue.
        InformerEvent informerEvent = informerEvents.get(0);
        // не чаще двух дней
        if (AppUtils.getDiffInDays(character.calendar, informerCalendar) < 2)
            return;

        // Only after the toast is shown are the reference date reset and the event removed, so at
        // most one event is shown per call.
        AppUtils.ShowToast(activity, new MessageOptions(informerEvent.getMessage(), informerEvent.getMsgLength(), LayoutType.ltAdvanced, informerEvent.getImageType()), character.logs, character.calendar);
        informerCalendar = (Calendar)character.calendar.clone();
        informerEvents.remove(0);
    }

    /**
     * Death comes from a complete legal failure or from health, satiety or energy dropping below
     * zero; a value of exactly zero still counts as alive.
     */
    public boolean isDeath()
    {
        if (character == null)
            return false;

        if (character.stateLegal.failType == LegalFailType.fnComplete)
            return true;

        if (character.health.getHealth() < 0)  return true;
        if (character.satiety.getSatiety() < 0) return true;
        if (character.energy.getEnergy() < 0)  return true;
        return false;
    }

    /**
     * Synchronized on the App, which is the same lock the timer tick takes, so no day passes while
     * the character is being written.
     */
    synchronized boolean save(Activity activity, int id)
    {
        if (character == null)
            return false;

        HelperDB helper = new HelperDB(activity);

        String dateTime = AppUtils.DateTimeFmt(Calendar.getInstance().getTime());
        String caption = character.job.current.Name() + ", " + character.stateIT.getState().Name() + ", " + dateTime;

        // ID_LAST_SAVE overwrites the most recent save record
        int idm = id;
        // Resolves the sentinel to the stored latest id, or to -1 when none is stored.
        if (idm == ID_LAST_SAVE)
            idm = helper.getRegisterValueI(KEY_LAST_SAVE_ID, -1);
        int nid = helper.addData(character, idm, caption);
        // Only a positive returned id counts as success, and it becomes the new latest save.
        if (nid >  0)
        {
            helper.setRegisterValue(KEY_LAST_SAVE_ID, nid);
            return true;
        }
        return false;
    }

    /**
     * Uses the same lock as save and the timer tick.
     */
    synchronized boolean load(Activity activity, int pid)
    {
        int id = pid;

        HelperDB helper = new HelperDB(activity);

        if (id == ID_LAST_SAVE)
            id = helper.getRegisterValueI(KEY_LAST_SAVE_ID, -1);

        // A failed load replaces the current character with null, which stops the daily tick until
        // a game exists.
        character = (Character)helper.getData(id);
        return (character != null);
    }
}
