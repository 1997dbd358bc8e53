/*
 * Renders a multi-page approval flow from the PageSet inside an AdvisedWireDetailResponse, one
 * page at a time, in a single reused detail area. setWireApprovalFlowParent must be called before
 * bindApprovalData, which resets to page zero and calls renderStep. renderStep rebuilds the rows
 * for currentStep. A TwoButton element sets up the next and cancel buttons, and the approval
 * checkbox decides whether next is enabled. Next records the elapsed seconds for the page being
 * left. It then either reports AcceptedWire with the model to the parent, when the submission type
 * is "submit", or moves to the following page. Cancel asks for confirmation in a dialog.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowChild;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowParent;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;
import com.fenratia.mobile.retail.advisedwire.model.PageElement;
import com.fenratia.mobile.retail.advisedwire.model.PageSet;
import com.fenratia.mobile.retail.advisedwire.model.PageTimestamp;
import com.fenratia.mobile.retail.advisedwire.model.WirePage;
import com.fenratia.mobile.retail.advisedwire.model.WireStatus;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.StepIndicator;
import com.fenratia.mobile.disclosures.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PageApprovalFlowWidget extends RelativeLayout implements WireApprovalFlowChild {

	/**
	 * Builds the cancel confirmation dialog for a page. Unlike CancelWireClickListener, it reads
	 * the productCode stored by bindApprovalData.
	 */
	protected class CancelPageClickListener implements OnClickListener {
		final PageApprovalFlowWidget widget = PageApprovalFlowWidget.this;
		@Override
		public void onClick(View v) {
			// A null or non-SLOA code yields "Wire"; a code such as "ASLOA" yields "SLOA".
			String accountType = (productCode != null && productCode.contains("SLOA")) ? "SLOA" : "Wire";
			AlertDialog d = new AlertDialog.Builder(getContext())
			.setMessage(String.format(getContext().getString(R.string.cancel_wire), accountType))
			.setPositiveButton(R.string.eauth_deny_consent_confirm, new RejectWireClickListener(this))
			.setNegativeButton(R.string.eauth_deny_consent_cancel, new NoOpClickListener(this))
			.setCancelable(false)
			.create();
			ViewUtils.setTransparentBackground(d);
			d.show();
		}
	}

	protected class NextStepClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Progress is shown before either branch; renderStep hides it again when the following
			// page is drawn.
			showProgress();
			// Recorded before currentStep changes, so the timestamp belongs to the page being
			// left.
			recordStepTime(currentStep);
			// submissionType comes from the action of whichever button setUpButtons made the next
			// button.
			if (getSubmissionType().equals("submit")) {
				wireApprovalFlowParent.onOperationResult(WireStatus.AcceptedWire, wireApprovalModel);
			} else {
				currentStep++;
				// Unchecking fires ApprovalCheckChangedListener when the box was checked, which
				// clears checkboxChecked; the next page therefore starts with next disabled.
				setCheckboxChecked(false);
				renderStep();
			}
		}
	}

	private StepIndicator stepIndicator;
	private LinearLayout wireDetailsLayout;
	private LinearLayout buttonsLayout;
	private RelativeLayout checkboxDescLayout;
	private CheckBox approvalCheckBox;
	private View progressBarLayout;
	/**
	 * Package-visible so the flow's listeners can report results through it; bindApprovalData does
	 * nothing while it is null.
	 */
	WireApprovalFlowParent wireApprovalFlowParent;
	private PageSet wireApprovalModel;
	private String productCode;
	/**
	 * Written by ApprovalCheckChangedListener and reapplied by renderStep to the next button.
	 */
	boolean checkboxChecked;
	private Button leftButton, rightButton;
	private Disclosures disclosures;
	/**
	 * Zero-based index into the model's pages.
	 */
	private int currentStep;
	private LayoutInflater inflater;
    /**
     * True when the left action is "cancel", meaning the right button is the next button;
     * setNextEnabled uses it to choose which button to toggle.
     */
    private boolean isCancelButtonOnRight;
    private boolean wireUpdated, wireApproved;
    private String submissionType;
    /**
     * Zero until the first render; it is set only once, so every recorded delta counts from the
     * first page shown.
     */
    private long startTime;

	public PageApprovalFlowWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public PageApprovalFlowWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Both constructors call this. The layout is attached to this view, so the findViewById calls
	 * below find its children.
	 */
	private void initViews(Context context) {
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_pageapproval_layout, this, true);
		stepIndicator = (StepIndicator) findViewById(R.id.title_indicator);
		wireDetailsLayout = (LinearLayout) findViewById(R.id.wire_details);
		buttonsLayout = (LinearLayout) findViewById(R.id.buttons);
		checkboxDescLayout = (RelativeLayout) findViewById(R.id.checkbox_desc);
		disclosures = (Disclosures) findViewById(R.id.eAuth_disclosures);
		approvalCheckBox = (CheckBox) findViewById(R.id.checkbox);
		approvalCheckBox.setOnCheckedChangeListener(new ApprovalCheckChangedListener(this));
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		progressBarLayout = findViewById(R.id.approval_progress_bar_layout);
	}

	@Override
	public void bindApprovalData(AdvisedWireDetailResponse responseValue) {
		// Data is ignored unless a parent is set and the response has extensible details.
		if ((wireApprovalFlowParent != null) && (responseValue.getExtensibleDetails() != null)) {
			wireApprovalModel = responseValue.getExtensibleDetails();
			// When the response has no product code, any code stored earlier is kept.
			if ((responseValue.getDetails() != null) && (responseValue.getDetails().getProductCode() != null )) {
				productCode = responseValue.getDetails().getProductCode();
			}
			currentStep = 0;
			renderStep();
		}
	}
	
	/**
	 * Precondition: currentStep must be a valid page index, because get() throws otherwise.
	 */
	public void renderStep() {
		// Hidden first, so the checkbox and buttons appear only if this page has a TwoButton
		// element.
		checkboxDescLayout.setVisibility(View.GONE);
		buttonsLayout.setVisibility(View.GONE);
		// Clears the previous page's rows before the new ones are added.
		wireDetailsLayout.removeAllViews();
		WirePage wirePage = wireApprovalModel.getPages().get(currentStep);
		List<PageElement> elements = wirePage.getElements();
		stepIndicator.setHeaderText(wirePage.getPageTitle());
		stepIndicator.setNumberOfSteps(wireApprovalModel.getPages().size());
		// The indicator counts from one, so page 0 of 3 shows as step 1 of 3.
		stepIndicator.setActiveStep(currentStep + 1);
		for (PageElement element : elements) {
			// Elements with no display type are skipped, because a switch on a null enum throws
			// NullPointerException.
			if (element.getDisplayType() != null) {
				addRow(element);
			}
		}
		// Runs after the rows are added, so it overrides the disabled state set by setUpButtons
		// with the current checkbox state.
		this.setNextEnabled(checkboxChecked);
		if (startTime == 0) {
			startTime = DateHelper.currentEpochSeconds();
		}
		this.scrollTo(0, stepIndicator.getTop());
		hideProgress();
	}

	private void addRow(PageElement element) {
		// SectionHeader reuses the one-column row with header styling; CompletionMessage also
		// hides the disclosures.
		switch (element.getDisplayType()) {
		case OneColumn:
			addOneColumnRow(element, false);
			break;
		case TwoColumn:
			addTwoColumnRow(element);
			break;
		case FlyOver:
			addFlyoutRow(element);
			break;
		case HtmlSection:
			addWebViewRow(element);
			break;
		case SectionHeader:
			addOneColumnRow(element, true);
			break;
		case TwoButton:
			showButtons(element);
			break;
		case CompletionMessage:
			disclosures.setVisibility(View.GONE);
			addConfirmationRow(element);
		default:
			break;
		}

	}

	private void addConfirmationRow(PageElement element) {
		Resources r = getContext().getResources();
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.approval_wiredetails_confirmation_row, wireDetailsLayout, false);
		TextView confirmLabel = (TextView) linearLayout.findViewById(R.id.confirmation);
		confirmLabel.setText(element.getLabel());
		// Uses the green color resource when the wire is marked approved and the red one
		// otherwise.
		confirmLabel.setTextColor(r.getColor(getWireApproved() ? R.color.common_schwabBullGreen : R.color.common_schwabRed));
		wireDetailsLayout.addView(linearLayout);
	}

	private void addFlyoutRow(PageElement element) {
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.approval_wiredetails_flyout_row, wireDetailsLayout, false);
		// ShowInfoClickListener, given this element, calls openInformation with the element's
		// value.
		com.appdynamics.eumagent.runtime.r.a((ClickableSection) linearLayout.findViewById(R.id.wire_disclosures), new ShowInfoClickListener(this, element));
		((TextView)linearLayout.findViewById(R.id.flyoff_label)).setText(element.getLabel());
		wireDetailsLayout.addView(linearLayout);
	}

	private void addWebViewRow(PageElement element) {
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.approval_wiredetails_webview_row, wireDetailsLayout, false);
		TextView header = (TextView)linearLayout.findViewById(R.id.header);
		String label = element.getLabel();
    	// The header is hidden when the label is null or empty.
    	if ((label == null) || label.equals("")) {
        	header.setVisibility(View.GONE);
        } else {
        	header.setText(label);
        }
		WebView wv = (WebView) linearLayout.findViewById(R.id.webview);
		// The element's value is loaded as HTML text encoded in UTF-8.
		wv.loadDataWithBaseURL("blah:invalid", element.getValue(), "text/html", "UTF-8", null);
		wireDetailsLayout.addView(linearLayout);
	}

	private void addOneColumnRow(PageElement element, boolean sectionHeader) {
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.approval_wiredetails_onecolumn_row, wireDetailsLayout, false);
		TextView labelView = (TextView) view.findViewById(R.id.label);
		labelView.setText(element.getLabel());
		if (sectionHeader) {
			// Section headers keep the same row layout and only change the label's text
			// appearance.
			labelView.setTextAppearance(getContext(), R.style.subscript_acctLabel);
		}
		wireDetailsLayout.addView(view);
	}

	private void showButtons(PageElement element) {
		setUpButtons(element);
		checkboxDescLayout.setVisibility(View.VISIBLE);
		buttonsLayout.setVisibility(View.VISIBLE);	
	}

	private void addTwoColumnRow(PageElement element) {
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.approval_wiredetails_twocolumn_row, wireDetailsLayout, false);
		TextView labelView = ((TextView) view.findViewById(R.id.label));
		// Turns the two-character sequence backslash-n into a real line break, so "Fee\nDue" is
		// shown on two lines.
		labelView.setText(element.getLabel().replace("\\n", "\n"));
		TextView description = ((TextView) view.findViewById(R.id.label_description));
		description.setText(element.getValue().replace("\\n", "\n"));
		wireDetailsLayout.addView(view);
	}

	void openInformation(String uRL) {
		Intent intent = new Intent(getContext(), InformationActivity.class);
		// The URL is passed under the extra key "INTENTKEY_URL".
		intent.putExtra("INTENTKEY_URL", uRL);
		getContext().startActivity(intent);
	}
	
	// Stores the time elapsed since the first page was shown for the given page index.
	private void recordStepTime(int pageIndex) {
		long now = DateHelper.currentEpochSeconds();
		// Elapsed whole seconds since startTime, cast to int.
		int delta = (int)(now - startTime);
		// The timestamp list is created the first time it is needed.
		if (wireApprovalModel.getPageTimestamps() == null) {
			wireApprovalModel.setPageTimestamps(new ArrayList<PageTimestamp>());
		}
		PageTimestamp timestamp = null;
		// With 3 entries and pageIndex 1, entry 1 is reused and replaced below. With 1 entry and
		// pageIndex 1, a new timestamp is appended at position 1.
		if (wireApprovalModel.getPageTimestamps().size() > pageIndex) {
			timestamp = wireApprovalModel.getPageTimestamps().get(pageIndex);
		}
		if (timestamp == null) {
			timestamp = new PageTimestamp();
		}
		// Each timestamp stores its own page index in addition to its position in the list.
		timestamp.setPageIndex(pageIndex);
		timestamp.setDeltaInSeconds(delta);
		if (wireApprovalModel.getPageTimestamps().size() > pageIndex) {
			wireApprovalModel.getPageTimestamps().set(pageIndex, timestamp);
		} else {
			wireApprovalModel.getPageTimestamps().add(timestamp);
		}
	}

	private void setUpButtons(PageElement element) {
		// A left action of "cancel" makes the right button next and takes the submission type from
		// the right action; any other left action makes the left button next.
		if (element.getLeftButtonAction().equals("cancel")) {

			isCancelButtonOnRight = true;
			setSubmissionType(element.getRightButtonAction());
			rightButton.setBackgroundResource(R.drawable.common_btn_green);
			rightButton.setTextColor(getResources().getColorStateList(R.color.common_green_btn_text));
			com.appdynamics.eumagent.runtime.r.a(rightButton, new NextStepClickListener());
			com.appdynamics.eumagent.runtime.r.a(leftButton, new CancelPageClickListener());
			
		} else {
			isCancelButtonOnRight = false;
			setSubmissionType(element.getLeftButtonAction());
			leftButton.setBackgroundResource(R.drawable.common_btn_green);
			leftButton.setTextColor(getResources().getColorStateList(R.color.common_green_btn_text));
			com.appdynamics.eumagent.runtime.r.a(leftButton, new NextStepClickListener());
			com.appdynamics.eumagent.runtime.r.a(rightButton, new CancelPageClickListener());
		}
		
		// Next starts disabled; renderStep then applies the checkbox state to it.
		this.setNextEnabled(false);

		leftButton.setText(element.getLeftButtonText());
		rightButton.setText(element.getRightButtonText());
	}

	/**
	 * Toggles only the next button; the cancel button is left as it is.
	 */
	void setNextEnabled(boolean enabled) {
		if (isCancelButtonOnRight) {
			rightButton.setEnabled(enabled);		
		} else {
			leftButton.setEnabled(enabled);
		}
	}
	
	private void setCheckboxChecked(boolean b) {
		// setChecked notifies ApprovalCheckChangedListener only when the state actually changes.
		approvalCheckBox.setChecked(b);
	}

	public boolean getWireUpdated() {
		return wireUpdated;
	}

	public void setWireUpdated(boolean wireUpdatedValue) {
		this.wireUpdated = wireUpdatedValue;
	}

	public boolean getWireApproved() {
		return wireApproved;
	}

	public void setWireApproved(boolean wireApprovedValue) {
		this.wireApproved = wireApprovedValue;
	}

	public void setSubmissionType(String submissionTypeValue) {
		this.submissionType = submissionTypeValue;
	}

	public String getSubmissionType() {
		return submissionType;
	}

	final void showProgress() {
		// Both progress methods do nothing if the layout has no progress view.
		if(progressBarLayout != null){
			progressBarLayout.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgress() {
		if(progressBarLayout != null){
			progressBarLayout.setVisibility(View.GONE);
		}
	}

	private final String wireUpdatedKey = "page wire already updated";
	private final String wireApprovedKey = "page wire already approved";
	private final String stepApprovedKey = "step already approved";
	private final String currentPageKey = "current page";
	private final String pageLoadTimeKey = "time page loaded";
	private final String wireTypeKey = "wire type";
	
	@Override
	public void setWireApprovalFlowParent(WireApprovalFlowParent wireApprovalEmptyActivityValue) {
		wireApprovalFlowParent = wireApprovalEmptyActivityValue;
	}

}
