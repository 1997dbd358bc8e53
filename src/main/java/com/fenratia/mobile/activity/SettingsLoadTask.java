/*
 * Service request that loads the user's preferences through PreferenceService using this request's
 * tag. The result is passed to the settings fragment, with errors going to the host activity's
 * retry handling.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.services.preferences.PreferenceService;
import com.fenratia.mobile.services.preferences.model.PreferenceListResponse;
import com.fenratia.mobile.services.preferences.model.PreferenceResult;

class SettingsLoadTask extends ServiceRequest<PreferenceListResponse> {
  final SettingsFragment settingsFragment;

  SettingsLoadTask(SettingsFragment settingsFragment, String tag) {
    super(tag);
    this.settingsFragment = settingsFragment;
  }

  @Override
  public void onResult(PreferenceListResponse response, Error error) {
    // Runs before the result is examined, for errors and successes alike. When both response and
    // error are null, this is the only effect.
    settingsFragment.refreshData();
    
    if (error != null) {
      settingsFragment.getHostActivity().shouldRetry(error);
    } else if (response != null) {
      PreferenceResult valuesMap = new PreferenceResult(response);
      settingsFragment.updatePreferences(valuesMap);
    }
  }

  @Override
  public void execute() {
    new PreferenceService().loadPreferences(getTag());
  }
}
