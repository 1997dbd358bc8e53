/*
 * Builds the settings list as an insertion-ordered map of CheckBoxPreference objects keyed by
 * preference key, shown in a ListView through SettingsAdapter. onCreateView must run before
 * onFirstCreate. onFirstCreate reads the default shared preferences and adds the multitasking
 * entry. When navigation is allowed, it also starts a load task whose result reaches
 * updatePreferences, which adds the server's RTTN entry. Each checked state is written to shared
 * preferences under its key, and doOnSave flips the notification entry after a save response. Two
 * flags, set when a dialog is shown, make onFirstCreate show that dialog again.
 */
package com.fenratia.mobile.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.adapters.SettingsAdapter;
import com.fenratia.mobile.disclosures.ResourceLookup;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.services.preferences.model.Preference2;
import com.fenratia.mobile.services.preferences.model.PreferenceListResponse;
import com.fenratia.mobile.services.preferences.model.PreferenceResult;
import com.fenratia.mobile.dialog.BaseFragment;

import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;

/**
 * This class shows the preferences access in the app. User can modify preferences that are listed.
 */
public class SettingsFragment extends BaseFragment {
	private SharedPreferences sharedPrefs;
	private ListView listView;
	/**
	 * Keeps entries in the order they were first added. Putting an existing key replaces the value
	 * without moving the entry.
	 */
	LinkedHashMap<String, CheckBoxPreference> preferencesByKey;

	SettingsAdapter preferenceAdapter;
	
	@Inject
	AppConfig appConfig;
	
	PreferenceResult notificationSettings;
	CheckBoxPreference streamOnWifiPreference;
	
	boolean securityWarningShown = false;
	boolean rttnDialogShown = false;
	
	@Override
	protected void onFirstCreate() {
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		initPreferences();
		
		preferenceAdapter = new SettingsAdapter(getActivity(), preferencesByKey);
		// listView is assigned in onCreateView, so that method must already have run.
		listView.setAdapter(preferenceAdapter);
		preferenceAdapter.notifyDataSetChanged();
		r.a(listView, new SettingsItemClickListener(this));
		
		// If both flags are set, only the RTTN dialog is shown again.
		if (rttnDialogShown)
			showRttnDialog();
		else if(securityWarningShown)
			showSecurityWarning();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	         Bundle savedInstanceState)
	{
		View contentView = super.inflateContent(R.layout.fragment_settings, inflater, container);

		// Captured here so onFirstCreate can attach the adapter to it.
		listView = (ListView) contentView.findViewById(R.id.list_view);

		return contentView;
		
	}

	private void initPreferences() {
			preferencesByKey = new LinkedHashMap<String, CheckBoxPreference>();
		
		CheckBoxPreference multitaskPref = new CheckBoxPreference(getActivity());
		multitaskPref.setKey(getString(R.string.preference_key_multitasking));
		multitaskPref.setSummary(getString(R.string.preference_summary_multitasking));
		multitaskPref.setDefaultValue(true);
		multitaskPref.setTitle(getString(R.string.preference_title_multitasking));
		multitaskPref.setPersistent(true);
		// The checked state is read from shared preferences under the same key and reads as true
		// when nothing is stored, matching the default value set above.
		restorePreference(multitaskPref);
		preferencesByKey.put(multitaskPref.getKey(), multitaskPref);
		
		// The notification setting is fetched only when the navigator allows navigation. The
		// hosting activity must implement ActivityView for this cast to succeed.
		if (getService(ActivityNavigator2.class).canNavigate((ActivityView) getActivity()))
			loadNotificationSettings();
			
	}
	
	private void addPollingPreference() {
		CheckBoxPreference pollingPref = new CheckBoxPreference(getActivity());
		pollingPref.setKey(getString(R.string.preference_key_polling));
		pollingPref.setSummary(getString(R.string.preference_summary_polling));
		pollingPref.setDefaultValue(true);
		pollingPref.setTitle(getString(R.string.preference_title_polling));
		pollingPref.setPersistent(true);
		restorePreference(pollingPref);
		preferencesByKey.put(pollingPref.getKey(), pollingPref);
		
	}
	
