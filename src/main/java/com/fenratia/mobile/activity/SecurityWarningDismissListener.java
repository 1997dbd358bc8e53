/*
 * Dismiss listener that resets the settings fragment's securityWarningShown flag to false once the
 * security warning dialog is dismissed by any means.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

class SecurityWarningDismissListener implements DialogInterface.OnDismissListener {
  final SettingsFragment settingsFragment;

  SecurityWarningDismissListener(SettingsFragment settingsActivity) {
    settingsFragment = settingsActivity;
  }

  //handle dismiss for dialog.
  @Override
  public void onDismiss(DialogInterface dialog) {
    settingsFragment.securityWarningShown = false;
  }
}
