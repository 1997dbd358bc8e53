/*
 * Shows a login-required legal disclosures page by reusing a shared disclosures layout and
 * reshaping it in onCreate: hiding parts, retitling the header and restyling a link. Two config
 * URLs are read once at creation. They are later passed to InformationActivity when the terms or
 * device storage entries are tapped, each entry with its own caller id.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.widget.ClickableSection;

public class DisclosuresActivity extends BaseActivity {
  private String termsUrl;
  private String storageUrl;
  
  @Inject 
  private AppModelProvider contentLookup;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so the flag is in place while the base class initializes.
    this.loginRequired = true;
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_navigation_disclosures_layout);
    // The URLs are read only here, so a later config change is not seen until the activity is
    // recreated.
    loadUrls();
    
    // Hide the EDC button.
    ClickableSection edcButton = (ClickableSection)findViewById(R.id.disclosures_btn_edc);
    edcButton.setVisibility(View.GONE);
    
    // Use the important info header as the "Legal Disclosures" header.
    TextView disclaimerText = (TextView)findViewById(R.id.importantInfoText);
    disclaimerText.setText(getString(R.string.common_pageTitle_LegalDisclosures));
    // getDimension already returns pixels, so the size is applied in px units to avoid scaling it
    // a second time.
    disclaimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.group_3_body_font_group));
    
    // Give the off-page notes link a white background.
    View notesButton = findViewById(R.id.widget_common_disclosures_offPageNotesLink_btn);
    notesButton.setBackgroundColor(getResources().getColor(R.color.common_white));
    
    // Hide the drop shadow.
    View dropShad = findViewById(R.id.disclosure_dropshadow);
    dropShad.setVisibility(View.GONE);
    
    // Remove the padding around the disclaimer body.
    View disclaimer = findViewById(R.id.discliamerBody);
    disclaimer.setPadding(0, 0, 0, 0);
    
    // Hide the disclaimer text.
    View disclaimerContainer = findViewById(R.id.disclaimerTextContainer);
    disclaimerContainer.setVisibility(View.GONE);
    
    disableInput();
  }
  
  /**
   * Public with a single View parameter, which is the form Android's XML onClick attribute
   * requires.
   */
  public void onTermsClick(View source) {
    startActivity(new Intent(this, InformationActivity.class).
        putExtra("INTENTKEY_URL", termsUrl).
        putExtra("INTENTKEY_CALLER_ACTIVITY_ID", 3));
  }
  
  public void onDeviceStorageClick(View v) {
    startActivity(new Intent(this, InformationActivity.class).
        putExtra("INTENTKEY_URL", storageUrl).
        putExtra("INTENTKEY_CALLER_ACTIVITY_ID", 4));
  }
  
  private void loadUrls() {
    termsUrl = contentLookup.getConfigValue("TermsAndConditions");
    storageUrl = contentLookup.getConfigValue("LocalStorage");
  }
  
  @Override
  public CharSequence getPageTitle() {
    return getResources().getString(R.string.common_pageTitle_Disclosures);
  }
}
