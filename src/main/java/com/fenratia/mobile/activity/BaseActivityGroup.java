/*
 * Base class for activity groups that guards startup, tracks session timeouts and hands dialogs,
 * menus and async service calls to a shared CommonBaseActivityHelper. onCreate checks the
 * application's crash and validity state, then builds the helper and reattaches async operations
 * kept from a previous instance. onStart and onStop check in and out with the timeout detector; on
 * a timeout, each operation is stopped before the helper handles it. Subclasses expose their live
 * operations through getAsyncServiceOperations and get retained ones back through
 * restoreAsyncServiceOperations. The Application object must implement both ICrashDetector and
 * IStateValidator, or the casts in onCreate throw.
 */
package com.fenratia.mobile.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.common.ICrashDetector;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.IStateValidator;
import com.fenratia.mobile.common.ITimeoutDetector;
import com.fenratia.mobile.service.session.ISessionManagementService;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

import roboguice.activity.RoboActivityGroup;

import schwab.mobile.common.Reply;

/**
 * Provides default implementations for base activity functionality.
 */
public abstract class BaseActivityGroup extends RoboActivityGroup implements IBaseActivity
{
   /** The enableOptionsMenu flag specifies whether the default options menu items should be enabled*/
   protected boolean enableOptionsMenu = true;

   /** The noHistory flag specifies whether the activity should remain in its parent's history stack*/
   protected boolean noHistory = false;

   /**
    * Injected by RoboGuice; onStart and onStop pair checkin and checkout calls on it for this
    * activity.
    */
   @Inject protected ITimeoutDetector timeoutDetector;
   @Inject protected ILogger logger;

   /**
    * The base activity helper encapsulates and aggregates the
    * common core functionality between this class and the other base activity
    * derived classes.
    */
   private CommonBaseActivityHelper helper;

   /**
    * Looked up lazily by setLastUpdated; stays null while the layout has no common_utilityBar
    * view.
    */
   private UtilityBar utilityBar;
   
   /**
    * Kept even when no utility bar exists, so getLastUpdated still returns the last value set.
    */
   private Calendar lastUpdated;

   private static final String TAG = BaseActivityGroup.class.getName();

