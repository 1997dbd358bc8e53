/*
 * Hosts the trade-tools fragment, TradeToolsActivity2, in the shared frame layout. It sets menu
 * state 3 and takes its title from a string resource.
 */
package com.fenratia.mobile.activity.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.state.PageState;

public class TradeToolsActivity extends BaseActivity {
  private static final String TAG = TradeToolsActivity.class.getSimpleName();

  private TradeToolsActivity2 ideaHubFragment;
  
  @Inject private PageState accountProvider; 
  
  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.common_frame_layout);
    this.setMenuState(3);
    
    // Added only on first creation, because after recreation the fragment manager restores the
    // fragment and adding it again would duplicate it. Skipped when the layout lacks the
    // container.
    if (savedInstanceState == null && findViewById(R.id.frame_layout_container) != null) {
      ideaHubFragment = new TradeToolsActivity2();
      getSupportFragmentManager().beginTransaction().
          add(R.id.frame_layout_container, ideaHubFragment, 
              "TAG_TRADE_TOOLS").commit();
    }
    onDialogResult(R.string.navigation_item_label_ideaHub);
  }
  
  @Override
  public CharSequence getPageTitle() {
    return getResources().getString(R.string.common_pageTitle_IdeaHub);
  }
}
