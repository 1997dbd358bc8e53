package com.fenratia.mobile.activity.eauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.eauth.widget.ApprovalFlowWidget;
import com.fenratia.mobile.activity.eauth.widget.AuthentifyFlowWidget;
import com.fenratia.mobile.activity.eauth.widget.ConsentFlowWidget;
import com.fenratia.mobile.activity.eauth.widget.PageApprovalFlowWidget;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;
import com.fenratia.mobile.retail.advisedwire.model.AuthentifyRequest;
import com.fenratia.mobile.retail.advisedwire.model.PageSet;
import com.fenratia.mobile.retail.advisedwire.model.WireStatus;

/**
 * Fragment controller and UI view for the wire approval workflow. Contains various flow pages and manages the user inputs and data from those pages.
 */
public class WireApprovalFragment extends BaseFragment implements WireApprovalFlowParent {

    /**
     * Placeholder base URL used when loading the footer HTML into the approval web view.
     */
    public static final String INVALID_BASE_URL = "blah:invalid";
    /**
     * Wire ID passed in the intent extras
     */
    @FieldLabel(label = "EXTRAKEY_WIREID")
    String wireId;
    /**
     * Host activity
     */
    private ActivityView activityHost;

    /**
     * Progress bar to be displayed to the user during transactions
     */
    private ProgressBar progressBar;

    /**
     * Content view hidden while loading
     */
    private View contentContainer;

    /**
     * Approval page for accept/reject workflow
     */
    private ApprovalFlowWidget approvalFlowView;

    /**
     * Approval page display for IRA workflow
     */
    private PageApprovalFlowWidget iraApprovalFlowView;

    /**
     * Consent page
     */
    private ConsentFlowWidget consentFlowView;

    /**
     * Authentify page used for both the wire and page updates
     */
    private AuthentifyFlowWidget authentifyFlowView;

    /**
     * Wire data response model from the server
     */
    private AdvisedWireDetailResponse approvalResponse;
    
    /**
     * Wire update state
     */
    private WireStatus currentState = WireStatus.None;

    /**
     * Default constructor used by the fragment manager when the fragment is recreated
     */
    public WireApprovalFragment() {
    }

    /**
     * Pass the host activity back to it so flow childs can interact with it
     * 
     * @param host activity hosting the fragment
     */
    public WireApprovalFragment(ActivityView host) {
        // Kept so that onFlowClosed can close the flow through the host's presenter.
        activityHost = host;
    }

    /*
     * @see com.fenratia.mobile.dialog.BaseFragment#onViewInflated(android.view.View)
     */
    @Override
    protected void onViewInflated(View objView) {
        super.onViewInflated(objView);
        progressBar = (ProgressBar) objView.findViewById(R.id.progressBar);
        approvalFlowView = (ApprovalFlowWidget) objView.findViewById(R.id.approveFlowView);
        iraApprovalFlowView = (PageApprovalFlowWidget) objView.findViewById(R.id.iraApproveFlowView);
        consentFlowView = (ConsentFlowWidget) objView.findViewById(R.id.consentFlowView);
        authentifyFlowView = (AuthentifyFlowWidget) objView.findViewById(R.id.authetifyFlowView);
        authentifyFlowView.setBaseActivity(getHostActivity());
    }
    
