package com.fenratia.mobile.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.fenratia.mobile.activity.MoveMoneyUpdateTransferActivity;
import com.fenratia.mobile.adapters.TransferListAdapter;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferStatusReply;
import com.fenratia.mobile.retail.moneymove.model.TransferDetail;

/**
 * The transfer status list: the transfers of a status reply grouped under their status or
 * completion date headers by TransferListAdapter.
 */
public class MoveMoneyTransferStatusView extends RecyclerView implements View.OnClickListener {

	private final TransferListAdapter adapter;

	public MoveMoneyTransferStatusView(Context context) {
		this(context, null);
	}

	public MoveMoneyTransferStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new TransferListAdapter(context, this);
		setLayoutManager(new LinearLayoutManager(context));
		setAdapter(adapter);
	}

	public void setMoveMoneyTransferListAdapter(MoveMoneyTransferStatusReply reply) {
		adapter.setTransfers(reply.getFundTransfers());
	}

	/**
	 * A tapped transfer opens its details, where it can be changed or cancelled; headers do nothing.
	 */
	@Override
	public void onClick(View v) {
		View item = findContainingItemView(v);
		int position = item == null ? NO_POSITION : getChildAdapterPosition(item);
		TransferDetail transfer = position == NO_POSITION ? null : adapter.getRow(position).getTransfer();
		if (transfer != null) {
			getContext().startActivity(new Intent(getContext(), MoveMoneyUpdateTransferActivity.class).putExtra("MOVE_MONEY_FUND_TRANSFERRED", transfer));
		}
	}
}
