/*
 * Proxies an activity. attach stores it, injects this helper through the Application's injector,
 * and builds the session helper through the subclass factory. It then fills the activity's
 * annotated fields. The static methods fan out attach and refresh events to a map of listeners.
 * The view-change hooks re-run view injection.
 */
package com.fenratia.mobile.activity;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Map;

/**
 * Helper object used by a custom Activity class: it attaches to the activity,
 * injects its members and handles session timeout and menus.
 */
public abstract class BaseActivityHelper {

    static boolean initialized = false;

    private ActivityView context;

    private Activity activity;

    private ActivityNavigator2 sessionHelper;

    @Inject
    public BaseActivityHelper() {
    }

    public static void notifyListeners(final Map<Integer, ActivityListener> listeners, final ActivityView activity) {
        if(listeners != null) {
            for(ActivityListener listener : listeners.values()) {
                // Null map values are skipped, so a map with holes is accepted.
                if (listener != null) {
                    listener.onAttach(activity);
                }
            }
        }
    }

    static void refreshListeners(final Map<Integer, ActivityListener> listeners) {
        if(listeners != null) {
            for(ActivityListener listener : listeners.values()) {
                if (listener != null) {
                    // onRefresh runs before shouldIntercept(true), and the boolean the latter
                    // returns is ignored.
                    listener.onRefresh();
                    listener.shouldIntercept(true);
                }
            }
        }
    }
    
    /**
     * 
     * @param activity
     */
    public void attach(final ActivityView activity) {
        this.context = activity;
        // A null argument casts to null and is rejected just below. A non-null argument that is
        // not an Activity throws ClassCastException.
        this.activity = (Activity)activity;
        if (this.activity == null) {
            throw new IllegalArgumentException("context null pointer.");
        }

        // The Application must implement InjectorProvider. Injection runs before
        // createSessionHelper, so the subclass factory may use injected members.
        InjectorProvider provider = (InjectorProvider)this.activity.getApplication();
        provider.getInjector().injectMembers(this);

        this.sessionHelper = createSessionHelper();
        if (sessionHelper == null) {
            throw new IllegalArgumentException("sessionHelper null pointer.");
        }

        // Field injection runs last, once the session helper exists.
        ActivityDialogs.injectFields(activity);
    }

    /**
     * Gets the Activity this class is proxing.
     * 
     * @return Activity implementation.
     */
    protected Activity getActivity() {
        return this.activity;
    }

    /**
     * Unlike attach, this only swaps the context, with no injection and no new session helper.
     */
    void setContext(final ActivityView activity) {
        this.context = activity;
        this.activity = (Activity)activity;

        if (this.activity == null) {
            throw new IllegalArgumentException("context null pointer.");
        }
    }

    /**
     * Gets the activity context this class proxies.
     * 
     * @return Component implementation.
     */
    protected ActivityView getContext() {
        return this.context;
    }

    protected ActivityNavigator2 getSessionHelper() {
        return this.sessionHelper;
    }

    /**
     * Requires attach to have run first, since sessionHelper is only set there. The timeout is
     * logged under the activity's class name before loading is turned off.
     */
    public void handleTimeout() {
        ((ActivityView)this.activity).getAccountSession().logEvent(this.activity.getClass().getName(), "Timed out");
        this.sessionHelper.setLoading((ActivityView)this.activity, false);
    }

    public abstract boolean onCreateMenu(final Menu menu, final boolean visible);

    public abstract boolean onMenuItemSelected(final MenuItem item);

    protected abstract ActivityNavigator2 createSessionHelper();

    protected abstract UtilityBar getUtilityBar();

    void onItemChanged(int i) {
        showError();
    }

    void onViewChanged(View view) {
        showError();
    }

    void onLayoutChanged(View view, ViewGroup.LayoutParams params) {
        showError();
    }

    /**
     * Re-runs view injection on the current context, so the fields pick up views added or replaced
     * since the last pass.
     */
    public void showError() {
        ActivityDialogs.injectViews(context);
    }

}
