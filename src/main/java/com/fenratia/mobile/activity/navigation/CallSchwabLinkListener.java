/*
 * Forwards phone-link taps from the contact screen, together with the link's uri and number, to
 * NavigationHelper.confirmDialPhoneOrUrl on that activity.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.disclosures.TextFormatter;

class CallSchwabLinkListener implements TextFormatter.PhoneLinkListener {
  final CallSchwabActivity activity;

  CallSchwabLinkListener(CallSchwabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPhoneClick(String uri, String number) {
    NavigationHelper.confirmDialPhoneOrUrl(activity, uri, number);
  }
}