	final void addStreamOnWifiPreference() {
		if (appConfig.isStreamOnWifiAvailable()) {
			streamOnWifiPreference = new CheckBoxPreference(getActivity());
			streamOnWifiPreference.setKey(getString(R.string.preference_key_stream_on_wifi));
			streamOnWifiPreference.setDefaultValue(true);
			streamOnWifiPreference.setTitle(getString(R.string.preference_title_polling_stream_on_wifi));
			streamOnWifiPreference.setPersistent(true);
			restorePreference(streamOnWifiPreference);
			preferencesByKey.put(streamOnWifiPreference.getKey(), streamOnWifiPreference);
		}
	}
	
	private void loadNotificationSettings() {
		showLoadingDialog();
		// Only the request id and this fragment are passed to the task. The loading message stays
		// up until refreshData clears it.
		new SettingsLoadTask(this, ServiceRequest.newRequestId());
	}
	
	void updatePreferences(PreferenceResult prefList) {

		if (prefList != null) {
			notificationSettings = prefList;
			// Only entries whose id equals RTTN, ignoring case, become checkboxes. All of them
			// share one key, so a second match replaces the first.
			for (Preference2 pref : prefList.getPreferences()) {
				if (StringUtils.equalsIgnoreCase(pref.getPreferenceId(), "RTTN")) {
					addNotificationPreference(pref);
				} 
			}
		}
	}
	
	private void addNotificationPreference(Preference2 preference) {
		if (preference != null) {
			 CheckBoxPreference cb = new CheckBoxPreference(getActivity());
			 cb.setKey(getString(R.string.preference_key_notification));
			 cb.setTitle(preference.getDisplayName());
			 cb.setSummary(preference.getDescription());
			 // The server's enabled flag sets both the default and the checked state. It is then
			 // written straight to shared preferences, so it overrides any value stored locally.
			 cb.setDefaultValue(preference.getEnabled());
			 cb.setChecked(preference.getEnabled());
			 preferencesByKey.put(cb.getKey(), cb);
			 callSavePreferenceService(cb);
		}
		
		// Runs even when preference is null, so the list redraws either way.
		preferenceAdapter.notifyDataSetChanged();
	}
	
	void callNotificationPreferenceService(PreferenceResult pr) {
		showLoadingDialog();
		new SettingsPostTask(this, ServiceRequest.newRequestId(), pr);
		
	}
	
	/**
	 * The response is not read. A save reply inverts the notification checkbox, persists it and
	 * redraws the list, so checked true becomes false. addNotificationPreference must have put
	 * that key in the map first.
	 */
	void doOnSave(PreferenceListResponse response) {
		String rttnKey = getString(R.string.preference_key_notification);
		CheckBoxPreference pref = preferencesByKey.get(rttnKey);
		
		boolean enabled = !pref.isChecked();
		pref.setChecked(enabled);
		callSavePreferenceService(pref);
		preferenceAdapter.notifyDataSetChanged();
		// Message 0 goes to the refresh handler only when the new state is enabled and the device
		// runs Jelly Bean or later.
		if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			handler.sendEmptyMessage(0);
	}
	
	private void restorePreference(CheckBoxPreference preference) {
		preference.setChecked(sharedPrefs.getBoolean(preference.getKey(), true));
	}
	
	void callSavePreferenceService(CheckBoxPreference preference) {
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putBoolean(preference.getKey(), preference.isChecked());
		// commit writes synchronously, so a later read of this key sees the new value.
		editor.commit();
	}
	
	final void showSecurityWarning() {
		// Set before showing, so onFirstCreate can show the warning again.
		securityWarningShown = true;
		showAlert(null, getString(R.string.preference_dialog_securityWarning), getString(R.string.btn_close),
				new SecurityWarningDismissListener(this));
	}
	
	final void showRttnDialog() {
		rttnDialogShown = true;
		ResourceLookup rlp = getService(ResourceLookup.class);
		// The disclosure text comes from the injected ResourceLookup by key, not from a string
		// resource.
		String rttnDisclosure = rlp.getString("rttn5");
		showAlert(null, rttnDisclosure, getString(R.string.btn_close),
				new RttnDialogDismissListener(this));
	}
	
	private void showLoadingDialog() {
		showProgressMessage((CharSequence)null, (CharSequence)getString(R.string.dialog_notification_alert_loading));
	}
	
	 final void refreshData() {
		// Clears the progress message opened by showLoadingDialog.
		clearProgressDialog();
	}

	/**
	 * doOnSave sends its message 0 to this handler.
	 */
	private Handler handler = new SettingsRefreshHandler(this);
	
	public SettingsFragment() {
		
	}
	
	
}
