/*
 * Shows a consent document in a web view with accept and decline buttons, and a decline page with
 * rejection text and a continue button; a view flipper switches between the two. The parent calls
 * setWireApprovalFlowParent and then bindApprovalData, which hides progress and sets up whichever
 * page is displayed, so a restored decline state survives a rebind. Click handling lives in
 * separate listener classes that are given this widget.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowChild;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowParent;
import com.fenratia.mobile.activity.login.LoginFragment;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;
import com.fenratia.mobile.widget.SchwabViewFlipper;

public class ConsentFlowWidget extends RelativeLayout implements WireApprovalFlowChild{
	
	/**
	 * Flipper child indices; bindApprovalData treats any displayed index other than zero as the
	 * decline page.
	 */
	private int VIEW_CONSENT = 0, VIEW_DECLINE = 1;
	WireApprovalFlowParent wireApprovalFlowParent;
	private SchwabViewFlipper viewFlipper;
	Button consentButton;
	private View progressBarLayout;
	private final String TERMS_OF_USE_URL = "schwabapp://goToMobileTermsOfUse";

	public ConsentFlowWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ConsentFlowWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_consent_layout, this, true);
		viewFlipper = (SchwabViewFlipper) findViewById(R.id.viewFlipper);
		consentButton = (Button)findViewById(R.id.consent_button);
        progressBarLayout = findViewById(R.id.consent_progress_bar_layout);
	}

	@Override
	public void setWireApprovalFlowParent(WireApprovalFlowParent parent) {
		this.wireApprovalFlowParent = parent;
	}
	
	@Override
	public void bindApprovalData(AdvisedWireDetailResponse result) {
		if(wireApprovalFlowParent != null) {
			
			hideProgress();

			if(getConsentViewState() == 0) {		
                viewFlipper.setDisplayedChild(VIEW_CONSENT);
                setUpConsentView(result);
			} else {
				viewFlipper.setDisplayedChild(VIEW_DECLINE);
                setUpDeclineView(result);
			}
		}
	}
	
	private void setUpConsentView(final AdvisedWireDetailResponse result) {
		
		// The custom web client is attached before loading. The document HTML comes from the
		// response's consent object and is loaded with a placeholder base URL.
		WebView webView = (WebView)findViewById(R.id.webview);
		
		webView.setWebViewClient(new ConsentUrlOverrideClient(this));
	
		webView.loadDataWithBaseURL("blah:invalid", result.getConsent().getConsentDocument(), "text/html", "utf-8", null);
		
		r.a(consentButton, new AcceptConsentClickListener(this));		
		r.a((Button)findViewById(R.id.decline_button), new DeclineConsentClickListener(this, result));
		
	}

    /**
     * Resets this widget's scroll to the top before switching, then fills in the rejection text
     * from the consent object.
     */
    final void setUpDeclineView(AdvisedWireDetailResponse result) {		
		// set the scroll positon of the consentForm to 0
		scrollTo(0, 0);
		viewFlipper.setDisplayedChild(VIEW_DECLINE);
		
		TextView declineText = (TextView) findViewById(R.id.decline_text);
        declineText.setText(result.getConsent().getConsentRejectText());
		
        r.a((Button)findViewById(R.id.continue_button), new NoneActionClickListener(this));
	}
	
	public int getConsentViewState() {
		return viewFlipper.getDisplayedChild();
	}
	public void setConsentViewState(int viewId) {
		viewFlipper.setDisplayedChild(viewId);
	}
	
	/**
	 * Opens the information screen and passes the login fragment's terms URL under the
	 * INTENTKEY_URL extra.
	 */
	protected void openTermsOfUse() {
		Context context = this.getContext();
		Intent intent = new Intent(context, InformationActivity.class);
		intent.putExtra("INTENTKEY_URL",LoginFragment.termsUrl);
		context.startActivity(intent);
	}

    final void showProgress() {
        if (progressBarLayout != null) {
            progressBarLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBarLayout != null) {
            progressBarLayout.setVisibility(View.GONE);
        }
    }
}
