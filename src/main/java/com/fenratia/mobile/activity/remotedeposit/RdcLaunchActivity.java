/*
 * Decides which Remote Deposit Capture screen a user lands on, and most routes finish this
 * activity. On a fresh start onCreate clears the check images and stops at the message screen if
 * the camera or session check fails; otherwise it builds a status callback. setEnrollmentStatus
 * stores the returned DepositEnrollment, and routeByStatus maps the bank and brokerage statuses to
 * the apply, select entity, terms, home or message screen. On recreation the status comes back
 * from the saved bundle, and onResume routes from the current intent instead. The terms screen is
 * the one route started for a result, and onActivityResult continues from it using the
 * eligibilityOverride flag that routeByStatus set.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.disclosures.FeatureToggles;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatus;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatusType;
import com.fenratia.mobile.state.PageState;

/**
 * class to route to correct page in the Remote Deposit Capture feature set
 */
public class RdcLaunchActivity extends BaseActivity {

    /**
     * Log tag used when the camera check fails.
     */
    private static final String TAG16 = RdcLaunchActivity.class.getName();
    /**
     * Bundle key for the saved enrollment status; its presence in onCreate marks a restore.
     */
    private static final String REPLY_KEY = "reply";

    /**
     * Mode passed with most routes; the override routes in routeByStatus pass 3 instead.
     */
    private static final int DEFAULT_MODE = 1;
    /**
     * Request code for the terms screen, matched in onActivityResult.
     */
    private static final int REQUEST_TERMS = 6;
    /**
     * Message id used for a pending brokerage enrollment in the override route.
     */
    private static final int MESSAGE_PENDING = 4;

    @Inject
    private PageState userSession;
    @Inject
    private FeatureToggles cameraSupport;
    @Inject
    private CheckImageData launchWidget;

    /**
     * Holds the LaunchStatusCallback built by startStatusRequest; it is package-private, unlike
     * the other fields.
     */
    ServiceRequest<DepositEnrollment> statusRequest;

    /**
     * Null until a status reply is stored or restored; onResume routes only once it is set, and
     * routeByStatus needs it non-null.
     */
    private DepositEnrollment enrollmentStatus = null;
    /**
     * Built in onCreate before anything else runs; showLoadingDialog relies on that.
     */
    private Dialog loadingDialog;

    /**
     * Set by routeByStatus when the bank side is not eligible but brokerage is; nothing here
     * resets it, so it also steers the terms result in onActivityResult.
     */
    private boolean eligibilityOverride = false;

