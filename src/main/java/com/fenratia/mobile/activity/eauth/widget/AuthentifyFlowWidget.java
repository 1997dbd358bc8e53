/*
 * Drives the phone-based access-code step of a wire approval inside a view flipper whose pages are
 * chosen by the VIEW_ constants. The parent first hands a detail response to bindApprovalData, and
 * its state string picks the page: phone selection, PIN entry, an error dialog or the initial
 * page. Clicks come back through onClick, which builds AuthentifyRequest objects and passes them
 * to the parent's onRequestSubmitted, or reports a closed flow or a missing PIN. The chosen phone,
 * its formatted text and the no-phone message are kept in fields, so a later bind and the getters
 * and setters can restore them.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowChild;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowParent;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;
import com.fenratia.mobile.retail.advisedwire.model.AuthentifyRequest;
import com.fenratia.mobile.retail.advisedwire.model.ConsentOption;
import com.fenratia.mobile.retail.advisedwire.model.WireStatus;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SchwabViewFlipper;
import com.fenratia.mobile.widget.StepIndicator;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The parent callback and the base activity must both be set before bindApprovalData: without the
 * parent, binding does nothing, and the fallback branch reads baseActivity.
 */
public class AuthentifyFlowWidget extends RelativeLayout implements android.view.View.OnClickListener,
																	WireApprovalFlowChild{
	
	/**
	 * Child indices of the view flipper, passed to showPage and returned by
	 * getAuthentifyViewState; they must match the order of the pages in the inflated layout.
	 */
	private static int VIEW_INITIAL = 0;
	private static int VIEW_PHONE_SELECT = 1;
	private static int VIEW_AWAITING_PIN = 2;
	private static int VIEW_PHONE_CONFIRM = 3;
	private static int VIEW_SCHWAB_CALL = 4;
	/**
	 * Compared, ignoring case, against trimmed phone labels in populatePhoneList and against the
	 * selected row's text in onClick to pick the representative-code path.
	 */
	private final static String CALL_SCHWAB_LABEL = "Call Schwab";	
	/**
	 * Phone options kept from the last fallback bind; the authenticate button rebuilds the radio
	 * list from them.
	 */
	private List<ConsentOption> phoneNumbers;
	private ActivityView baseActivity;
	private EditText accessCodeInput, repAccessCodeInput;
	private SchwabViewFlipper viewFlipper;
	private WireApprovalFlowParent wireApprovalFlowParent;
	/**
	 * Last response bound; onClick and submitAuthentifyPin read its message and PIN-assist flag,
	 * so they rely on a bind having happened first.
	 */
	private AdvisedWireDetailResponse authentifyResult;
	private View progressBarLayout;
	/**
	 * Formatted label and number of the phone last submitted, set by formatPhoneToUse and shown
	 * again when the state comes back as awaiting a PIN.
	 */
	private String phoneToUseString;
	/**
	 * Text for the no-phone page; it is stored when the authenticate button finds no phones and
	 * reapplied on each fallback bind.
	 */
	private String noPhoneMessage;
	/**
	 * Null after the call-label row is chosen, which makes submitAuthentifyPin read the
	 * representative code field and send the representative state.
	 */
	ConsentOption phoneToUse;

	public AuthentifyFlowWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public AuthentifyFlowWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initViews(context);
	}
	
	/**
	 * Inflates the layout into this widget and sets up the parts that never change: three two-step
	 * indicators, with the first left on its default step and the other two on step two, the HTML
	 * headers, and listeners on both code fields for the keyboard done action and for text
	 * changes.
	 */
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_authentify_layout, this, true);
		
		viewFlipper = (SchwabViewFlipper) findViewById(R.id.view_flipper);
		accessCodeInput = (EditText) findViewById(R.id.access_code);
		repAccessCodeInput = (EditText) findViewById(R.id.rep_access_code);
		
		progressBarLayout = findViewById(R.id.authentify_progress_bar_layout);

        StepIndicator phoneIndicator = (StepIndicator) findViewById(R.id.phone_indicator);
        phoneIndicator.setHeaderText(getContext().getString(R.string.wire_telephone_step1_header));
        phoneIndicator.setNumberOfSteps(2);

        StepIndicator indicatorAccess = (StepIndicator) findViewById(R.id.access_code_indicator);
        indicatorAccess.setHeaderText(getContext().getString(R.string.wire_telephone_step1_header));
        indicatorAccess.setNumberOfSteps(2);
        indicatorAccess.setActiveStep(2);

        StepIndicator indicatorRep = (StepIndicator) findViewById(R.id.rep_assist_indicator);
        indicatorRep.setHeaderText(getContext().getString(R.string.wire_telephone_step1_header));
        indicatorRep.setNumberOfSteps(2);
        indicatorRep.setActiveStep(2);

        TextView header2 = (TextView) findViewById(R.id.edit_header);
        header2.setText(Html.fromHtml(context.getString(R.string.wire_telephone_edit_header)));

        TextView header3 = (TextView) findViewById(R.id.rep_edit_header);
        header3.setText(Html.fromHtml(context.getString(R.string.wire_schwab_telephone_edit_header)));

        Button containerNoAccessCode = (Button) findViewById(R.id.btn_no_access_code);
        r.a(containerNoAccessCode, this);

        Button containerRepNoAccessCode  = (Button) findViewById(R.id.btn_rep_no_access_code);
        r.a(containerRepNoAccessCode, this);
        
        accessCodeInput.setOnEditorActionListener(new FirstDoneActionListener(this));
		repAccessCodeInput.setOnEditorActionListener(new SecondDoneActionListener(this));
        accessCodeInput.addTextChangedListener(new ContinueTextWatcher(this));
        repAccessCodeInput.addTextChangedListener(new RepContinueTextWatcher(this));
		
		
	}

	@Override
	public void setWireApprovalFlowParent(WireApprovalFlowParent parent) {
		this.wireApprovalFlowParent = parent;
	}
	
	public void setBaseActivity(ActivityView baseActivity) {
		this.baseActivity = baseActivity;
	}
	
	/**
	 * Picks a page by exact string comparison with WireStatus names. AwaitingPin clears the code
	 * field and shows the PIN page with the cached phone text, RequiresAuthentifyRepeat only shows
	 * a dialog, and RequiresAuthentify and RequiresAuthentifySchwab list the phones on the
	 * selection page. Every other state falls through to the initial page, with extra handling for
	 * the overview, max-attempt and incremental states.
	 */
	@Override
	public void bindApprovalData(AdvisedWireDetailResponse result) {
		if (wireApprovalFlowParent != null) {
			this.authentifyResult = result; 
			// The action buttons are looked up again on every bind; submit and both continue
			// buttons are set disabled here each time.
			Button authButton = (Button)findViewById(R.id.authenticateTelephone);
            r.a(authButton, this);
            
			Button scButton = (Button)findViewById(R.id.btn_submit);
			scButton.setEnabled(false);
            r.a(scButton, this);
	        
            Button continueButton = (Button) findViewById(R.id.btn_continue);
            continueButton.setEnabled(false);
            r.a(continueButton, this);
            
            Button repcontinueButton = (Button) findViewById(R.id.btn_rep_continue);
            repcontinueButton.setEnabled(false);
            r.a(repcontinueButton, this);
	        
            Button btnNoPhonesContinue = (Button) findViewById(R.id.btn_no_phones_continue);
            r.a(btnNoPhonesContinue, this);

	        Disclosures disclosures = (Disclosures) findViewById(R.id.disclosures);

            // Both fields are fetched again here, replacing the references set in initViews.
            accessCodeInput = (EditText) findViewById(R.id.access_code);
            repAccessCodeInput = (EditText)findViewById(R.id.rep_access_code);

            //Display the disclosures at start of Page
            if(result.getSchwabPinAssist()) {
                disclosures.setVisibility(View.VISIBLE);
            }
            else {
                disclosures.setVisibility(View.GONE);
            }

            // Awaiting a PIN hides the disclosures even when PIN assist is on, and it shows
            // phoneToUseString, so onClick must already have cached the phone choice.
            if(result.getState().equals(WireStatus.AwaitingPin.toString())) {
				accessCodeInput.setText("");
                setStatusHelpText(phoneToUseString);
                disclosures.setVisibility(View.GONE);
                showPage(VIEW_AWAITING_PIN);
	        }
			else if(result.getState().equals(WireStatus.RequiresAuthentifyRepeat.toString())) {
                showErrorDialog(result.getMessage());
	        }
			else if(result.getState().equals(WireStatus.RequiresAuthentify.toString())) {
                populatePhoneList(result.getPhoneList());
                showPage(VIEW_PHONE_SELECT);
	        }
			else if(result.getState().equals(WireStatus.RequiresAuthentifySchwab.toString())) {
				populatePhoneList(result.getPhoneList());
				Button btnSubmit = (Button) findViewById(R.id.btn_submit);
				btnSubmit.setEnabled(false);
				showPage(VIEW_PHONE_SELECT);
			}
	        else  { 
	            // The max-attempt state reports the message to the parent but still runs the
	            // initial-page setup below.
	            if(result.getState().equals(WireStatus.RequiresAuthentifyOverview.toString())) {
                    populatePhoneList(result.getPhoneList());
	            } else if(result.getState().equals(WireStatus.MaxAuthentifyAttemptError.toString())) { 
					wireApprovalFlowParent.showError(result.getMessage());
				} else if(result.getState().equals(WireStatus.RequiresAuthentifyIncSchwab.toString())) {
                    populatePhoneList(result.getPhoneList());
				}
	            
	            // The warning shows only when the app config reports that multitasking is not
	            // supported and the device reports a phone type other than none.
	            boolean isSetupMultitaskingEnabled = !baseActivity.getInstance(AppConfig.class).isMultitaskingSupported();
	            TelephonyManager tm = (TelephonyManager)(getContext().getSystemService(Context.TELEPHONY_SERVICE));
	            boolean isGSM = tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
	            
	            if (isSetupMultitaskingEnabled && isGSM) {
	            	findViewById(R.id.mutli_tasking_warning).setVisibility(View.VISIBLE);
	            } else {
	            	findViewById(R.id.mutli_tasking_warning).setVisibility(View.GONE);
	            }
	            
	            showPage(VIEW_INITIAL);
                setNoPhoneNumberText(noPhoneMessage);
	            // The response message is kept on the authenticate button's tag; onClick reads it
	            // back as the no-phone text when the phone list is empty.
	            authButton.setTag(result.getMessage());
	            scButton.setEnabled(false);
                btnNoPhonesContinue.setEnabled(true);
				// Stored after the page switch, so that a later authenticate click can rebuild the
				// list.
				phoneNumbers = result.getPhoneList();
			}
		}
	}

	/**
	 * Each page switch hides the soft keyboard first, then posts the scroll reset so it runs after
	 * the current UI work has finished.
	 */
	private void showPage(int pageViewId) {
		hideKeyboard();
		viewFlipper.setDisplayedChild(pageViewId);
		post(new ScrollToTopRunnable(this));
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
    		      Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(viewFlipper.getWindowToken(), 0);
	}
	
	/**
	 * The dialog cannot be cancelled, so the back key does not close it; only the OK button's
	 * DismissDialogListener acts on it.
	 */
	private void showErrorDialog(String errorMsg) {
		AlertDialog errorDialog = new AlertDialog.Builder(getContext())
	    .setCancelable(false)
	    .setPositiveButton(R.string.eauth_OK, new DismissDialogListener(this))
	    .setMessage(errorMsg)
	    .create();
		
		ViewUtils.setTransparentBackground(errorDialog);
		
		errorDialog.show();
	}
	

	/**
	 * Clears the radio group and inflates one row per option; a null list leaves the group empty.
	 * Each radio gets the template id plus its index (base id plus 0, 1 and 2 for three phones) so
	 * that checked-id lookups can tell them apart, and it carries its ConsentOption as its tag. A
	 * blank label, or one equal to the call-label constant, shows only the number; any other label
	 * shows the label, two spaces and the number.
	 */
	private void populatePhoneList(List<ConsentOption> phoneList) {
        RadioGroup phoneGroup = (RadioGroup)findViewById(R.id.fds_telephone_section_phoneNumbers);
        
        phoneGroup.removeAllViews();
        phoneGroup.clearCheck();
        if (phoneList == null) {
            return;
        }
        int i = 0;
        final Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        for (ConsentOption p : phoneList) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View phoneListFragment = layoutInflater.inflate(R.layout.authentify_phone_row,
                                                            phoneGroup, false);
            RadioButton rdoButton = (RadioButton)phoneListFragment.findViewById(R.id.radio); 
            
            final RadioButton rdoButton1 = rdoButton;
            final ConsentOption p1 = p;
            
            rdoButton.setId(rdoButton.getId() + i++);
            rdoButton.setTag(p);
            
            if(null != p.getLabel() && !p.getLabel().trim().equals("")) {
                if (StringUtils.equalsIgnoreCase(p.getLabel().trim(), CALL_SCHWAB_LABEL)) {
                    rdoButton.setText(p.getPhoneNumber());
                } else {
                    rdoButton.setText(p.getLabel() + "  " + p.getPhoneNumber());
                }
            } else {
                rdoButton.setText(p.getPhoneNumber());
            }
            
            rdoButton.setChecked(false);
            rdoButton.setSelected(false);

            r.a(rdoButton, new RadioSelectClickListener(this,rdoButton1,btnSubmit,p1));
            
            phoneGroup.addView(phoneListFragment);
            
            // Submit is disabled again after each row is added, because every radio starts
            // unchecked.
            btnSubmit.setEnabled(false);

        }
            
    }
	
	/**
	 * Splits the message at each period followed by a space and joins the parts with HTML breaks.
	 * For example, "Call us. Then enter it" becomes "Call us.<br>Then enter it"; only the first
	 * part gets its period back. A null text leaves the help empty, and a text without the
	 * separator is shown unchanged.
	 */
	public void setRepHelpText(String text) {
		TextView helpText = (TextView) findViewById(R.id.rep_help);
		
		String temp = "";
		
		if(text!= null && text.split("\\. ").length == 1) {
			temp = text;
		} else if(text != null && text.split("\\. ").length > 1) {
			temp = "";
			for(int i=0; i < text.split("\\. ").length; i++) {
				if(i==0) { 
					temp = text.split("\\. ")[i] + ".";
				}
				else {
					temp += "<br>" + text.split("\\. ")[i];
				}
			}
		}
        helpText.setText(Html.fromHtml(temp));
	}
	
	
	/**
	 * Passes the given text as the format argument of the status help string resource and renders
	 * the result as HTML.
	 */
	private void setStatusHelpText(String statusMessage) {
		TextView statusHelpView = (TextView) findViewById(R.id.help);
		statusHelpView.setText(Html.fromHtml(getContext().getResources().getString(R.string.wire_telephone_status_help, statusMessage)));
	}
	
	/**
	 * Returns "label: number", for example "Home: 555-0100", and caches it in phoneToUseString. A
	 * null option returns an empty string and keeps the previous cached text.
	 */
	String formatPhoneToUse(ConsentOption p) {
		String phoneStr = "";
		
		if(p != null) {
			phoneStr = p.getLabel() + ": " + p.getPhoneNumber();
			phoneToUseString = phoneStr;
		}
		
		return phoneStr;
	}
	
	private void showPhoneHelp(ConsentOption phoneToUse) {
			setStatusHelpText(formatPhoneToUse(phoneToUse));
	}

	/**
	 * Dispatches on the id of the clicked view. The checked radio is looked up for every click,
	 * but only the submit branch reads it.
	 */
	@Override
	public void onClick(View v) {
		RadioGroup phoneGroup = (RadioGroup)findViewById(R.id.fds_telephone_section_phoneNumbers);
		RadioButton selectedButton = (RadioButton) findViewById(phoneGroup.getCheckedRadioButtonId());;
		if(v.getId() == R.id.authenticateTelephone) {
			
		        // If the user selects the authenticate button, show them the select phone view
			if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
				populatePhoneList(phoneNumbers);
				showPage(VIEW_PHONE_SELECT);
			} else { // show the "no phone numbers available" view
                String noPhoneNumberText = (String)v.getTag();
                setNoPhoneNumberText(noPhoneNumberText);
                noPhoneMessage = noPhoneNumberText;
				showPage(VIEW_PHONE_CONFIRM);
			}

		} else if (v.getId() == R.id.btn_submit) {
			showProgress();

			//If the selected button is call schwab then show the view for access code entry from rep
			if(StringUtils.containsIgnoreCase(selectedButton.getText().toString(), CALL_SCHWAB_LABEL))  {
                
                phoneToUse = null;
                repAccessCodeInput.setText("");
                setRepHelpText(authentifyResult.getMessage());
                TextView header = (TextView) findViewById(R.id.rep_edit_header);
                header.setText(Html.fromHtml(getContext().getString(R.string.wire_schwab_telephone_edit_header)));
                
                showPage(VIEW_SCHWAB_CALL);
                
			} else {

                // For a regular phone, an InitiatedAuthentify request carries the selected option
                // and the PIN-assist flag. showPhoneHelp caches the phone text before the request
                // is submitted, so the awaiting-PIN bind can show it.
                TextView header = (TextView) findViewById(R.id.edit_header);
                header.setText(Html.fromHtml(getContext().getString(R.string.wire_telephone_edit_header)));

                //Build an AuthentifyRequest from the authentifyResult and the selected ConsentOption and submit it
                AuthentifyRequest authentifyRequest = new AuthentifyRequest();
                authentifyRequest.setState(WireStatus.InitiatedAuthentify);
                authentifyRequest.setSchwabPinAssist(authentifyResult.getSchwabPinAssist());

                phoneToUse = (ConsentOption)selectedButton.getTag();
                authentifyRequest.setAuthentifyPhone(phoneToUse);
                
                showPhoneHelp(phoneToUse);
                wireApprovalFlowParent.onRequestSubmitted(authentifyRequest);

			}
				
		} else if(v.getId() == R.id.btn_continue || v.getId() == R.id.btn_rep_continue) { 
                
                // Both continue buttons share this path; whether phoneToUse is null decides which
                // field and which state are sent.
                showProgress();
				hideKeyboard();
                submitAuthentifyPin(phoneToUse);
				
		} else if(v.getId() == R.id.btn_no_phones_continue) {
            wireApprovalFlowParent.onFlowClosed();

        } else if(v.getId() == R.id.btn_no_access_code || v.getId() == R.id.btn_rep_no_access_code) {
            // Both no-code buttons report MissingPin without a request and pass on the PIN-assist
            // flag from the bound response.
            showProgress();
            wireApprovalFlowParent.onOperationResultWithFlag(WireStatus.MissingPin, null,
                    authentifyResult.getSchwabPinAssist());
        }
	}

    private void setNoPhoneNumberText(String msg) {
        TextView declineText = (TextView) findViewById(R.id.decline_text);
        declineText.setText(msg);
    }
	 
	/**
	 * Builds the PIN request. With no phone, it sends the trimmed representative field with
	 * AcceptedSchwabPin; with a phone, it sends the trimmed access code field with AcceptedPin. A
	 * code typed as " 1234 " is sent as "1234".
	 */
	void submitAuthentifyPin(ConsentOption phoneToUse){

        AuthentifyRequest authentifyPinRequest = new AuthentifyRequest();

        authentifyPinRequest.setSchwabPinAssist(authentifyResult.getSchwabPinAssist());

        authentifyPinRequest.setAuthentifyPhone(phoneToUse);
        //No phoneToUse set --> rep access code, otherwise normal access code
        if(phoneToUse == null) {
            authentifyPinRequest.setAuthentifyPin(repAccessCodeInput.getText().toString().trim());
            authentifyPinRequest.setState(WireStatus.AcceptedSchwabPin);
        } else {
            authentifyPinRequest.setAuthentifyPin(accessCodeInput.getText().toString().trim());
            authentifyPinRequest.setState(WireStatus.AcceptedPin);
        }

        wireApprovalFlowParent.onRequestSubmitted(authentifyPinRequest);
    }

    /**
     * Returns the displayed flipper index, which matches a VIEW_ constant; together with the other
     * getters and setters it lets the flow's state be read and restored.
     */
    public int getAuthentifyViewState() {
        return viewFlipper.getDisplayedChild();
    }

    /**
     * Switches pages directly, without the keyboard hiding and scroll reset that showPage does.
     */
    public void setAuthentifyViewState(int viewState) {
        viewFlipper.setDisplayedChild(viewState);
    }

    public String getPhoneToUseString() {
        return phoneToUseString;
    }

    public String getNoPhoneMessage() {
        return noPhoneMessage;
    }
    public void setNoPhoneMessage(String noPhoneMessage) {
        this.noPhoneMessage = noPhoneMessage;
    }
    public void setPhoneToUseString(String phoneToUseString) {
        this.phoneToUseString = phoneToUseString;
    }

    public ConsentOption getPhoneToUse() {
        return phoneToUse;
    }
    public void setPhoneToUse(ConsentOption phoneToUse) {
        this.phoneToUse = phoneToUse;
    }

    /**
     * The progress layout lookup may have found no view, so both toggles check for null.
     */
    private void showProgress() {
        if (progressBarLayout != null) {
            progressBarLayout.setVisibility(View.VISIBLE);
        }
    }
    final void hideProgress() {
        if (progressBarLayout != null) {
            progressBarLayout.setVisibility(View.GONE);
        }
    }
}
