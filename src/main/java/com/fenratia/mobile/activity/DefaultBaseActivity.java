/*
 * Supplies the default menu and its actions for BaseActivityHelper, and takes the session helper
 * and other instances from the Application's Guice injector. The log-in/out item uses one
 * condition both to pick its title and to pick the action it runs.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.PositionsSnapshot;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.List;

public class DefaultBaseActivity extends BaseActivityHelper {

    @Inject
    public DefaultBaseActivity() {
        super();
    }

    @Override
    public boolean onCreateMenu(final Menu menu, final boolean clearMenu) {
        boolean result = false;
        
        // The menu is inflated only when clearMenu is true. Otherwise the menu is left untouched
        // and false is returned.
        if (clearMenu) {
            getActivity().getMenuInflater().inflate(R.menu.activity_base_default_menu, menu);

            final MenuItem logoutMenu = menu.findItem(R.id.menu_log_in_out);
            final ActivityNavigator2 sessionHelper = getContext().getInstance(ActivityNavigator2.class);
            // The title reads "login" when the helper is not ready or the context is
            // authenticated, and "logout" otherwise.
            if (!sessionHelper.isReady(getContext()) || getContext().isAuthenticated()) {
                logoutMenu.setTitle(R.string.menu_login);
            } else {
                logoutMenu.setTitle(R.string.menu_logout);
            }

            result = true;
        }

        return result;
    }

    private boolean hasNoSingleAccount() {
        final PageState pageState = getContext().getInstance(PageState.class);
        final PositionsSnapshot accountSummary = pageState.getPageResponse();
        final boolean noAccount;

        if (accountSummary == null) {
            noAccount = true;
        } else {
            final List<AllianceAccount> accounts = accountSummary.getAccounts();
            // True unless exactly one account is present. For example, 0 or 2 accounts give true,
            // and 1 gives false.
            noAccount = accounts == null || accounts.size() != 1;
        }

        return noAccount;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        boolean result = false;

        // Returns true for each listed id and false for any other item.
        switch (item.getItemId()) {
        case R.id.menu_quotes:
            NavigationHelper2.openQuote(getContext(), (Intent)null);
            result = true;
            break;

        case R.id.menu_trade:

            NavigationHelper2.openTradeTab(getContext(), null);
            result = true;
            break;

        case R.id.menu_accounts:

            NavigationHelper2.openAccountSummaryWithRefresh(getContext(), (Intent)null);
            result = true;
            break;

        case R.id.menu_summary:

            NavigationHelper2.openAccountSummaryDefault(getContext());
            result = true;
            break;

        case R.id.menu_logout:

            getSessionHelper().setLoading(((ActivityView)getActivity()), true);

            result = true;
            break;
        case R.id.menu_log_in_out:

            final ActivityNavigator2 sessionHelper = getContext().getInstance(ActivityNavigator2.class);
            // Uses the same test as onCreateMenu, so the action taken matches the title shown.
            if (!sessionHelper.isReady(getContext()) || getContext().isAuthenticated()) {
                getContext().getPresenter().onStart(getContext());
            } else {
                getSessionHelper().onResume(((ActivityView)getActivity()));
            }

            result = true;
            break;
        }

        return result;
    }

    @Override
    protected ActivityNavigator2 createSessionHelper() {
        // Called from attach after getActivity() is set, which getInjector depends on.
        return getInjector().getInstance(ActivityNavigator2.class);
    }

    public <T> T getInstance(final Class<T> clz) {
        return getInjector().getInstance(clz);
    }

    public Injector getInjector() {
        return ((InjectorProvider)getActivity().getApplication()).getInjector();
    }

    @Override
    protected UtilityBar getUtilityBar() {
        // Returns null when the layout has no view with the common_utilityBar id.
        return (UtilityBar)getActivity().findViewById(R.id.common_utilityBar);
    }

}
