/*
 * Lets the user continue into bill pay only when the current account's enrollment status allows
 * it. onCreate binds views, reads the EnrollmentStatusReply from the injected FeatureFlags, and
 * populateViews chooses between an error state and an enabled continue button before the listener
 * is attached. openHome starts the tab host, and the static confirmLeaving shows a leave
 * confirmation through an ActivityView.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply;

public class BillPaySelectEntityActivity extends BaseActivity
{
	private Button continueButton;
	
	private LinearLayout bankGroup;
	
	private TextView bankErrorLabel;
	
	private LinearLayout brokerageGroup;
	
	private TextView brokerageLabel;

	@Inject private FeatureFlags session;

	EnrollmentStatusReply selectedEntity;

	/**
	 * Performs basic screen initialization; including calls onCreate() for all parent classes
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_billpay_selectentity_layout);
		
		this.bindViews();
		
		// May be null; populateViews sends a null entity to the brokerage-only branch.
		this.selectedEntity = this.session.getCurrentAccount();

		this.populateViews();
		this.setupClickListeners();
        onDialogResult(R.string.navigation_item_label_billpay);
	}
	
	/**
	 * Binds the UI controls to the corresponding view references.
	 */
	private void bindViews()
	{
		this.continueButton = (Button)findViewById(R.id.billpay_selectEntity_bank_btn);
		
		this.bankGroup = (LinearLayout) findViewById(R.id.billpay_selectEntity_bank_group);
		
		this.bankErrorLabel = (TextView)findViewById(R.id.billpay_selectEntity_bank_error_label);
		
		this.brokerageGroup = (LinearLayout) findViewById(R.id.billpay_selectEntity_brokerage_group);
		
		this.brokerageLabel = (TextView)findViewById(R.id.billpay_selectEntity_brokerage);
	}
	
	/**
	 * Populates the data fields onto the corresponding views.
	 */
	private void populateViews()
	{
		TextFormatter.enableLinks(this.brokerageLabel);
		NavigationHelper.setLinkedHtml(this.brokerageLabel, this.getResources().getString(R.string.billpay_selectentity_brokerage_text), this);
		
		// Any null in the entity, enrolled flag or subscriber status, or no checking accounts,
		// leads to the else branch. Example: an entity without checking accounts hides the
		// brokerage group and the continue button and shows the brokerage-only message.
		if(this.selectedEntity != null && this.selectedEntity.getHasEnrolledAccounts() != null && this.selectedEntity.getSubscriberStatus() != null && this.selectedEntity.getHasCheckingAccounts())
		{
			// Not enrolled: continue is disabled, and the error styling and text appear only when
			// a display message exists.
			if(!this.selectedEntity.getHasEnrolledAccounts())
			{
				if(this.selectedEntity.getDisplayMessage() != null)
				{
					this.bankGroup.setBackgroundResource(R.color.common_background_error);
					this.bankErrorLabel.setVisibility(View.VISIBLE);
					this.bankErrorLabel.setText(this.selectedEntity.getDisplayMessage());	
				}
				
				this.continueButton.setEnabled(false);
			}
			else
			{
				// Compared ignoring case, so "ACTIVE" keeps continue enabled while any other
				// status disables it.
				if(this.selectedEntity.getSubscriberStatus() == null || !this.selectedEntity.getSubscriberStatus().equalsIgnoreCase("active"))
				{
					if(this.selectedEntity.getDisplayMessage() != null)
					{
						this.bankGroup.setBackgroundResource(R.color.common_background_error);
						this.bankErrorLabel.setVisibility(View.VISIBLE);
						this.bankErrorLabel.setText(this.selectedEntity.getDisplayMessage());
					}

					this.continueButton.setEnabled(false);
				}	
			}
		}
		else
		{
			this.brokerageGroup.setVisibility(View.GONE);
			this.continueButton.setVisibility(View.GONE);
			this.bankErrorLabel.setVisibility(View.VISIBLE);
			// Resource id 0 removes the label's background, so the message shows without the error
			// color.
			this.bankErrorLabel.setBackgroundResource(0);
			TextFormatter.enableLinks(this.bankErrorLabel);

			NavigationHelper.setLinkedHtml(this.bankErrorLabel, this.getResources().getString(R.string.billpay_selectentity_brokerage_only_msg), this);
		}
	}
	
	/**
	 * Connects the controls to their corresponding event handlers.
	 */
	private void setupClickListeners()
	{
		com.appdynamics.eumagent.runtime.r.a(this.continueButton, new SelectEntityClickListener(this));
	}

	final void openHome()
	{
		// No tab extra is sent, so BillPayHomeActivity falls back to the all-bills tab.
		this.startActivity(new Intent(this, BillPayHomeActivity.class));
	}
	
	public static boolean confirmLeaving(final ActivityView activity, final int entryMethod) {
		// Returns true only when the leave confirmation was shown, which happens only when
		// isAddManagerBillerEnabled is false.
		boolean hasOptions = false;
		
		if (!FeatureFlags.isAddManagerBillerEnabled(activity)) {
			activity.showOptionsDialog(
				0, entryMethod,
				R.string.billpay_common_confirm_leaving, R.string.common_sessionWarning_general_btn_deny,
				new NavigateBackDialogListener(activity))
				.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
			// Set only on the branch that showed the dialog, so a false return means nothing was
			// shown.
			hasOptions = true;
		}
		
		return hasOptions;
	}

    @Override
    public CharSequence getHeaderTitle()
    {
            return this.getResources().getString(R.string.billpay_page_header_title);
    }
}
