/*
 * Builds one row for a role account: it inflates the bank row layout detached, fills name, number
 * and a balance column, sets a superscript marker for types 6 and 7, and makes the row clickable
 * only for external accounts, pairing those with the bank click listener. Each call returns a new
 * section that the caller must attach.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.RoleAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

public class SchwabBankRowBuilder
{
  public static RelativeLayout create (BaseActivity activity, RoleAccount account)
  {
    return build(activity, account);
  }
  
  private static RelativeLayout build (BaseActivity activity, RoleAccount account)
  {
    final LayoutInflater inflater;
    final ClickableSection section;
    TextView acctName;
    TextView acctSuperscript;
    TextView acctNumber;
    TextView acctBalance;
    int scheme;
    
    inflater = LayoutInflater.from(activity.getActionBarHelper());
    section = (ClickableSection)inflater.inflate(R.layout.widget_account_summary_schwab_bank_row, null);
    
    acctName = (TextView)section.findViewById(R.id.schwabBankAccountName);
    acctSuperscript = (TextView)section.findViewById(R.id.schwabBankAccountSuperscript);
    acctNumber = (TextView)section.findViewById(R.id.schwabBankAccountNumber);
    acctBalance = (TextView)section.findViewById(R.id.schwabBankAccountValue);
    
    acctName.setText(account.getNumber());
    acctNumber.setText(account.getLabel());
    // The checks run in order, so an account that is both required and optional shows the pending
    // text; only when neither holds is the amount shown.
    if (account.isRequired())
    {
      acctBalance.setText(activity.getString(R.string.account_summary_pending));
    }
    else if (account.isOptional())
    {
      acctBalance.setText(activity.getString(R.string.account_summary_paidOff));
    }
    else
    {
      TextFormatter.setDecimalDisplay(acctBalance, account.getAmount());
    }
    
    scheme = account.getType();
    // Only types 6 and 7 put the superscript_8 string into the superscript view; other types leave
    // it as inflated.
    if (scheme == 6 || scheme == 7)
    {
    	acctName.setText(acctName.getText());
    	acctSuperscript.setText(activity.getString(R.string.superscript_8));
    }
    
    // Non-external accounts are set non-clickable and get no listener.
    if (account.isExternal())
    {
      section.setClickable(true);
      com.appdynamics.eumagent.runtime.r.a(section, new SchwabBankClickListener(activity, account));
    }
    else
    {
      section.setClickable(false);
    }
    
    section.setCaretModeEnabled(true);
    
    return section;
  }
}
