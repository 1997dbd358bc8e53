/*
 * Shows a login-required screen of contact phone numbers and turns each of seven text views into
 * tappable phone links. All seven links share one listener, which passes each tap to
 * NavigationHelper.confirmDialPhoneOrUrl.
 */
package com.fenratia.mobile.activity.navigation;

import android.os.Bundle;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;

public class CallSchwabActivity extends BaseActivity {     
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so the flag is already in place while the base class's onCreate
    // runs.
    this.loginRequired = true;    
    
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_callschwab_layout);
    
    setupPhoneLinks();
    disableInput();
  }
  
  private void setupPhoneLinks() {
    // A single listener serves every link; it holds only the activity, so one instance is enough.
    CallSchwabLinkListener listener = new CallSchwabLinkListener(this);
    
    TextView brokerage = (TextView)findViewById(R.id.callSchwab_text_brokerage);
    TextView outsideUs = (TextView)findViewById(R.id.callSchwab_text_outsideUS);
    TextView international = (TextView)findViewById(R.id.callSchwab_text_schwabInternational);
    TextView chinese = (TextView)findViewById(R.id.callSchwab_text_chinese);
    TextView tty = (TextView)findViewById(R.id.callSchwab_text_tty);
    TextView bank = (TextView)findViewById(R.id.callSchwab_text_bank);
    TextView charitable = (TextView)findViewById(R.id.callSchwab_text_charitable);
    
    TextFormatter.linkifyPhoneNumbers(this, brokerage, listener);
    TextFormatter.linkifyPhoneNumbers(this, outsideUs, listener);
    TextFormatter.linkifyPhoneNumbers(this, international, listener);
    TextFormatter.linkifyPhoneNumbers(this, chinese, listener);
    TextFormatter.linkifyPhoneNumbers(this, tty, listener);
    TextFormatter.linkifyPhoneNumbers(this, bank, listener);
    TextFormatter.linkifyPhoneNumbers(this, charitable, listener);
  }
  
  @Override
  public CharSequence getPageTitle() {
    // A fixed literal rather than a string resource, so this title is not localized.
    return "Call Schwab";
  }
}
