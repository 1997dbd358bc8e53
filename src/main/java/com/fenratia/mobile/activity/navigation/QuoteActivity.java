/*
 * Opens the markets screen. onCreate logs out first if performLogout is set, then sets up the
 * market UI and a headless task fragment that reference each other, then either shows onboarding
 * once or posts a what's-new check. Login is required unless a request is pending. In retirement
 * mode, onResume syncs the menu state from the selected plan account, and refresh clears the
 * market widget.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.OnboardingActivity;
import com.fenratia.mobile.activity.market.MarketFragment;
import com.fenratia.mobile.activity.market.MarketOverviewFragment;
import com.fenratia.mobile.activity.market.widget.MarketTileCallback;
import com.fenratia.mobile.activity.market.widget.Refreshable;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.event.bus.LogoutListener;
import com.fenratia.mobile.state.AdViewState;
import com.fenratia.mobile.state.ViewState;

public class QuoteActivity extends BaseActivity implements Refreshable{
  /** preference keys associated with on-boarding. */
  private static final String ONBOARDING_VERSION_KEY = "csm.ONBOARDING_LASTSEEN_VERSION";

  /** Tag used to identify retained task fragment. */
  private static final String TASK_FRAGMENT_TAG = "task_fragment";   
  @Inject  ViewState accountService;
  @FieldLabel(label="INTENTKEY_PERFORM_LOGOUT", required = true)
  boolean performLogout = false;
  @Inject
  LogoutListener logoutService;
  @FieldLabel(label="INTENTKEY_RETIREMENT_MODE", required = true)
  public boolean retirementMode;
  private MarketOverviewFragment taskFragment;
  private MarketFragment marketFragment;
  private MarketTileCallback marketWidget;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {  
    this.loginRequired = true;
    // loginRequired is set to true before super.onCreate so the flag is in place during base
    // setup; it is then recomputed from hasPendingRequest.
    super.onCreate(savedInstanceState);
    super.setMenuResource(3);
    setContentView(R.layout.common_frame_layout);
    
    // A pending request removes the login requirement.
    loginRequired = !hasPendingRequest();
    if(performLogout)
    {
      // Logs out, then rebuilds NavigationMenu2's items.
      logoutIfRequested();
      getInjector().getInstance(NavigationMenu2.class).rebuildItems();
    }

    setupFragments();

    onDialogResult(R.string.navigation_item_label_quote);
    
    // Cleared after handling so the logout does not run again from this field.
    performLogout = false;
    if(loginRequired)
    {
    }
    
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    
    // Reads 0 when the key was never written. Example: the first run reads 0, starts onboarding
    // and stores 1; later runs read 1 and post the runnable instead.
    final int lastSeenVersion = preferences.getInt(ONBOARDING_VERSION_KEY, 0);
    if(lastSeenVersion < 1) {
      startActivity(new Intent(this, OnboardingActivity.class));
      final SharedPreferences.Editor editor = preferences.edit();
      editor.putInt(ONBOARDING_VERSION_KEY, 1);
      // commit writes synchronously, so the stored version is saved before onCreate returns.
      editor.commit();
    } else {
      // Without onboarding, the what's-new alert is checked once the screen is up.
      getWindow().getDecorView().post(new QuoteActivityRunnable(this));
    }
  }
  
  private void logoutIfRequested()
  {
    logoutService.performLogout();
  }

  
  @Override
  public void onResume() {
    super.onResume();
    if(retirementMode)
    {
      // Set again on every resume, and only in retirement mode: the selected plan account sets the menu state.
      setMenuState(getInstance(AdViewState.class).getAds().getSelected().getType());
    }
    
  }
  
  @Override
  public CharSequence getPageTitle() {
    return "Markets";
  }  
  
  private void setupFragments()
  {
    FragmentManager fm = this.getSupportFragmentManager();
    marketFragment = (MarketFragment) fm.findFragmentByTag("TAG_MARKET_UI");
    // After recreation, the tagged fragment is reused rather than added a second time; retirement
    // mode is set on it either way.
    boolean addMarket = marketFragment == null;
    if (addMarket) {
      marketFragment = new MarketFragment();
    }
    marketFragment.setRetirementMode(retirementMode);
    if (addMarket) {
      fm.beginTransaction().add(R.id.frame_layout_container, marketFragment, "TAG_MARKET_UI").commit();
    }
    marketWidget = marketFragment;
    taskFragment = (MarketOverviewFragment) fm.findFragmentByTag(QuoteActivity.TASK_FRAGMENT_TAG);
    if (taskFragment == null) {
      taskFragment = new MarketOverviewFragment();
      // Added without a container, so it has no view and is found again by its tag.
      fm.beginTransaction().add(taskFragment, QuoteActivity.TASK_FRAGMENT_TAG).commit();
    }
    // The two fragments are wired to each other on every creation, linking whichever instances
    // were found or newly made.
    taskFragment.setSectionsView(marketFragment);
    marketFragment.setTileController(taskFragment);
  }

  @Override
  public void refresh() {
    // Null only before setupFragments has run.
    if(marketWidget != null) {
      marketWidget.clear();
    }
  }
}
