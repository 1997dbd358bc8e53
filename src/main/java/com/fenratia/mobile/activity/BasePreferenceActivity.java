/*
 * Base class for preference screens that repeats the group base's startup guard and timeout
 * tracking and forwards dialogs, menus and async service calls to a CommonBaseActivityHelper.
 * onCreate checks the application's crash and validity state before creating the helper and
 * setting the menu flag from the login state. onStart and onStop check in and out with the timeout
 * detector, but unlike the group base, a timeout goes straight to the helper without touching any
 * operations. Nothing is carried across configuration changes: the retain, refresh and restore
 * hooks are all empty or return null.
 */
package com.fenratia.mobile.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.fenratia.mobile.common.ICrashDetector;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.IStateValidator;
import com.fenratia.mobile.common.ITimeoutDetector;
import com.fenratia.mobile.service.session.ISessionManagementService;

import java.util.Calendar;
import java.util.Map;

import roboguice.activity.RoboPreferenceActivity;

import schwab.mobile.common.Reply;

public abstract class BasePreferenceActivity extends RoboPreferenceActivity implements IBaseActivity
{
   /** The enableOptionsMenu flag specifies whether the default options menu items should be enabled*/
   protected boolean enableOptionsMenu = true;

   /**
    * Injected by RoboGuice; onStart and onStop check this screen in and out with it.
    */
   @Inject protected ITimeoutDetector timeoutDetector;
   @Inject protected ILogger logger;

   /**
    * The base activity helper encapsulates and aggregates the
    * common core functionality between this class and the other base activity
    * derived classes.
    */
   private CommonBaseActivityHelper helper;

   private static final String LOG_TAG = BasePreferenceActivity.class.getName();

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      Application application = this.getApplication();

      // Casts the application, which must implement ICrashDetector and IStateValidator for this to
      // succeed.
      boolean hasCrashed = ((ICrashDetector)application).hasCrashed();

      // Check for invalid state.
      boolean isValid = ((IStateValidator)application).isValid();

      // On a crash or an invalid state, finish this activity.
      if (hasCrashed || !isValid)
      {
         // finish() only schedules closing, so when the state is invalid without a crash, the
         // setup below still runs.
         this.finish();
      }

