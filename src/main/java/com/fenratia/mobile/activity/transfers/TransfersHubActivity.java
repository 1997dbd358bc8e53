/*
 * Shows the transfers hub screen, which loads the user's transfer account pairs in the background
 * and then shows the setup buttons that suit them. onResume calls getAccountPairs, which runs an
 * AsyncGetTransferAcctPairs operation wrapping an AsyncGetTransferAcctPairsCall. The operation's
 * callbacks show the progress dialog before the request and remove it after the reply. On success
 * handleAccountPairs reduces the pairs to one account type, and updateViews shows the matching
 * buttons; on error a dialog is shown that finishes the activity when dismissed. The running task
 * is exposed by tag through getAsyncServiceOperations and read back by
 * restoreAsyncServiceOperations.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.transfers.IFundsTransferService;
import com.fenratia.mobile.widget.SectionLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.TransferAcctPair;

public class TransfersHubActivity extends BaseActivity
{
   /**
    * Optional boolean extra that overrides the default of forcing a refresh on first load.
    */
   public static final String INTENTKEY_FORCEREFRESH = "INTENTKEY_FORCEREFRESH";

   /**
    * Key of the account-pairs task in the map built by getAsyncServiceOperations; it has the same
    * value as DIALOGID_PROGRESS but lives in a separate id space.
    */
   private static final int TASKTAG_GETACCOUNTPAIRS = 0;
   private static final int DIALOGID_PROGRESS = 0;

   /**
    * Holds one of the DETERMINEACCOUNTTYPE_ACCOUNTTYPE_* values. It stays 0 (NOTHING) until a
    * reply arrives, and updateViews and the single setup button read it.
    */
   private int accountType;

   /**
    * Holds the most recent operation, or null before the first load; getAccountPairs checks it so
    * that only one request runs at a time.
    */
   private AsyncGetTransferAcctPairs task;

   @InjectView(R.id.transfers_hub_section_body)
   private SectionLayout sectionBody;

   @InjectView(R.id.transfers_hub_setup_text)
   private TextView textSetupHeader;

   @InjectView(R.id.transfers_hub_setup_btn_single)
   private Button btnSetupSingle;

   @InjectView(R.id.transfers_hub_setup_btn_brokerage)
   private Button btnSetupBrokerage;

   @InjectView(R.id.transfers_hub_setup_btn_bank)
   private Button btnSetupBank;

   @InjectView(R.id.transfers_hub_status_btn)
   private Button btnStatus;

   /**
    * Defaults to true when the extra is absent. It is consumed by the first onResume and then
    * cleared.
    */
   @InjectExtra(optional=true, value=INTENTKEY_FORCEREFRESH)
   private boolean forceRefresh = true;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_transfers_hub_layout);

      setupListeners();

      // A forced refresh survives only on a fresh launch: when the activity is recreated with
      // saved state, the flag becomes false even if the extra asked for true.
      if(this.forceRefresh)
         this.forceRefresh = (savedInstanceState == null);
   }

   @Override
   protected void onResume()
   {
      super.onResume();

      // Every resume requests the pairs, but only the first one after a fresh launch passes true;
      // clearing the flag afterwards makes later resumes use the non-forced request.
      getAccountPairs(this.forceRefresh);
      this.forceRefresh = false;
   }

   private void setupListeners()
   {
      btnSetupSingle.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               onSetupSingleClick();
            }}
      );

      btnSetupBrokerage.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               onSetupBrokerageClick();
            }}
      );

      btnSetupBank.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               onSetupBankClick();
            }}
      );

      btnStatus.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               onStatusClick();
            }}
      );
  }

   /**
    * Used only in the single-type layout, so accountType is BANK or BROKERAGE at that point and is
    * forwarded unchanged.
    */
   private void onSetupSingleClick()
   {
      displayTransferSetup(this.accountType);
   }

   private void onSetupBrokerageClick()
   {
      displayTransferSetup(DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BROKERAGE);
   }

   private void onSetupBankClick()
   {
      displayTransferSetup(DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BANK);
   }

   private void onStatusClick()
   {
      displayTransferStatus();
   }

   /**
    * Chooses the header text, the divider height and which setup buttons show from accountType,
    * then reveals the body that showAccountPairsAsync hid.
    */
   private void updateViews()
   {
      Resources r = getResources();
      // BANK and BROKERAGE share one layout, where the single button carries the type. With both
      // types, two separate buttons are shown; with neither, all setup buttons are hidden.
      switch(this.accountType)
      {
      case DETERMINEACCOUNTTYPE_ACCOUNTTYPE_NOTHING:
         this.textSetupHeader.setText(R.string.transfers_hub_setup_text_none);
         this.sectionBody.setDividerHeight(r.getDimensionPixelSize(R.dimen.transfers_hub_section_body_dividerHeight_none));

         this.btnSetupSingle.setVisibility(View.GONE);
         this.btnSetupBrokerage.setVisibility(View.GONE);
         this.btnSetupBank.setVisibility(View.GONE);
         break;
      case DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BROKERAGEANDBANK:
         this.textSetupHeader.setText(R.string.transfers_hub_setup_text_dual);
         this.sectionBody.setDividerHeight(r.getDimensionPixelSize(R.dimen.transfers_hub_section_body_dividerHeight_dual));

         this.btnSetupSingle.setVisibility(View.GONE);
         this.btnSetupBrokerage.setVisibility(View.VISIBLE);
         this.btnSetupBank.setVisibility(View.VISIBLE);
         break;
      case DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BANK:
      case DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BROKERAGE:
         this.textSetupHeader.setText(R.string.transfers_hub_setup_text_single);
         this.sectionBody.setDividerHeight(r.getDimensionPixelSize(R.dimen.transfers_hub_section_body_dividerHeight_single));

         this.btnSetupSingle.setVisibility(View.VISIBLE);
         this.btnSetupBank.setVisibility(View.GONE);
         this.btnSetupBrokerage.setVisibility(View.GONE);
         break;
      // determineAccountType returns only 0 to 3, so this is reached only if accountType is set
      // some other way.
      default:
         throw new RuntimeException("Unsupported account type: " + accountType);
      }
      this.sectionBody.setVisibility(View.VISIBLE);
   }

   @Override
   protected Dialog onCreateDialog(int id)
   {
      Dialog d;
      switch(id)
      {
      // The progress dialog is cancelable, and cancelling it finishes the activity, so backing out
      // of the load leaves the hub rather than showing an empty body.
      case DIALOGID_PROGRESS:
         ProgressDialog pd = createProgressDialog(
            R.string.transfers_hub_dialog_getAccountPairs_title,
            getString(R.string.transfers_hub_dialog_getAccountPairs_body));
         pd.setCancelable(true);
         pd.setOnCancelListener(
            new DialogInterface.OnCancelListener()
            {
               @Override
               public void onCancel(DialogInterface dialog)
               {
                  TransfersHubActivity.this.finish();
               }
            });
         d = pd;
         break;
      default:
         d = super.onCreateDialog(id);
      }
      return d;
   }

   /**
    * Hides the body with INVISIBLE, which keeps its layout space, and shows the progress dialog
    * while the request runs.
    */
   private void showAccountPairsAsync()
   {
      this.sectionBody.setVisibility(View.INVISIBLE);
      showDialog(DIALOGID_PROGRESS);
   }

   /**
    * removeDialog discards the cached dialog rather than only dismissing it, so the next
    * showDialog builds a fresh one through onCreateDialog.
    */
   private void clearAccountPairsAsync()
   {
      removeDialog(DIALOGID_PROGRESS);
   }

   /**
    * Starts the setup screen and passes the chosen DETERMINEACCOUNTTYPE_ACCOUNTTYPE_* value as an
    * int extra.
    */
   private void displayTransferSetup(int accountType)
   {
      Intent intent = new Intent(TransfersHubActivity.this, TransferSetupEntryActivity.class);
      intent.putExtra("INTENTKEY_ACCOUNTTYPE", accountType);
      startActivity(intent);
   }

   private void displayTransferStatus()
   {
      Intent intent =  new Intent(TransfersHubActivity.this, TransferStatusActivity.class);
      startActivity(intent);
   }

   private void getAccountPairs(boolean forceRefresh)
   {
      // A new request starts only when no task exists or the previous one has finished; a resume
      // during a running request leaves that request in place.
      if(this.task == null  ||  this.task.isFinished())
      {
         IFundsTransferService service = getInstance(IFundsTransferService.class);

         AsyncGetTransferAcctPairsCall call = new AsyncGetTransferAcctPairsCall(service, forceRefresh);
         task = executeAsync(new AsyncGetTransferAcctPairs(this, TransfersHubActivity.this.logger), call);
      }
   }


   /**
    * Request side of the operation: it keeps the service and the refresh flag, and passes them
    * together with itself to the service.
    */
   private static class AsyncGetTransferAcctPairsCall extends AsyncServiceOperationRequestCall<GetTransferAcctPairsReply>
   {
      private final IFundsTransferService service;
      private final boolean forceRefresh;

      public AsyncGetTransferAcctPairsCall(IFundsTransferService service, boolean forceRefresh)
      {
         this.service = service;
         this.forceRefresh = forceRefresh;
      }

      @Override
      public GetTransferAcctPairsReply call() throws Exception
      {
         return this.service.performGetTransferAcctPairs(this.forceRefresh, this);
      }

      @Override
      public Class<GetTransferAcctPairsReply> getResultClass()
      {
         return GetTransferAcctPairsReply.class;
      }
   }

   /**
    * Runs the request and routes each phase back to the activity through the context it is given,
    * casting it to TransfersHubActivity.
    */
   private static class AsyncGetTransferAcctPairs extends AsyncServiceOperation<AsyncServiceOperationCall<GetTransferAcctPairsReply>, GetTransferAcctPairsReply>
   {
      public AsyncGetTransferAcctPairs(TransfersHubActivity context, ILogger logger)
      {
         super(context, logger);
      }

      @Override
      protected void onContextPreExecute(IBaseActivity context)
      {
         TransfersHubActivity that = (TransfersHubActivity)context;
         that.showAccountPairsAsync();
      }

      /**
       * Always removes the progress dialog first. The pairs are applied only when a reply exists
       * and processing was not stopped by the error path.
       */
      @Override
      protected void handleContextServiceReply(IBaseActivity context, GetTransferAcctPairsReply result, boolean continueProcessing)
      {
         TransfersHubActivity that = (TransfersHubActivity)context;
         that.clearAccountPairsAsync();

         if(result != null  &&  continueProcessing)
            that.handleAccountPairs(result);
      }

      /**
       * Delegates to the activity, which shows the error dialog and returns false, so the reply is
       * not processed further.
       */
      @Override
      protected boolean handleReplyError(IBaseActivity context, GetTransferAcctPairsReply reply)
      {
         final TransfersHubActivity that = (TransfersHubActivity)context;
         boolean continueProcessing = false;
         if(that != null)
            continueProcessing = that.handleAccountPairsError(reply);

         return continueProcessing;
      }
   }

   /**
    * Reduces the reply's pairs to a single account type and redraws the setup section from it.
    */
   private void handleAccountPairs(GetTransferAcctPairsReply reply)
   {
      TransferAcctPair[] transferPairs = reply.getTransferAcctPairs();

      this.accountType = determineAccountType(transferPairs);

      updateViews();
   }

   /**
    * Account-type codes are declared here, below their first use; they are compile-time constants,
    * so they are valid as switch labels above.
    */
   private static final int DETERMINEACCOUNTTYPE_ACCOUNTTYPE_NOTHING = 0;
   private static final int DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BROKERAGEANDBANK = 1;
   private static final int DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BANK = 2;
   private static final int DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BROKERAGE = 3;
   /**
    * Collapses all pairs into two flags and picks one code. For example, one pair that is
    * bank-eligible and another that is brokerage-eligible give BROKERAGEANDBANK (1). An empty
    * array gives NOTHING (0).
    */
   static int determineAccountType(TransferAcctPair[] transferPairs)
   {
      int accountType;
      boolean hasBank = false;
      boolean hasBrokerage = false;
      // Any single pair can set either flag, and a pair eligible for both sets both.
      for(TransferAcctPair pair : transferPairs)
      {
         if(pair.isBankEligInd())
            hasBank = true;

         if(pair.isBrkrEligInd())
            hasBrokerage = true;
      }

      if(hasBank  &&  hasBrokerage)
         accountType = DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BROKERAGEANDBANK;
      else if(hasBank)
         accountType = DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BANK;
      else if(hasBrokerage)
         accountType = DETERMINEACCOUNTTYPE_ACCOUNTTYPE_BROKERAGE;
      else
         accountType = DETERMINEACCOUNTTYPE_ACCOUNTTYPE_NOTHING;
      return accountType;
   }

   /**
    * Shows an error dialog built from the reply's error; dismissing it finishes the activity. It
    * always returns false.
    */
   public boolean handleAccountPairsError(final GetTransferAcctPairsReply reply)
   {
      final schwab.mobile.common.Error error = reply.getError();
      AlertDialog errorDialog = createReplyErrorDialog(error, new DialogInterface.OnDismissListener()
         {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
               TransfersHubActivity.this.finish();
            }
         });
      errorDialog.show();

      return false;
   }

   /**
    * The map always has exactly one entry, and task may be null if no request has started.
    */
   @Override
   protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
   {
      Map<Integer, IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(1);
      asyncServiceOperations.put(TASKTAG_GETACCOUNTPAIRS, this.task);
      return asyncServiceOperations;
   }

   /**
    * Only the TASKTAG_GETACCOUNTPAIRS entry is read back into task, and its value is cast to
    * AsyncGetTransferAcctPairs; other keys are ignored.
    */
   @Override
   protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
   {
      final Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
      for(Map.Entry<Integer, IAsyncServiceOperation> operation : operations)
      {
         switch(operation.getKey())
         {
         case TASKTAG_GETACCOUNTPAIRS:
            this.task = (AsyncGetTransferAcctPairs)operation.getValue();
            break;
         default:
            // discard the operation
            break;
         }
      }
   }
}
