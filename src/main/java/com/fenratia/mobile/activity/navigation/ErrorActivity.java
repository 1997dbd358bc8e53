/*
 * Shows an error screen whose title and message come from intent extras, with disclosures chosen
 * by account type. onCreate sets the layout first, then binds the views and applies the
 * disclosures, then sets the message. The disclosure id list follows the selected account in the
 * injected page state, while the account type given to the disclosures view comes from the intent.
 */
package com.fenratia.mobile.activity.navigation;

import android.os.Bundle;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.widget.Disclosures;

public class ErrorActivity extends BaseActivity {
  public static String EXTRA_TITLE = "error title";
  public static String EXTRA_MESSAGE = "error message";
  public static String EXTRA_ACCOUNT_TYPE = "accountType";
  
  @Inject
  private PageState accountSession;
  private TextView errorText;
  private Disclosures disclosures;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_error_layout);
    // Must follow setContentView, because findViewById needs the inflated layout.
    bindViews();
    clearDelegate();
    setMessage(getIntent().getStringExtra(EXTRA_MESSAGE));
  }

  @Override
  public CharSequence getPageTitle() {
    // Null when the caller supplied no title extra.
    return getIntent().getStringExtra(EXTRA_TITLE);
  }
  
  public void setMessage(String error) {
    errorText.setText(error);
  }
  
  private void bindViews() {
    errorText = (TextView) findViewById(R.id.error_textview);
    disclosures = (Disclosures) findViewById(R.id.common_disclosures);
    applyDisclosures();
  }
  
  private void applyDisclosures() {
    int acctType = accountSession.getPageResponse().getSelected().getType(); 
    // Defaults to -1 when the intent carries no account type.
    this.disclosures.setAccountType( getIntent().getIntExtra(EXTRA_ACCOUNT_TYPE, -1));
    
    // Type 3 selects the brokerage balance list and type 2 the bank summary list; any other type
    // leaves the id list unchanged.
    if(acctType == 3) {
      if(disclosures != null && getResources() != null && getResources().getIntArray(R.array.disclosures_ids_acctBal_brkr) != null) {
        disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_acctBal_brkr));
      }
    } else if(acctType == 2) {
      if(disclosures != null && getResources() != null && getResources().getIntArray(R.array.disclosures_ids_bank_summary) != null) {
        disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_bank_summary));
      }
    }
  }
}
