/*
 * Dialog fragment that lists the accounts held by an AccountSelectorHelper and lets the user pick
 * one. newInstance stores the helper in the arguments bundle. onCreateDialog inflates the layout
 * and wires the cancel and key listeners. onActivityCreated reads the helper back and builds the
 * sectioned adapter. The helper and activity fields are package-visible so the click listeners in
 * this package can reach them after a pick.
 */
package com.fenratia.mobile.accountselector;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.accountselector.adapter.AccountAdapter;
import com.fenratia.mobile.accountselector.model.AccountSelectorHelper;
import com.fenratia.mobile.activity.BaseActivity;

public class AccountSelectorDialog extends DialogFragment {

	
	private TextView cancelView;
	private TextView titleView;
	private RecyclerView accountList;
	private AccountAdapter adapter;
	/**
	 * Null until onActivityCreated runs, so onStart and the item listener depend on that callback
	 * having happened first.
	 */
	AccountSelectorHelper helper;
    BaseActivity activity;
	
	/**
	 * The helper travels through the arguments Bundle as a Serializable under the HELPER key, so
	 * it survives fragment re-creation.
	 */
	public static AccountSelectorDialog newInstance(AccountSelectorHelper helper) {
		AccountSelectorDialog dialog = new AccountSelectorDialog();
		Bundle args = new Bundle();
		args.putSerializable(AccountSelectorHelper.HELPER,helper);
		dialog.setArguments(args);
		return dialog;
	}
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment and its fields across activity re-creation.
        // That is why onDestroyView detaches the dismiss message.
        setRetainInstance(true);

    }
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());	
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.accountselector_view_dialog);
		accountList = (RecyclerView)dialog.findViewById(R.id.recycler_view);
		cancelView = (TextView)dialog.findViewById(R.id.cancel_selection);
		titleView = (TextView)dialog.findViewById(R.id.selector_title);
		r.a(cancelView, new DismissClickListener(this));
		
	
		// Back-key handling goes through KeyDismissListener, which consumes all key events on this
		// dialog.
		dialog.setOnKeyListener(new KeyDismissListener(this));
		return dialog;
	
	}
	


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        accountList.setLayoutManager(mLayoutManager);
        accountList.setHasFixedSize(true);
        // The helper is restored from arguments here rather than in onCreate. Adapter setup and
        // onStart's full-screen check both rely on it being set by this point.
        helper = (AccountSelectorHelper)getArguments().getSerializable(AccountSelectorHelper.HELPER);
        setUpAdapter();
        accountList.setAdapter(adapter);
        // Must run after setUpAdapter. setHelper builds the section rows, and each row captures
        // the item click listener at construction. Reversing these calls would give the rows a
        // null listener.
        adapter.setHelper(helper);
	
	}
	
	public void setUpAdapter() {
        activity = (BaseActivity)getActivity();
		adapter = new AccountAdapter(getActivity());
		adapter.setItemClickListener(new AccountSelectedListener(this));

	}
	
	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// Only a full-screen helper changes the window, making it fill the screen on a white
		// background. Otherwise the dialog keeps its default size.
		if (dialog != null && helper.isFullScreen()) {
			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		}
	}
	
	@Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // keeps a retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling (for example by touching outside) also removes the fragment, not just the
        // dialog.
        dismiss();
    }
	
	
}
