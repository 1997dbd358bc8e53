package com.fenratia.mobile.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.fenratia.mobile.adapters.AccountSelectAdapter;
import com.fenratia.mobile.retail.moneymove.model.AccountPairsReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;

/**
 * The move-money account list of the account selector dialog. It shows the accounts of an
 * AccountPairsReply through AccountSelectAdapter, filtered for the from (1) or to (2) side
 * against the account chosen on the other side, and broadcasts TRANSFER_ACCOUNT_SELECTED with
 * the tapped account and the filter type.
 */
public class AccountSelectorView extends RecyclerView implements View.OnClickListener {

	private final AccountSelectAdapter adapter;
	private int filterType;

	public AccountSelectorView(Context context) {
		this(context, null);
	}

	public AccountSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new AccountSelectAdapter(context, this);
		setLayoutManager(new LinearLayoutManager(context));
		setAdapter(adapter);
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
		adapter.setFilterMode(filterType);
	}

	/**
	 * The account already chosen on the other side; its exclusion lists filter this side.
	 */
	public void setFilterConstraint(MoveMoneyAccount account) {
		adapter.setAlreadySelectedAccount(account);
	}

	/**
	 * The account this side held before the dialog opened; it shows as checked.
	 */
	public void setPreviousSelectedAccount(MoveMoneyAccount account) {
		adapter.setSelectedAccount(account);
	}

	public void setMoveMoneyAccountAdapter(AccountPairsReply reply) {
		adapter.setAllAccounts(reply.getAccounts());
		adapter.applyFilter();
	}

	@Override
	public void onClick(View v) {
		int position = getChildAdapterPosition(v);
		// Headers and unavailable accounts give null and are not selectable.
		MoveMoneyAccount account = position == NO_POSITION ? null : adapter.getAccountAt(position);
		if (account != null) {
			adapter.setSelectedAccountAndRefresh(account);
			Intent intent = new Intent("TRANSFER_ACCOUNT_SELECTED");
			intent.putExtra("SELECTED_ACCOUNT", account);
			intent.putExtra("FILTER_TYPE", filterType);
			LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
		}
	}
}
