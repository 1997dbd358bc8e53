/*
 * Handles taps on the settings list by inverting the tapped checkbox preference's value and
 * applying an effect chosen by the preference key. The preference is looked up by position among
 * the values of preferencesByKey, so list positions must follow that collection's order.
 * Multitasking, polling and stream-on-wifi toggles are checked, saved through
 * callSavePreferenceService and the adapter is refreshed. The notification key instead updates the
 * RTTN entries of notificationSettings. A key matching none of the four does nothing.
 */
package com.fenratia.mobile.activity;

import android.preference.CheckBoxPreference;
import android.view.View;
import android.widget.AdapterView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.services.preferences.model.Preference2;

import java.util.List;

import org.apache.commons.lang.StringUtils;

class SettingsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

  final SettingsFragment settingsFragment;

  SettingsItemClickListener(SettingsFragment fragment) {
    settingsFragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Every value in the map must be a CheckBoxPreference, or this cast throws.
    CheckBoxPreference preference =  (CheckBoxPreference) settingsFragment.preferencesByKey.values().toArray()[position];
    //toggle new preference value
    boolean newPreferenceValue = !preference.isChecked();
    
    if (preference.getKey().equalsIgnoreCase(settingsFragment.getString(R.string.preference_key_multitasking))) {
      settingsFragment.appConfig.setMultitaskingEnabled(newPreferenceValue);
      
      // The security warning appears only when multitasking is turned on, not when it is turned
      // off.
      if (newPreferenceValue) { //sending true
        //display warning on enabling
        settingsFragment.showSecurityWarning();
      }
      preference.setChecked(newPreferenceValue);
      settingsFragment.callSavePreferenceService(preference);
      settingsFragment.preferenceAdapter.notifyDataSetChanged();
    } else if (preference.getKey().equalsIgnoreCase(settingsFragment.getString(R.string.preference_key_polling))) {
      preference.setChecked(newPreferenceValue);
      settingsFragment.callSavePreferenceService(preference);
      
      //remove or add stream on wifi bound to polling
      if (!newPreferenceValue && (settingsFragment.streamOnWifiPreference != null)) {
        //remove stream on wifi from map
        settingsFragment.preferencesByKey.remove(settingsFragment.streamOnWifiPreference.getKey());
      } else if (settingsFragment.streamOnWifiPreference == null) {
        //add stream on wifi back to map
        settingsFragment.addStreamOnWifiPreference();
        // This branch runs whenever streamOnWifiPreference is null, so turning polling off here
        // still re-creates the preference, unchecked. addStreamOnWifiPreference must set the field
        // before this call.
        settingsFragment.streamOnWifiPreference.setChecked(newPreferenceValue);
      } else {
        // Polling is turned on and the stream preference already exists. It is put back into the
        // map under its key and checked.
        settingsFragment.preferencesByKey.put(settingsFragment.streamOnWifiPreference.getKey(), settingsFragment.streamOnWifiPreference);
        settingsFragment.streamOnWifiPreference.setChecked(newPreferenceValue);
      }
      settingsFragment.preferenceAdapter.notifyDataSetChanged();
    } else if (preference.getKey().equalsIgnoreCase(settingsFragment.getString(R.string.preference_key_stream_on_wifi))) {
      preference.setChecked(newPreferenceValue);
      settingsFragment.callSavePreferenceService(preference);
      settingsFragment.preferenceAdapter.notifyDataSetChanged();
    } else if (preference.getKey().equalsIgnoreCase(settingsFragment.getString(R.string.preference_key_notification))) {
      if (settingsFragment.notificationSettings != null) {
        List<Preference2> preferences = settingsFragment.notificationSettings.getPreferences();
        for (Preference2 pref : preferences) {
          //handling only rttn locally
          if (StringUtils.equalsIgnoreCase("RTTN", pref.getPreferenceId())) {
            // The clicked checkbox is not toggled in this branch. Each entry whose id equals
            // "RTTN", ignoring case, gets the new value, and the whole settings object is sent
            // once per match.
            pref.setEnabled(newPreferenceValue);
            settingsFragment.callNotificationPreferenceService(settingsFragment.notificationSettings);
          }
        }
      }
    }
  }
}
