package com.fenratia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.money.TradeUtils;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The message box of the move-money screens: one row per message type (its position), showing
 * the joined texts of that type. Type 2 holds the blocking messages shown inline under the form;
 * content messages are loaded by their content id into the row of the given position.
 */
public class MoveMoneyMessageView extends LinearLayout {

	private static final int INLINE_TYPE = 2;

	private final SparseArray<TextView> rows = new SparseArray<TextView>();

	public MoveMoneyMessageView(Context context) {
		this(context, null);
	}

	public MoveMoneyMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * The messages of the given type, in their order.
	 */
	public static List<MoveMoneyTransferMessage> filterByType(List<MoveMoneyTransferMessage> messages, int type) {
		List<MoveMoneyTransferMessage> result = new ArrayList<MoveMoneyTransferMessage>();
		for (MoveMoneyTransferMessage message : messages) {
			if (message.getType() == type) {
				result.add(message);
			}
		}
		return result;
	}

	/**
	 * The texts of the messages of the given type, one a line.
	 */
	public static String formatMessages(List<MoveMoneyTransferMessage> messages, int type) {
		return TradeUtils.joinTextsOfType(messages, type);
	}

	/**
	 * Shows each type's messages in its row; rows of types not in the list are cleared.
	 */
	public void setUpAllMessages(List<MoveMoneyTransferMessage> messages) {
		clearMessages();
		if (messages != null) {
			for (MoveMoneyTransferMessage message : messages) {
				showMessages(messages, message.getType());
			}
		}
	}

	public void showMessages(List<MoveMoneyTransferMessage> messages, int type) {
		showMessage(formatMessages(messages, type), type);
	}

	/**
	 * Shows text in the row at position, replacing what it showed, and shows this view.
	 */
	public void showMessage(String text, int position) {
		TextView row = rows.get(position);
		if (row == null) {
			row = new TextView(getContext());
			rows.put(position, row);
			addView(row);
		}
		row.setText(text);
		row.setVisibility(VISIBLE);
		setVisibility(VISIBLE);
	}

	/**
	 * Loads the content with the given id and shows it in the row at position when it arrives.
	 */
	public void showContentMessage(String contentId, int position) {
		new MoveMoneyMessageCallback(this, ServiceRequest.newRequestId(), position, contentId);
	}

	public void showNotice(String contentId, int position) {
		showContentMessage(contentId, position);
	}

	/**
	 * Sets the inline (blocking) message and its visibility.
	 */
	public void setInlineMessage(String text, int visibility) {
		showMessage(text, INLINE_TYPE);
		rows.get(INLINE_TYPE).setVisibility(visibility);
	}

	public void clearMessages() {
		for (int i = 0; i < rows.size(); i++) {
			rows.valueAt(i).setText("");
			rows.valueAt(i).setVisibility(GONE);
		}
	}
}
