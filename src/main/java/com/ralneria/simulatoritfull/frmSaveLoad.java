/*
 * Shows a list of save slots and either loads or saves the game in the slot the user taps,
 * depending on the command passed by the launching intent. The command arrives as an int ordinal
 * in the extras, and each row's Integer tag is the slot index handed to app.load or app.save. A
 * successful load or save closes the screen, while a failure shows a warning toast and keeps the
 * list open so another slot can be tried.
 */
package com.ralneria.simulatoritfull;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class frmSaveLoad extends ListActivity implements View.OnClickListener {
    App app;
    ListView listView;
    Button btnBack;
    SaveLoadCmd cmd;
    SaveLoadAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saveload);
        getListView().setSoundEffectsEnabled(false);
        // The key is SaveLoadCmd's class name, so the caller must use the same key; if the extra
        // is absent, getInt returns 0 and fromOrdinal receives that.
        int intCmd = getIntent().getExtras().getInt(SaveLoadCmd.class.getName());
        cmd = SaveLoadCmd.fromOrdinal(intCmd);
        app = (App) this.getApplicationContext();
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        btnBack.setText($.$("Назад"));
        adapter = new SaveLoadAdapter(this);
        listView = getListView();
        listView.setAdapter(adapter);
        AppUtils.setAdMob(this);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Integer i;
        // Rows without a tag are ignored, and the cast expects the adapter to tag each row with an
        // Integer slot index.
        if (v != null && v.getTag() != null) {
            i = (Integer) v.getTag();
            if (cmd == SaveLoadCmd.cmdLoad) {
                // The cancel code is set before trying, so a failed load leaves the caller seeing
                // cancel; it is replaced with OK only on success.
                setResult(App.ID_LOAD_CANCEL);
                if (this.app.load(this, i)) {
                    setResult(App.ID_LOAD_OK);
                    finish();
                } else {
                    AppUtils.ShowToast(this, new MessageOptions($.$("Ошибка при загрузке"), MessageOptions.LENGTH_SHORT, LayoutType.ltAdvanced, LayoutImage.liWarning), null, null);
                }
            } else if (cmd == SaveLoadCmd.cmdSave) {
                MessageOptions options;
                if (app.save(this, i)) {
                    options = new MessageOptions($.$("Игра успешно сохранена"), MessageOptions.LENGTH_SHORT, LayoutType.ltAdvanced, LayoutImage.liOk);
                    finish();
                } else {
                    options = new MessageOptions($.$("Ошибка при сохранении"), MessageOptions.LENGTH_SHORT, LayoutType.ltAdvanced, LayoutImage.liWarning);
                }
                // The toast runs after finish() on success too, so the confirmation still appears
                // as the screen closes.
                AppUtils.ShowToast(this, options, null, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            finish();
        }
    }
}
