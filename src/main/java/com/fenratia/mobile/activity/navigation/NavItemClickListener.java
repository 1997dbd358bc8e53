/*
 * Handles taps in the navigation drawer list. It maps the tapped row to a menu item, stops
 * restricted features with a message dialog, and otherwise takes the item's intent or builds one
 * from its route through the menu's intent provider. The intent then goes one of three ways:
 * through NavigationHelper2 for items that need the primary account, to the feedback prompt when
 * it carries the FEEDBACK_PROMPT extra, or straight to startActivity. The first and third ways run
 * only after a handleIntent check approves the intent.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.ErrorHandler;
import com.fenratia.mobile.activity.navigation.drawer.MenuItem2;
import com.fenratia.mobile.event.bus.LogcatLogger;

class NavItemClickListener implements AdapterView.OnItemClickListener
{
    final ErrorHandler                                    selectionHandler;
    final NavigationMenu                                  owner;
    final ActivityView                                    host;
    final ListView                                        listView;
    final NavigationMenu.IntentProvider                   deepLinks;

    NavItemClickListener(NavigationMenu owner, ErrorHandler selectionHandler, ListView listView, ActivityView host, NavigationMenu.IntentProvider deepLinks)
    {
        super();
        this.owner = owner;
        this.selectionHandler = selectionHandler;
        this.listView = listView;
        this.host = host;
        this.deepLinks = deepLinks;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // the first row is the list header
        if (position != 0)
        {
            // Row 0 is the header, so each row index is shifted down by one to index the adapter:
            // tapped row 3 reads adapter item 2.
            position--;
            selectionHandler.handleError(position);
            listView.refreshDrawableState();

            MenuItem2 item = (MenuItem2) owner.adapter.getItem(position);

            // Only items of type 2 navigate; a null item or any other type is ignored after the
            // selection has been handled.
            if (item == null || item.getType() != 2)
            {
                return;
            }

            if (item.isFeatureRestricted())
            {
                String errorTitle = null;// don't display any title
                String errorMessage = ((BaseActivity)host).getResources().getString(R.string.common_error_rtmt_unavailable_feature_for_acct);
                host.showConfirmDialog(errorTitle, errorMessage, new ErrorDialogDismissListener(this)).show();
            }
            else
            {
                Intent intent = item.getIntent();

                if (intent == null)
                {
                    intent = deepLinks.createIntent(item.getRoute());
                }
                if (intent == null)
                {
                    return; // a label the provider does not know opens nothing
                }

                // Clear-top with single-top brings an existing instance of the target activity
                // forward instead of stacking another copy on top of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Items that need the primary account take this path only while the host has no
                // pending request; otherwise they fall through to the feedback and plain-start
                // branches below.
                if (item.requiresPrimaryAccount() && (!host.hasPendingRequest()))
                {
                    if (intent.getComponent() != null)
                    {
                        String className = intent.getComponent().getClassName();

                        try
                        {
                            // The class is resolved by name so that NavigationHelper2 receives the
                            // target type; a class that cannot be loaded is logged and nothing
                            // opens.
                            Class<?> type = Class.forName(className);
                            if (host.handleIntent(intent))
                            {
                                NavigationHelper2.navigateWithExtras(host, type, intent);
                            }
                        }
                        catch (ClassNotFoundException ex)
                        {
                            LogcatLogger.getInstance().error(NavigationMenu.TAG, "ClassNotFoundException" + ex.getMessage());
                        }
                    }
                    else
                    {
                        // Intents without a component are dispatched by their action, once the
                        // action-bar helper, cast to BaseActivity, accepts the intent.
                        String action = intent.getAction();

                        if (((BaseActivity)(host.getActionBarHelper())).handleIntent(intent))
                        {
                            NavigationHelper2.navigateWithAction(host, null, intent, action);
                        }

                    }
                }
                else if (intent.getBooleanExtra("FEEDBACK_PROMPT", false))
                {
                    owner.feedbackManager.showFeedbackPrompt(host.getActionBarHelper());
                }
                else
                {
                    if (host.handleIntent(intent))
                    {
                        owner.activity.startActivity(intent);
                    }
                }
            }
        }
    }
}
