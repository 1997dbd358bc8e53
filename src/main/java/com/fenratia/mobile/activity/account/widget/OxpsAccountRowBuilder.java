/*
 * Builds one row for an option tax lot and provides the action its click listener runs. build
 * inflates the row layout detached, fills name, number, value and day change, and creates an
 * OxpsAccountClickListener over the same activity and lot; that listener later calls
 * openAccountDetail, which hands the lot to the activity viewed as an AccountDetailsView. Each
 * call returns a new section that the caller must attach.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.OptionTaxLot;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsView;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;

public class OxpsAccountRowBuilder
{
  public static RelativeLayout create (BaseActivity activity, OptionTaxLot account)
  {
    return build(activity, account);
  }
  
  private static RelativeLayout build (BaseActivity activity, OptionTaxLot account)
  {
    final LayoutInflater inflater;
    final ClickableSection section;
    TextView acctName;
    TextView acctNumber;
    TextView acctTotal;
    TextView acctChange;
    
    inflater = LayoutInflater.from(activity.getActionBarHelper());
    // The cast requires widget_account_summary_oxps_row to have a ClickableSection as its root
    // view.
    section = (ClickableSection)inflater.inflate(R.layout.widget_account_summary_oxps_row, null);
    
    acctName = (TextView)section.findViewById(R.id.oxpsAccountName);
    acctNumber = (TextView)section.findViewById(R.id.oxpsAccountNumber);
    acctTotal = (TextView)section.findViewById(R.id.oxpsAccountValue);
    acctChange = (TextView)section.findViewById(R.id.oxpsAccountDayChange);
    
    acctName.setText(account.getNumber());
    acctNumber.setText(FormatUtils.maskNumber(account.getName2(), account.getType()));
    TextFormatter.setDecimalDisplay(acctTotal, account.getAmount());
    TextFormatter.setAmountPlain(acctChange, account.getCostBasis(), account.getPrice());
    
    com.appdynamics.eumagent.runtime.r.a(section, new OxpsAccountClickListener(activity, account));
    
    section.setCaretModeEnabled(true);
    
    return section;
  }
  
  /**
   * Requires the activity to implement AccountDetailsView; otherwise the cast throws
   * ClassCastException when a row is clicked.
   */
  public static void openAccountDetail (BaseActivity activity, OptionTaxLot account)
  {
    ((AccountDetailsView)activity).setAccount(account);
  }
}
