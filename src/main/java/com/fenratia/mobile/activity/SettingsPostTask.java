/*
 * Service request that saves the given PreferenceResult through PreferenceService with this
 * request's tag. The returned preference list goes to the fragment's doOnSave, and errors go to
 * the host activity.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.services.preferences.PreferenceService;
import com.fenratia.mobile.services.preferences.model.PreferenceListResponse;
import com.fenratia.mobile.services.preferences.model.PreferenceResult;

class SettingsPostTask extends ServiceRequest<PreferenceListResponse> {
  final PreferenceResult request;
  final SettingsFragment settingsFragment;

  SettingsPostTask(SettingsFragment settingsFragment, String tag, PreferenceResult request) {
    super(tag);
    this.settingsFragment = settingsFragment;
    this.request = request;
  }

  @Override
  public void onResult(PreferenceListResponse response, Error error) {
    // Runs first in every case. An error takes precedence over a response, and when both are null
    // nothing else happens.
    settingsFragment.refreshData();

    if (error != null) {
      settingsFragment.getHostActivity().shouldRetry(error);
    } else if (response != null) {
      settingsFragment.doOnSave(response);
    }
  }

  @Override
  public void execute() {
    new PreferenceService().savePreferences(getTag(), request);
  }
}
