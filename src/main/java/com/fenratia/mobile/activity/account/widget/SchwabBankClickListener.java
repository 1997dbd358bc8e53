/*
 * Click handler that keeps an activity and a role account and, when clicked, casts the activity to
 * AccountDetailsView and calls clearAccount with that account.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.View;

import com.fenratia.mobile.account.RoleAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsView;

final class SchwabBankClickListener implements View.OnClickListener
{
  /**
   * The activity must implement AccountDetailsView, or the click throws ClassCastException.
   */
  final BaseActivity activity;
  final RoleAccount account;
  
  SchwabBankClickListener (BaseActivity activity, RoleAccount account)
  {
    this.activity = activity;
    this.account = account;
  }

  @Override
  public void onClick (View v)
  {
    ((AccountDetailsView)this.activity).clearAccount(this.account);
  }
}