   /**
    * Constructs the activity, initializes it's common
    * base activity helper.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      Application application = this.getApplication();

      // Casts the application; a crash flag wins over the validity check because it ends the
      // process below.
      boolean hasCrashed = ((ICrashDetector)application).hasCrashed();

      // Check for invalid state.
      boolean isValid = ((IStateValidator)application).isValid();

      // On a crash or an invalid state, finish this activity.
      if (hasCrashed || !isValid)
      {
         // finish() only schedules closing, so in the invalid but not crashed case the setup in
         // the else branch still runs.
         this.finish();
      }

      // If app has crashed, exit hard.
      if (hasCrashed)
      {
         // Ends the whole process, so super.onCreate and the helper setup never run after a crash.
         System.exit(0);
      }
      else
      {
   	   super.onCreate(savedInstanceState);

         // Until this runs, helper is null, so every method below that delegates to it needs
         // onCreate to have completed.
         helper = new CommonBaseActivityHelper(this);

         ISessionManagementService sessionManagementService = getInstance(ISessionManagementService.class);
         // The default menu items are enabled only for a logged-in session; onCreateOptionsMenu
         // passes this flag to the helper.
         this.enableOptionsMenu = sessionManagementService.isLoggedIn();

         // Must follow super.onCreate, since getLastNonConfigurationInstance reads what the
         // platform kept from the previous instance.
         refreshAsyncServiceOperations();
      }
   }

   @Override
   public void startActivityForResult(Intent intent, int requestId)
   {
      super.startActivityForResult(intent, requestId);

      // With noHistory set, this group launches the next activity and then removes itself from the
      // back stack.
      if(noHistory) finish();
   }

   @Override
   protected void onDestroy()
   {
      Map<Integer, IAsyncServiceOperation> asyncServiceOperations = this.getAsyncServiceOperations();

      if (asyncServiceOperations != null)
      {
         Collection<IAsyncServiceOperation> asyncOperations = asyncServiceOperations.values();

         for (IAsyncServiceOperation asyncServiceOperation : asyncOperations)
         {
            if (asyncServiceOperation != null)
            {
               // Detaches each retained operation from this instance so it holds no reference to
               // the destroyed activity; refreshAsyncServiceOperations attaches the next instance.
               asyncServiceOperation.setContext(null);
            }
         }
      }

      super.onDestroy();
   }
   
   @Override
   protected void onStart()
   {
      // A true result means the session has timed out since the last checkout.
      boolean hasTimedOut = this.timeoutDetector.checkin(this);

      if (hasTimedOut)
      {
         Map<Integer, IAsyncServiceOperation> asyncServiceOperations = this.getAsyncServiceOperations();

         if (asyncServiceOperations != null)
         {
            Collection<IAsyncServiceOperation> asyncOperations = asyncServiceOperations.values();

            for (IAsyncServiceOperation asyncOperation : asyncOperations)
            {
               if (asyncOperation != null)
               {
                  // Each operation is marked finished and then cancelled, all before the helper's
                  // timeout handling runs.
                  asyncOperation.setFinished();
                  asyncOperation.cancel(true);
               }
            }
         }

         helper.handleTimeout();
      }

      super.onStart();
   }

   @Override
   protected void onStop()
   {
      // Paired with the checkin in onStart, giving the detector the point from which it measures a
      // timeout.
      this.timeoutDetector.checkout(this);

      super.onStop();
   }

   protected void refreshAsyncServiceOperations()
   {
      // Reads back the map returned by onRetainNonConfigurationInstance; it is null on a first
      // launch or when no operations were retained.
      Map<Integer, IAsyncServiceOperation> asyncServiceOperations = (Map<Integer, IAsyncServiceOperation>)this.getLastNonConfigurationInstance();

      if (asyncServiceOperations != null)
      {
         Collection<IAsyncServiceOperation> asyncOperations = asyncServiceOperations.values();

         for (IAsyncServiceOperation asyncServiceOperation : asyncOperations)
         {
            if (asyncServiceOperation != null)
            {
               // Points each surviving operation at this new instance so its results reach a live
               // activity.
               asyncServiceOperation.setContext(this);
            }
         }

         // Hook for subclasses to put the reattached operations back into their own fields.
         this.restoreAsyncServiceOperations(asyncServiceOperations);
      }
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
      // The helper gets the first chance; a null result falls back to the platform default.
      Dialog dialog = helper.onCreateDialog(id);

      if (dialog == null)
      {
         dialog = super.onCreateDialog(id);
      }

      return dialog;
   }

   /**
    * Subclasses override this to expose running operations; the null default means nothing is
    * retained, cancelled or detached.
    */
   protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
   {
      return null;
   }

   protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
   {}

   @Override
   public Object onRetainNonConfigurationInstance()
   {
      // Whatever map the subclass returns survives a configuration change and is read again in
      // refreshAsyncServiceOperations.
      return getAsyncServiceOperations();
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
      // Returns true when the helper handled the item; otherwise returns whatever the superclass
      // returns.
      return !helper.onOptionsItemSelected(item) ? super.onOptionsItemSelected(item) : true;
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
   public AlertDialog createConfirmDialog(int titleResourceId, CharSequence message,
                                          int confirmButtonTextResourceId, int denyButtonTextResourceId,
                                          OnConfirmListener listener)
   {
      return helper.createConfirmDialog(titleResourceId, message, confirmButtonTextResourceId,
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
   
   public String getReplyErrorString(schwab.mobile.common.Error error)
   {
      return helper.getReplyErrorString(error);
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
   public void onUserRefresh()
   {
   }

   @Override
   public void setLastUpdated(Calendar lastUpdated)
   {
      // findViewById returns null when the view is missing, so the lookup is repeated on each call
      // until it succeeds.
      if(utilityBar == null)
      {
         utilityBar = (UtilityBar)findViewById(R.id.common_utilityBar);
      }

      if(utilityBar != null)
      {
         utilityBar.setLastUpdated(lastUpdated);
      }
      this.lastUpdated = lastUpdated;
   }
   
   public Calendar getLastUpdated()
   {
      return this.lastUpdated;
   }

   @Override
   public ILogger getLogger()
   {
      return logger;
   }
   
   @Override
   public <T> T getInstance(Class<T> tClass)
   {
      this.logger.logDebug(TAG, String.format("Getting instance of '%s'.", tClass.getName()));
      // Resolves the type through this activity's RoboGuice injector after logging the request.
      return this.getInjector().getInstance(tClass);
   }
}