    /*
     * @see com.fenratia.mobile.dialog.BaseFragment#onFirstCreate()
     */
    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
        // Parents must be set before loading, because a child's bindApprovalData returns without
        // doing anything while its parent is null.
        approvalFlowView.setWireApprovalFlowParent(this);
        iraApprovalFlowView.setWireApprovalFlowParent(this);
        consentFlowView.setWireApprovalFlowParent(this);
        authentifyFlowView.setWireApprovalFlowParent(this);
        loadWireApproval();
    }

    /*
     * @see com.fenratia.mobile.dialog.BaseFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_wire_approval_flow_layout, inflater, container);
    }

    /*
     * @see com.fenratia.mobile.activity.eauth.WireApprovalFlowParent#onOperationResult(com.fenratia.mobile.retail.advisedwire.model.WireStatus,
     * com.fenratia.mobile.retail.advisedwire.model.PageSet)
     */
    @Override
    public void onOperationResult(WireStatus state, PageSet pageSet) {
        // currentState is cleared first and set only after submitting. showApprovalStep reads it
        // when the server answers WireStatusUpdated, to tell an accepted wire from a rejected one.
        currentState = WireStatus.None;
        if (state == WireStatus.None) {
            hideAllFlowWidgets();
            getActivity().finish();
        } else {
            AuthentifyRequest request = new AuthentifyRequest(state);
            if (pageSet != null) {
                // Unset the pages before sending the page set with the request
                pageSet.setPages(null);
                request.setExtensibleDetails(pageSet);
            }
            onRequestSubmitted(request);
            currentState = state;
        }
    }

    /* Same as onOperationResult, with an additional flag set on the request
     * @see com.fenratia.mobile.activity.eauth.WireApprovalFlowParent#onOperationResultWithFlag(com.fenratia.mobile.retail.advisedwire.model.WireStatus,
     * com.fenratia.mobile.retail.advisedwire.model.PageSet, java.lang.Boolean)
     */
    @Override
    public void onOperationResultWithFlag(WireStatus state, PageSet pageSet, Boolean isMarketVolatility) {
        currentState = WireStatus.None;
        if (state == WireStatus.None) {
            hideAllFlowWidgets();
            getActivity().finish();
        } else {
            AuthentifyRequest request = new AuthentifyRequest(state);
            // The Boolean is passed through unchanged, including null.
            request.setSchwabPinAssist(isMarketVolatility);
            if (pageSet != null) {
                // Unset the pages before sending the page set with the request
                pageSet.setPages(null);
                request.setExtensibleDetails(pageSet);
            }
            onRequestSubmitted(request);
            currentState = state;
        }
    }

    
    /**
     * Load Wire approval details from the server
     */
    
    public void loadWireApproval() {
        // A null request asks the loader for the wire details without submitting any action.
        onRequestSubmitted((AuthentifyRequest) null);
    }

    /*
     * @see com.fenratia.mobile.activity.eauth.WireApprovalFlowParent#onRequestSubmitted(com.fenratia.mobile.retail.advisedwire.model.AuthentifyRequest)
     */
    @Override
    public void onRequestSubmitted(AuthentifyRequest request) {
        // Each call gets a new request id. The reply arrives through showApprovalStep on success
        // or handleError on failure; the loader is not kept here.
        new WireApprovalLoader(this, ServiceRequest.newRequestId(), request);
    }

    /**
     * Hide content and display progress bar
     */
    public void showLoading() {
        if (null != contentContainer) {
            contentContainer.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hide progress bar and display content
     */
    public void hideLoading() {
        if (null != contentContainer) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Display the wire approval step to the user. Depending on the state of the wire and details, consent, approval, authentify pages are displayed
     * 
     * @param dataModel Wire data model
     */
    public void showApprovalStep(AdvisedWireDetailResponse dataModel) {
        // The spinner is hidden before anything else, so a null model leaves the current page as
        // it is.
        hideLoading();
        if (dataModel != null) {
            approvalResponse = dataModel;
            
            // Enum.valueOf is case-sensitive. It throws IllegalArgumentException for a state
            // string that is not an exact constant name, and NullPointerException for a null
            // state.
            WireStatus status = Enum.valueOf(WireStatus.class, dataModel.getState());
            switch (status) {
            // Every authentify-related state shares the one authentify page; that widget handles
            // the differences between them.
            case RequiresAuthentify:
            case RequiresAuthentifyIncSchwab:
            case AwaitingPin:
            case RequiresAuthentifyRepeat:          
            case RequiresAuthentifyOverview:
            case RequiresAuthentifySchwab:
                showAuthentifyFlow();
                authentifyFlowView.bindApprovalData(dataModel);
                break;
            // The message is shown, and the activity finishes when the dialog is dismissed.
            case NoPhonesLogout:
                this.showMessageAndFinish(dataModel.getMessage());
                break;
            case RequiresConsent:
                showConsentFlow();
                consentFlowView.bindApprovalData(dataModel);
                break;
            case RequiresApproval:
                // With no extensible details the plain accept/reject page is used; with them, the
                // page-based (IRA) approval page is used.
                if (dataModel.getExtensibleDetails() == null) {
                    showApprovalFlow();
                    approvalFlowView.bindApprovalData(dataModel);
                } else {
                    showPageApprovalFlow();
                    iraApprovalFlowView.bindApprovalData(dataModel);
                }
                break;
            case WireStatusUpdated: // Only handled after the wire was accepted or rejected
                // For any other currentState, including None after a flow reset, this reply
                // changes nothing on screen.
                if (currentState == WireStatus.AcceptedWire || currentState == WireStatus.RejectedWire) {
                    if (dataModel.getExtensibleDetails() == null) {
                        // The approved flag must be set before binding, because bindApprovalData
                        // reads it to pick the message colour and to add the agreement row.
                        approvalFlowView.setWireApproved(currentState == WireStatus.AcceptedWire);
                        showApprovalFlow();
                        approvalFlowView.bindApprovalData(dataModel);
                    } else {
                        iraApprovalFlowView.setWireUpdated(true);
                        iraApprovalFlowView.setWireApproved(currentState == WireStatus.AcceptedWire);
                        showPageApprovalFlow();
                        iraApprovalFlowView.bindApprovalData(dataModel);
                    }
                }
                break;
             
            case MaxAuthentifyAttemptError:
               // Dismissing this error closes the whole flow through onFlowClosed, not only the
               // dialog.
               showError(dataModel.getMessage());
               break;    
            default:
                // Any other status ends the workflow: the pages are hidden and the activity
                // finishes once the message is dismissed.
                hideAllFlowWidgets();
                this.showMessageAndFinish(dataModel.getMessage());
                break;
            }
        }
    }

    /**
     * Disable all flow widgets
     */
    private void hideAllFlowWidgets() {
        // The show* methods below keep exactly one flow page visible; this one hides all of them.
        authentifyFlowView.setVisibility(View.GONE);
        consentFlowView.setVisibility(View.GONE);
        approvalFlowView.setVisibility(View.GONE);
        iraApprovalFlowView.setVisibility(View.GONE);
    }

    /**
     * Display consent page for the wire
     */
    private void showConsentFlow() {
        authentifyFlowView.setVisibility(View.GONE);
        consentFlowView.setVisibility(View.VISIBLE);
        approvalFlowView.setVisibility(View.GONE);
        iraApprovalFlowView.setVisibility(View.GONE);
    }

    /**
     * Display authentify page for the page
     */
    private void showAuthentifyFlow() {
        authentifyFlowView.setVisibility(View.VISIBLE);
        consentFlowView.setVisibility(View.GONE);
        approvalFlowView.setVisibility(View.GONE);
        iraApprovalFlowView.setVisibility(View.GONE);
    }

    /**
     * Display approval page with accept/decline buttons for the wire
     */
    private void showApprovalFlow() {
        authentifyFlowView.setVisibility(View.GONE);
        consentFlowView.setVisibility(View.GONE);
        approvalFlowView.setVisibility(View.VISIBLE);
        iraApprovalFlowView.setVisibility(View.GONE);
    }
    
    /**
     * Display IRA approval page with accept/decline buttons for the page
     */
    private void showPageApprovalFlow() {
        authentifyFlowView.setVisibility(View.GONE);
        consentFlowView.setVisibility(View.GONE);
        approvalFlowView.setVisibility(View.GONE);
        iraApprovalFlowView.setVisibility(View.VISIBLE);
    }

    /*
     * @see com.fenratia.mobile.activity.eauth.WireApprovalFlowParent#onFlowClosed()
     */
    @Override
    public void onFlowClosed() {
        // Closing goes through the host presenter rather than finishing the activity directly,
        // unlike showMessageAndFinish.
        // A fragment recreated through the default constructor has no activityHost.
        ActivityView host = activityHost != null ? activityHost : getHostActivity();
        host.getPresenter().close(host, false);
    }

    /*
     * @see com.fenratia.mobile.activity.eauth.WireApprovalFlowParent#showError(java.lang.String)
     */
    @Override
    public void showError(String message) {
        super.showAlertDialog(null, message, getString(android.R.string.ok), false, new ParentDismissListener(this));
    }
    
    /**
     * Pop up a dismissible message and finish the activity on dismiss
     * @param message Message
     */
    
    public void showMessageAndFinish(String message) {
        // Dismissing the dialog by any means finishes the activity.
        super.showAlertDialog(null, message, getString(android.R.string.ok), false, new FinishOnDismissListener(this));
    }
}
