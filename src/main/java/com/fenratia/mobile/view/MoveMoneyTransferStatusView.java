package com.fenratia.mobile.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenratia.mobile.adapters.TransferListAdapter;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferStatusReply;

/**
 * The transfer status list: the transfers of a status reply grouped under their status or
 * completion date headers by TransferListAdapter.
 */
public class MoveMoneyTransferStatusView extends RecyclerView {

	private final TransferListAdapter adapter;

	public MoveMoneyTransferStatusView(Context context) {
		this(context, null);
	}

	public MoveMoneyTransferStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = new TransferListAdapter(context, null);
		setLayoutManager(new LinearLayoutManager(context));
		setAdapter(adapter);
	}

	public void setMoveMoneyTransferListAdapter(MoveMoneyTransferStatusReply reply) {
		adapter.setTransfers(reply.getFundTransfers());
	}
}
