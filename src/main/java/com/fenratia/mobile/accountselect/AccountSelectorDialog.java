package com.fenratia.mobile.accountselect;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.retail.moneymove.model.AccountPairsReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;
import com.fenratia.mobile.view.AccountSelectorView;

public class AccountSelectorDialog	extends DialogFragment
{

	private AccountSelectorView accountSelectorView;
	private TextView titleView;
	private TextView cancelView;
	private String title;
	/**
	 * Used for both registering and unregistering the receiver, so both calls reach the same
	 * LocalBroadcastManager.
	 */
	private Context context;

	private BroadcastReceiver selectionReceiver = new DismissReceiver(this);

	private AccountPairsReply moveMoneyAdapter;
	private int filterType;
	MoveMoneyAccount filterConstraint;
	MoveMoneyAccount previousAccount;

	/**
	 * Constructor used to create a dialog type fragment that allows for the selection of an
	 * account.
	 *
	 * @param context parent context for reference
	 * @param title title to be shown on page
	 * @param previousAccount the current account in state before clicking the selector
	 * @param filterType state of filtering for one of the selectable items
	 * @param filterConstraint specific filtering variable
	 */
	public AccountSelectorDialog(Context context, String title,
								 AccountPairsReply moveMoneyAdapter, MoveMoneyAccount previousAccount, int filterType, MoveMoneyAccount filterConstraint )
	{
		// These values live only on this instance. setRetainInstance in onCreate keeps them across
		// configuration changes.
		this.context = context;
		this.title = title;
		this.moveMoneyAdapter = moveMoneyAdapter;
		this.previousAccount = previousAccount;
		this.filterType = filterType;
		this.filterConstraint = filterConstraint;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		//setup the view component
		Dialog dialog = new Dialog(getActivity());
		// requestFeature has to come before setContentView, or Android throws.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.account_selector_dialog);

		accountSelectorView = (AccountSelectorView) dialog.findViewById(R.id.account_selector_view);

		titleView = (TextView) dialog.findViewById(R.id.account_selector_title);
		titleView.setText(title);
		cancelView = (TextView) dialog.findViewById(R.id.cancel_selection);

		//setup the filtering if any
		accountSelectorView.setFilterType(filterType);
		accountSelectorView.setFilterConstraint(filterConstraint);

		//setup the needed components
		accountSelectorView.setPreviousSelectedAccount(previousAccount);
		accountSelectorView.setMoveMoneyAccountAdapter(moveMoneyAdapter);

		//setup the cancel listener
		r.a(cancelView, new DismissClickListener(this));

		// Handles the Back key, which would otherwise go to the dialog's default handling.
		dialog.setOnKeyListener(new BackKeyListener(this));

		return dialog;
	}

	/**
	 * Called when the fragment is created so we can register for the selection event to allow for
	 * the dismissal of the dialog.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so the receiver spans the whole retained
		// lifetime rather than each view.
		setRetainInstance(true);

		//Setup the listener upon selection so the dialog can be dismissed
		IntentFilter filter = new IntentFilter("TRANSFER_ACCOUNT_SELECTED");
		android.support.v4.content.LocalBroadcastManager.getInstance(this.context).registerReceiver(this.selectionReceiver, filter);
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		// Dismisses the fragment as well as the dialog, so it is removed from the FragmentManager.
		dismiss();
	}

	@Override
	public void onDestroyView()
	{
		Dialog dialog = getDialog();

        // keep a retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance())
        {
        	dialog.setDismissMessage(null);
        }

        super.onDestroyView();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		//unregister the broadcast receiver for selection
		android.support.v4.content.LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.selectionReceiver);
	}
}
