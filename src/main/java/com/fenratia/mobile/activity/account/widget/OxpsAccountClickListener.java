/*
 * Click handler that stores an activity and an option tax lot and, on any click, passes both to
 * OxpsAccountRowBuilder.openAccountDetail; the clicked view is ignored.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.OptionTaxLot;
import com.fenratia.mobile.activity.BaseActivity;

final class OxpsAccountClickListener implements View.OnClickListener
{
  final BaseActivity activity;
  final OptionTaxLot account;

  OxpsAccountClickListener (BaseActivity activity, OptionTaxLot account)
  {
    this.activity = activity;
    this.account = account;
  }

  @Override
  public void onClick (View v)
  {
    OxpsAccountRowBuilder.openAccountDetail(this.activity, this.account);
  }
}
