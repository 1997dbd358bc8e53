/*
 * Preference screen for server settings loaded from the server_prefs XML. onCreate loads the
 * preferences, writes their XML defaults, and fills in summaries from the current AppModule
 * values. While the screen is resumed, the fragment listens for shared-preference changes and
 * refreshes the summary of the changed key. The context-root group summary shows both the context
 * root and the web context root, so it is rebuilt when either changes. Picking a MOM list entry
 * also copies the resolved host into the MOM edit preference.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.widget.SchwabEditTextPreference;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.server_prefs);

		// Initially realize default (just once on startup)
		PreferenceManager.setDefaultValues(getActivity(), R.xml.server_prefs, false);

		updateSummaries();
	}

	/**
	 * Fills the summaries and the checkbox from current values at creation, because the change
	 * listener reacts only to later edits. Each cast assumes its key exists in server_prefs with
	 * that preference type; otherwise a NullPointerException or ClassCastException is thrown.
	 */
	private void updateSummaries() {

		String listSummaryText = getString(R.string.mom_list_summary);
		final ListPreference momList = (ListPreference)getPreferenceScreen().findPreference(
				getString(R.string.momPref));
		momList.setSummary(listSummaryText + getString(R.string.current_value) + " "
				+ AppModule.getMomRoot(getActivity()));

		updateContextRootGroupSummary();

		final SchwabEditTextPreference contextList = (SchwabEditTextPreference)getPreferenceScreen().findPreference(
				getString(R.string.contextRootPref));
		contextList.setSummary("Current Value is: " + AppModule.getContextRoot(getActivity()));

		final SchwabEditTextPreference contextWebList = (SchwabEditTextPreference)getPreferenceScreen().findPreference(
				getString(R.string.contextWebRootPref));
		contextWebList.setSummary("Current Value is: " + AppModule.getWebContextRoot(getActivity()));

		final CheckBoxPreference hfbPref = (CheckBoxPreference)getPreferenceScreen().findPreference(
				getString(R.string.hfbCheckKey));
		hfbPref.setChecked(AppModule.isHfbChecked(getActivity()));

	}

	private void updateContextRootGroupSummary() {

		final PreferenceScreen groupPref = (PreferenceScreen)getPreferenceScreen().findPreference(
				getString(R.string.contextRootPrefScreen));
		// The group summary string resource is formatted with two arguments: the context root,
		// then the web context root.
		groupPref.setSummary(getString(R.string.context_root_group_summary,
				AppModule.getContextRoot(getActivity()), AppModule.getWebContextRoot(getActivity())));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering in onResume and removing in onPause limits change handling to the time the
		// screen is visible and leaves no listener on the shared preferences after a pause.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the changed key is refreshed, dispatching on the preference type and key.
		updateSummary(findPreference(key));

	}

	private void updateSummary(Preference pref) {

		// A list preference is handled only when it is the MOM list. Other keys are compared with
		// the two context-root keys, and any other preference is left unchanged.
		if (pref instanceof ListPreference) {
			ListPreference listPref = (ListPreference)pref;
			String key = listPref.getKey();

			if (key.equals(getString(R.string.momPref))) {
				updateMomSummary(pref, listPref);
			}

		} else if (pref.getKey().equals(getString(R.string.contextRootPref))) {
			pref.setSummary(getString(R.string.context_root_summary,
					AppModule.getContextRoot(getActivity())));
			// The group summary includes this root, so it is rebuilt too.
			updateContextRootGroupSummary();

		} else if (pref.getKey().equals(getString(R.string.contextWebRootPref))) {
			pref.setSummary(getString(R.string.context_web_root_summary,
					AppModule.getWebContextRoot(getActivity())));
			// The web root also appears in the group summary.
			updateContextRootGroupSummary();
		}

	}

	/**
	 * Both the summary and the MOM edit text get the host that AppConstants.resolveHost returns
	 * for the selected value, with the string NOT_SELECTED as its second argument.
	 */
	private void updateMomSummary(Preference pref, ListPreference listPref) {
		pref.setSummary(getString(R.string.selected_value)
				+ " "
				+ AppConstants.resolveHost(listPref.getValue(), "NOT_SELECTED"));

		SchwabEditTextPreference editText = (SchwabEditTextPreference)getPreferenceScreen().findPreference(
				getString(R.string.momEdit));
		editText.setText(AppConstants.resolveHost(listPref.getValue(), "NOT_SELECTED"));

	}

}
