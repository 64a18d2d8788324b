/*
 * Lists the items of app.controlItem so the player can upgrade them, with an optional common
 * progress bar. onCreate builds an ItemAdapter over the shared App state (controlItem and
 * character) and starts a refresh loop. In that loop, update redraws the list, restyles the bar
 * and reposts itself after controlItem's refresh interval. A tap asks controlItem to upgrade the
 * item and may open the form it names. A long press copies the item name and App.URL_MARKET to the
 * clipboard. The state field gates app.pause and app.resume, and finish or onDestroy clear the
 * handler to end the loop.
 */
package com.ralneria.simulatoritfull;

import android.app.ListActivity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class frmItemSelect extends ListActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener{
     
    App app;
    ActivityState state;
    ItemAdapter itemAdapter;
    /**
     * Serves as the lock for adapter notifications. Because it is an interned string literal, it
     * is the same object as every other "adapter" literal in the process.
     */
    private String SYNC_ADAPTER = "adapter";
    
    ProgressBar pbCommon;
    TextView tvPbCommon;
    RelativeLayout rlPbCommon;
    
    Button btnBack;
    
    private Handler refreshHandler;
    
    private Runnable updateRunnable;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_select);
        
        // Because state starts at asStart, onResume skips app.resume on the first start; the
        // isResume check below covers startup instead.
        state = ActivityState.asStart;

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        btnBack.setText($.$("Назад"));
        
        app = (App) getApplicationContext();

        if(!app.isResume())
        {
            app.resume();
        }
        
        // Returning here leaves itemAdapter, the progress views and refreshHandler unset, and
        // update is never run; the click handlers then return early on their controlItem null
        // checks.
        if(app.controlItem == null)
        {
            return;
        }
        
        getListView().setSoundEffectsEnabled(false);
        
        itemAdapter = new ItemAdapter(this, app.controlItem, app.character);
        // An empty list closes the screen at once. Because finish sets state to asFinish, the
        // onPause that follows does not call app.pause.
        if(itemAdapter.getCount() < 1)
        {
            finish();
            return;
        }
        setListAdapter(itemAdapter);
        getListView().setOnItemLongClickListener(this);

        getListView().setSelection(app.controlItem.ScrollToItem());
        
        pbCommon = (ProgressBar) findViewById(R.id.pbCommon);
        tvPbCommon = (TextView) findViewById(R.id.tvPbCommon);
        rlPbCommon = (RelativeLayout) findViewById(R.id.rlPbCommon);

        ProgressBarOptions pbOpt = app.controlItem.CommonProgressBar();
        // If pbOpt is null or its use flag is false, the bar, its label and its container are all
        // set to GONE.
        if(pbOpt != null && pbOpt.use)
        {
            pbCommon.setVisibility(View.VISIBLE);
            tvPbCommon.setVisibility(View.VISIBLE);
            rlPbCommon.setVisibility(View.VISIBLE);
            pbCommon.setMax(pbOpt.max);
            pbCommon.setProgress(pbOpt.pos);
            tvPbCommon.setText(pbOpt.label);
        }else{
            pbCommon.setVisibility(View.GONE);
            tvPbCommon.setVisibility(View.GONE);
            rlPbCommon.setVisibility(View.GONE);
        }

        refreshHandler = new Handler();

        // update() reposts this runnable, so the refresh repeats until finish() or onDestroy()
        // clears the handler or the runnable.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                update();
            }
        };
        
        // This first update call runs synchronously and schedules the next one, which starts the
        // repeating refresh.
        update();
        
        AppUtils.setAdMob(this);        
    }
    
    @Override
    public void finish() {
        // Setting asFinish makes onPause skip app.pause. With the handler and runnable nulled, a
        // callback that is already queued runs update once, and that run posts nothing further.
        state = ActivityState.asFinish;
        refreshHandler = null;
        updateRunnable = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Destroyed without finish(), e.g. on rotation: the refresh chain ends here too.
        if(refreshHandler != null)
            refreshHandler.removeCallbacks(updateRunnable);
        refreshHandler = null;
        updateRunnable = null;
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        // app.resume is called only after this activity's own onPause has set asPause, so the
        // first resume after onCreate does not resume the app a second time.
        if(state == ActivityState.asPause)
        {
            app.resume();
            state = ActivityState.asResume;
        }
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        // This step is skipped when this activity's state is asFinish or asNewIntend.
        if(state != ActivityState.asFinish && state != ActivityState.asNewIntend)
        {
            app.pause();
            state = ActivityState.asPause;
        }
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus, for example to an overlay, goes through onPause and so calls
        // app.pause. Regaining focus goes through onResume, which resumes the app only from
        // asPause.
        if(hasFocus)
            onResume();
        else
            onPause();
    }
    
    public void onClick(View v)
    {
        if(v == btnBack)
        {
            finish();
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);

        if(app.controlItem == null)
            return;
        
        if(itemAdapter == null)
            return;
        
        Item item = (Item)itemAdapter.getItem(position);

        if(item == null)
            return;

        MessageOptions mes = new MessageOptions();
        
        // Upgrade reports its outcome through its return value and fills mes. The next form opens
        // only when Upgrade returns true and controlItem names a form class.
        if(app.controlItem.Upgrade(this, app.character, item, mes) && app.controlItem.getUpgradeFrmClass() != null)
        {
            // если апгрейд завершился, перейдем на требуемую форму
            app.state = ActivityState.asNewIntend;
            Intent menuFrm = new Intent();
            menuFrm.setClass(this, app.controlItem.getUpgradeFrmClass());
            startActivity(menuFrm);
        }
        
        // A toast appears only when Upgrade left text in mes, and it is shown together with the
        // character's logs and calendar.
        if(!"".equals(mes.text))
            AppUtils.ShowToast(this, mes, app.character.logs, app.character.calendar);

        // повторная отрисовка
        synchronized (SYNC_ADAPTER) {
            // This redraws the list so the rows reflect any changes Upgrade made.
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(app.controlItem == null)
            return false;
        
        if(itemAdapter == null)
            return false;
        
        Item item = (Item)itemAdapter.getItem(position);

        if(item == null)
            return false;

        // Before Honeycomb (API 11) the older android.text.ClipboardManager is used; from API 11
        // on, the content ClipboardManager is used with a ClipData.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(item.Name() + "\n\n" + App.URL_MARKET);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("itemtext", item.Name() + "\n\n" + App.URL_MARKET);
            clipboard.setPrimaryClip(clip);
        }
        // The confirmation toast is passed null logs and calendar.
        AppUtils.ShowToast(this, new MessageOptions($.$("Скопировано в буфер обмена")), null, null);
        
        // Returning true consumes the long press, so the same touch does not also trigger
        // onListItemClick.
        return true;
    }
    
    private void update()
    {
        // If controlItem becomes null, update returns before reposting, so the refresh loop stops
        // for good.
        if(app.controlItem == null)
            return;
        
        // повторная отрисовка
        synchronized (SYNC_ADAPTER)
        {
            itemAdapter.notifyDataSetChanged();
        }

        ProgressBarOptions pbOpt = app.controlItem.CommonProgressBar();
        if(pbOpt != null && pbOpt.use)
        {
            // Replacing the progress drawable discards its bounds, so the old bounds are saved
            // here and set on the new drawable; the new color comes from pbOpt.color.ResId().
            Rect bounds = pbCommon.getProgressDrawable().getBounds();
            pbCommon.setProgressDrawable(getResources().getDrawable(pbOpt.color.ResId()));
            pbCommon.getProgressDrawable().setBounds(bounds);
            // Only the position is refreshed here; the maximum keeps the value set in onCreate.
            pbCommon.setProgress(pbOpt.pos);
        }

        // The next run is delayed by controlItem's getRefreshIterval. After finish or onDestroy
        // these fields are null, so nothing is posted and the loop ends.
        if(refreshHandler != null && updateRunnable != null)
            refreshHandler.postDelayed(updateRunnable, app.controlItem.getRefreshIterval());
    }
}