      // If app has crashed, exit hard.
      if (hasCrashed)
      {
         // Ends the process after a crash, so super.onCreate and the helper setup are skipped.
         System.exit(0);
      }
      else
      {
	      super.onCreate(savedInstanceState);

         // helper stays null until here, so the delegating methods below depend on onCreate having
         // completed.
         helper = new CommonBaseActivityHelper(this);

         ISessionManagementService sessionManagementService = getInstance(ISessionManagementService.class);
         // Menu items are enabled only for a logged-in session; the flag is passed to the helper
         // when the menu is built.
         this.enableOptionsMenu = sessionManagementService.isLoggedIn();

         // Empty by default in this class, so this call does nothing unless a subclass overrides
         // it.
         refreshAsyncServiceOperations();
      }
   }
 
   @Override
   protected void onStart()
   {
      // A true result means the session timed out; no async operations are cancelled here before
      // the helper handles it.
      boolean hasTimedOut = this.timeoutDetector.checkin(this);

      if (hasTimedOut)
      {
         helper.handleTimeout();
      }

      super.onStart();
   }

   @Override
   protected void onStop()
   {
      // Paired with the checkin in onStart so the detector can measure idle time from here.
      this.timeoutDetector.checkout(this);

      super.onStop();
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
   }
   
   /**
    * Default options menu implementation, built by the helper.
    *
    * @param menu   The menu object.
    */
   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      return helper.onCreateOptionsMenu(menu, enableOptionsMenu);
   }

   /**
    * Lets the helper handle the selected item first and falls back to
    * the default handling if the helper does not handle it.
    * @param item  The options menu item that was selected.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      // True means the helper handled the item; otherwise the superclass decides the result.
      return !helper.onOptionsItemSelected(item) ? super.onOptionsItemSelected(item) : true;
   }
   
   /**
    * Default implementation of the onCreateDialog, which gets called when a dialog
    * is created for the first time.
    *
    * @param id  The id of the dialog to instantiate
    */
   @Override
   protected Dialog onCreateDialog(int id)
   {
      // The helper is asked first, and the platform default is used only when it returns null.
      Dialog dialog = helper.onCreateDialog(id);

      if (dialog == null)
      {
         dialog = super.onCreateDialog(id);
      }

      return dialog;
   }

   protected void refreshAsyncServiceOperations()
   {}
   
   protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
   {}
   
   protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
   {
      return null;
   }
   
   @Override
   public Object onRetainNonConfigurationInstance()
   {
      // Returns null, so getLastNonConfigurationInstance sees nothing from a previous instance of
      // this screen.
      return null;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public <P extends Reply, P2 extends P, C extends AsyncServiceOperationCall<P2>, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>> T executeAsync(T asyncServiceOperation, C... asyncServiceOperationCalls)
         throws IllegalStateException
   {
      return helper.executeAsync(asyncServiceOperation, asyncServiceOperationCalls);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public <P extends Reply, T extends AsyncServiceOperation<AsyncServiceOperationCall<P>, P>> boolean cancelAsync(T asyncServiceOperation)
   {
      return helper.cancelAsync(asyncServiceOperation);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public AlertDialog createReplyErrorDialog(schwab.mobile.common.Error error, DialogInterface.OnDismissListener dismissListener)
   {
      return helper.createReplyErrorDialog(error, dismissListener);
   }

   @Override
   public boolean handleReplyError(Reply reply)
   {
      return helper.handleReplyError(reply);
   }
   
   @Override
   public ProgressDialog createProgressDialog(int titleResourceStringId, CharSequence message)
   {
      return helper.createProgressDialog(titleResourceStringId, message);
   }
   
   @Override
   public ProgressDialog createProgressDialog(CharSequence titleMessage, CharSequence message)
   {
      return helper.createProgressDialog(titleMessage, message);
   }
   
   @Override
   public AlertDialog createErrorDialog(int titleResourceStringId, CharSequence message, DialogInterface.OnDismissListener dismissListener)
   {
      return helper.createErrorDialog(titleResourceStringId, message, dismissListener);
   }
   
   @Override
   public AlertDialog createErrorDialog(CharSequence titleMessage, CharSequence message, DialogInterface.OnDismissListener dismissListener)
   {
      return helper.createErrorDialog(titleMessage, message, dismissListener);
   }
   
   @Override
   public AlertDialog createConfirmDialog(int titleResourceId, int messageResourceId,
                                          int confirmButtonTextResourceId, int denyButtonTextResourceId,
                                          OnConfirmListener listener)
   {
      return helper.createConfirmDialog(titleResourceId, messageResourceId, confirmButtonTextResourceId,
                                        denyButtonTextResourceId, listener);
   }
   
   @Override
   public AlertDialog createConfirmDialog(CharSequence titleMessage, CharSequence message,
                                          int confirmButtonTextResourceId, int denyButtonTextResourceId,
                                          OnConfirmListener listener)
   {
      return helper.createConfirmDialog(titleMessage, message, confirmButtonTextResourceId,
                                        denyButtonTextResourceId, listener);
   }
   
   @Override
   public AlertDialog createInformationDialog(int titleResourceId, CharSequence message, DialogInterface.OnDismissListener listener)
   {
      return helper.createInformationDialog(titleResourceId, message, listener);
   }
   
   @Override
   public AlertDialog createInformationDialog(CharSequence title, CharSequence message, DialogInterface.OnDismissListener listener)
   {
      return helper.createInformationDialog(title, message, listener);
   }
   
   @Override
   public AlertDialog createInformationDialog(CharSequence title, CharSequence message, int closeButtonResourceId, DialogInterface.OnDismissListener listener)
   {
      return helper.createInformationDialog(title, message, closeButtonResourceId, listener);
   }

   @Override
   public void onUserRefresh()
   {
   }

   /**
    * Does nothing here: the value is neither stored nor shown.
    */
   @Override
   public void setLastUpdated(Calendar lastUpdated)
   {
   }

   @Override
   public ILogger getLogger()
   {
      return this.logger;
   }

   @Override
   public <T> T getInstance(Class<T> tClass)
   {
      // Logs the requested type, then resolves it through this activity's RoboGuice injector.
      this.logger.logDebug(LOG_TAG, String.format("Getting instance of '%s'.", tClass.getName()));
      return this.getInjector().getInstance(tClass);
   }
}