    /** {@inheritDoc} */
    @Override
    public void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_rdc_launch_layout );
        createLoadingDialog();

        // The reply key is present only when the activity is being recreated. In that case the
        // check images are kept and no new status request is started. The key is written only when
        // a status is held, so a restore without one starts the request again.
        if ( savedInstanceState == null || !savedInstanceState.containsKey( REPLY_KEY ) )
        {
            // clear any check images in the launch widget
            launchWidget.clearFrontImage();
            launchWidget.clearBackImage();

            // Each check opens the message screen itself and returns false, so a missing camera
            // skips the session check and a failed check builds no status request.
            if ( checkCamera() )
            {
                if ( checkUserSession() )
                {
                    startStatusRequest();
                }
            }
        }

        onDialogResult( R.string.navigation_item_label_depositCheck );
    }

    /**
     * Only the error is shown; the enrollment status argument is not used and the stored status is
     * left as is.
     */
    public void onEnrollmentError( final Error errorCode, final DepositEnrollment enrollmentStatus )
    {
        this.showError( errorCode );
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState( final Bundle outState )
    {
        super.onSaveInstanceState( outState );
        // Saved only when held. On recreation the key's presence suppresses a fresh status request
        // in onCreate.
        if ( enrollmentStatus != null )
        {
            outState.putSerializable( REPLY_KEY, enrollmentStatus );
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fenratia.mobile.activity.BaseActivity#onResume()
     */
    @Override
    protected void onResume()
    {
        // After a restore the status is already set here, because onRestoreInstanceState runs
        // before onResume; on a fresh start it stays null and routing waits for
        // setEnrollmentStatus.
        if ( enrollmentStatus != null )
        {
            routeFromIntent();
        }

        super.onResume();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.Activity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    protected void onRestoreInstanceState( final Bundle savedInstanceState )
    {
        super.onRestoreInstanceState( savedInstanceState );
        // getSerializable gives null when the key was never saved, so enrollmentStatus stays null
        // and onResume does not route.
        enrollmentStatus = (DepositEnrollment) savedInstanceState.getSerializable( REPLY_KEY );
    }

    /**
     * handles menu routing back to here
     */
    private void routeFromIntent()
    {
        final Intent data = getIntent();
        // A non-zero messageId wins over mode; the two mode reads use different defaults, 0 for a
        // message and -1 below as the marker for no mode given.
        final int messageId = data.getIntExtra( "messageId", 0 );

        if ( messageId != 0 )
        {
            final int mode = data.getIntExtra( "mode", 0 );
            startMessageScreen( messageId, mode );
        }
        else
        {
            // With no messageId, -1 falls back to routing by the held status; e.g. an intent
            // carrying mode 2 goes straight to select entity with mode 2.
            final int mode = data.getIntExtra( "mode", -1 );

            if ( mode == -1 )
            {
                routeByStatus();
            }
            else
            {
                startSelectEntity( mode );
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onActivityResult( final int requestCode, final int resultCode, final Intent data )
    {
        // The result intent replaces the launch intent, so a later routeFromIntent in onResume
        // reads the extras the finished screen returned.
        setIntent( data );
        if ( resultCode == RESULT_OK )
        {
            switch ( requestCode )
            {
                // Terms accepted: under the override the user goes home with mode 3, otherwise to
                // select entity with the mode the terms screen returned, 0 if absent.
                case REQUEST_TERMS:
                    if ( eligibilityOverride )
                    {
                        startHome( 3 );
                    }
                    else
                    {
                        startSelectEntity( data.getIntExtra( "mode", 0 ) );
                    }
                    break;
                // Any other request that returns OK just closes this activity.
                default:
                    finish();
                    break;
            }
        }
        else if ( resultCode == RdcConstants.RESULT_CMS_UNAVAILABLE )
        {
            // The returned messageId, 0 if absent, is shown with the default mode.
            final int messageId = data.getIntExtra( "messageId", 0 );
            startMessageScreen( messageId, DEFAULT_MODE );
        }
        else
        {
            // default
            finish();
        }
    }

    /**
     * starts the message screen
     * @param messageId
     * @param mode
     */
    private void startMessageScreen( final int messageId, final int mode )
    {
        final Intent intent = new Intent( this, RdcMessageActivity.class );
        // REORDER_TO_FRONT brings an existing message screen forward instead of stacking a new
        // one, and finish then drops this launcher from the back stack.
        intent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
        intent.putExtra( "messageId", messageId );
        intent.putExtra( "mode", mode );
        startActivity( intent );
        finish();
    }

    /**
     * leads to the initial apply page
     * @param mode
     */
    private void startInitialApply( final int mode )
    {
        final Intent demoIntent = new Intent( this, RdcInitialApplyActivity.class );
        demoIntent.putExtra( "mode", mode );
        // The held status travels to each next screen as the enrollmentStatusReply extra.
        demoIntent.putExtra( "enrollmentStatusReply", enrollmentStatus );
        startActivity( demoIntent );
        finish();
    }

    /**
     * leads to the select entity page
     * @param mode
     */
    private void startSelectEntity( final int mode )
    {
        final Intent demoIntent = new Intent( this, RdcSelectEntityActivity.class );
        demoIntent.putExtra( "enrollmentStatusReply", enrollmentStatus );
        demoIntent.putExtra( "mode", mode );
        // SINGLE_TOP reuses a select entity screen already on top rather than creating another.
        demoIntent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
        startActivity( demoIntent );
        finish();
    }

    /**
     * starts the tcfi screen
     * @param mode
     */
    private void startTermsAndConditions( final int mode )
    {
        final Intent intent = new Intent( this, RdcTermsAndConditionsActivity.class );
        intent.putExtra( "enrollmentStatusReply", enrollmentStatus );
        intent.putExtra( "mode", mode );
        // Unlike the other routes this does not finish, because the outcome comes back through
        // onActivityResult under REQUEST_TERMS.
        startActivityForResult( intent, REQUEST_TERMS );
    }

    /**
     * checks if we have a camera
     * @return
     */
    private boolean checkCamera()
    {
        boolean status = true;

        // When the toggle reports not ready, the message screen opens with id 1 and the false
        // return stops onCreate from going on.
        if ( cameraSupport.isReady() == false )
        {
            logger.log( TAG16, "Device does not have a camera." );
            startMessageScreen( 1, DEFAULT_MODE );
            status = false;
            finish();
        }

        return status;
    }

    /**
     * checks that the user session has a primary e-mail
     * @return
     */
    private boolean checkUserSession()
    {
        boolean status = true;
        final String cursor = userSession.getCursor();

        // A null or empty cursor fails the check and opens the message screen with id 2.
        if ( cursor == null || cursor.length() <= 0 )
        {
            startMessageScreen( 2, DEFAULT_MODE );
            status = false;
            finish();
        }

        return status;
    }

    /**
     * starts the status check
     */
    private void startStatusRequest()
    {
        // Built only on a fresh start that passed both checks, with this activity and a new
        // request id.
        statusRequest = new LaunchStatusCallback( this, ServiceRequest.newRequestId() );
    }

    /**
     * saves the enrollment object
     * @param reply
     */
    void setEnrollmentStatus( final DepositEnrollment reply )
    {
        // Stores before routing, because routeByStatus and the screens it starts read this field;
        // from now on onSaveInstanceState also keeps it.
        enrollmentStatus = reply;
        routeByStatus();
    }

    /**
     * routes the user based on their enrollment status
     */
    private void routeByStatus()
    {
        // Assumes the status and both its bank and brokerage parts are non-null.
        final EnrollmentStatus brokerage = enrollmentStatus.getBrokerageEnrollmentStatus();
        final EnrollmentStatus bank = enrollmentStatus.getBankEnrollmentStatus();

        EnrollmentStatusType bi = brokerage.getStatus();
        EnrollmentStatusType bank_i = bank.getStatus();

        // support for the override contingency
        // bank not eligible while brokerage is eligible
        if ( (bank_i == EnrollmentStatusType.NOT_ELIGIBLE) && (bi != EnrollmentStatusType.NOT_ELIGIBLE) )
        {
            // Example: bank NOT_ELIGIBLE with brokerage ENROLLED sets the flag; bank NOT_ELIGIBLE
            // with brokerage NOT_ELIGIBLE does not.
            eligibilityOverride = true;
        }

        if ( eligibilityOverride == false )
        {
            // Without the override, both NOT_ENROLLED goes to initial apply, both NOT_ELIGIBLE to
            // message 3, and any other pair, e.g. bank ENROLLED with brokerage NOT_ELIGIBLE, to
            // select entity, all with DEFAULT_MODE.
            if ( bi == EnrollmentStatusType.NOT_ENROLLED && bank_i == EnrollmentStatusType.NOT_ENROLLED )
            {
                startInitialApply( DEFAULT_MODE );
            }
            else if ( bi == EnrollmentStatusType.NOT_ELIGIBLE && bank_i == EnrollmentStatusType.NOT_ELIGIBLE )
            {
                startMessageScreen( 3, DEFAULT_MODE );
            }
            else
            {
                startSelectEntity( DEFAULT_MODE );
            }
        }
        // apply the override
        else
        {
            // The brokerage status picks the route here, always with mode 3.
            if ( bi != EnrollmentStatusType.NOT_ELIGIBLE )
            {
                if ( bi == EnrollmentStatusType.PENDING )
                {
                    startMessageScreen( MESSAGE_PENDING, 3 );
                }
                else if ( bi == EnrollmentStatusType.DECLINED || bi == EnrollmentStatusType.DEACTIVED )
                {
                    startMessageScreen( 5, 3 );
                }
                else if ( bi == EnrollmentStatusType.ENROLLED )
                {
                    // Accepted terms go home; otherwise the terms screen starts for a result, and
                    // on OK onActivityResult sends the user home because the flag is still set.
                    if ( enrollmentStatus.getBrokerageTermsStatus().getAccepted() )
                    {
                        startHome( 3 );
                    }
                    else
                    {
                        startTermsAndConditions( 3 );
                    }
                }
                else
                {
                    // Any other brokerage status, e.g. NOT_ENROLLED, goes to initial apply.
                    startInitialApply( 3 );
                }
            }
            else
            {
                // Reached only when an earlier call set the flag, since brokerage NOT_ELIGIBLE
                // cannot set it; the bank status then picks the route.
                if ( bank_i == EnrollmentStatusType.NOT_ELIGIBLE )
                {
                    startMessageScreen( 3, DEFAULT_MODE );
                }
                else if ( bank_i == EnrollmentStatusType.PENDING )
                {
                    startSelectEntity( 3 );
                }
                else if ( bank_i == EnrollmentStatusType.DECLINED || bank_i == EnrollmentStatusType.DEACTIVED )
                {
                    startSelectEntity( 3 );
                }
                else if ( bank_i == EnrollmentStatusType.ENROLLED )
                {
                    // default route to select entity
                    startSelectEntity( 3 );
                }
                else
                {
                    startInitialApply( 3 );
                }
            }
        }
    }

    /**
     * starts the home page
     * @param mode
     */
    private void startHome( final int mode )
    {
        final Intent intent = new Intent( this, RdcHomeActivity.class );
        intent.putExtra( "mode", mode );
        intent.putExtra( "enrollmentStatusReply", enrollmentStatus );
        startActivity( intent );
        finish();
    }

    /**
     * sets up the progress dialog
     */
    private void createLoadingDialog()
    {
        loadingDialog = showProgressDialog( R.string.rdc_dialog_loading_title,
            (CharSequence) getString( R.string.rdc_dialog_loading_text ) );
        // Back can cancel the dialog, which hands off to LaunchCancelListener, but a touch outside
        // it cannot.
        loadingDialog.setCancelable( true );
        loadingDialog.setCanceledOnTouchOutside( false );
        loadingDialog.setOnCancelListener( new LaunchCancelListener( this ) );
    }

    /**
     * shows the progress dialog
     */
    final void showLoadingDialog()
    {
        // Relies on onCreate having built the dialog.
        loadingDialog.show();
    }

    /**
     * hides the progress dialog
     */
    final void hideLoadingDialog()
    {
        // Dismisses only when a dialog exists and is showing, so repeated calls do nothing.
        if ( loadingDialog != null && loadingDialog.isShowing() )
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    public CharSequence getScreenTitle()
    {
        // No title text is supplied for this routing screen.
        return null;
    }

}
