/*
 * Dismiss listener that clears the settings fragment's rttnDialogShown flag when the dialog
 * closes, however it was dismissed.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

class RttnDialogDismissListener implements DialogInterface.OnDismissListener {
  final SettingsFragment settingsFragment;

  RttnDialogDismissListener(SettingsFragment fragment) {
    settingsFragment = fragment;
  }

  //handle dismiss
  @Override
  public void onDismiss(DialogInterface dialog) {
    settingsFragment.rttnDialogShown = false;
  }
}
