package com.fenratia.mobile.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fenratia.mobile.dialog.SettingsFragment;

/**
 * The server setting (debug off only): momPref, momEdit, the context roots and hfbCheckKey in the
 * default shared preferences, which AppModule reads for the server root.
 */
public class ServerPreferencesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
