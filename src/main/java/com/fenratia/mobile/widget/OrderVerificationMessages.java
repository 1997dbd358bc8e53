/*
 * Splits order messages into rows that need a checkbox acknowledgement and plain message rows,
 * numbers all rows in one running sequence, and tracks whether the order may go on. setData fills
 * both tables and resets the error flag and the unchecked count. Each checkbox toggle then adjusts
 * that count in onCheckedChanged, which reports canProceed to the listener. The order can proceed
 * only when no message of type 1 was shown and every acknowledgement box is checked.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.OrderMessage;

import java.util.ArrayList;
import java.util.List;

public class OrderVerificationMessages extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private TableLayout messageTable;
    private TableLayout acknowledgeTable;
    /**
     * Rebuilt by each setData call: type 5 messages go to acknowledgeMessages, every other type to
     * errorMessages.
     */
    private ArrayList<OrderMessage> errorMessages;
    private ArrayList<OrderMessage> acknowledgeMessages;
    private LayoutInflater inflater;
    /**
     * Boxes not yet checked; set to the acknowledgement count in setData, then moved by one on
     * each checkbox change.
     */
    private int uncheckedCount = 0;
    private OnMessageCheckedListener listener;
    private List<CheckBox> acknowledgeCheckBoxes;

    /**
     * Set when any message outside the acknowledgement group has type 1; it blocks canProceed
     * whatever the checkboxes show.
     */
    private boolean hasErrors = false;

    public OrderVerificationMessages(Context context) {
        this(context, null);
    }

    public OrderVerificationMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_complex_trade_orderverification_section_messages, this);

        acknowledgeTable = (TableLayout) findViewById(R.id.trade_orderVerification_table_orderMessages_acknowledge);
        messageTable = (TableLayout) findViewById(R.id.trade_orderVerification_table_orderMessages);
        // The cast needs the widget to be built with an Activity context; any other Context throws
        // ClassCastException here.
        inflater = ((Activity) getContext()).getLayoutInflater();
    }

    public void setOnMessageCheckedListener(OnMessageCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * A null array throws NullPointerException in the loop. Rows are added to the tables without
     * removing earlier ones; clearMessages empties both tables.
     */
    public void setData(OrderMessage[] messages) {
        acknowledgeMessages = new ArrayList<OrderMessage>();
        errorMessages = new ArrayList<OrderMessage>();
        hasErrors = false;
        uncheckedCount = 0;
        CheckBox checkBox;

        for (OrderMessage msg: messages) {
            if(msg.getMessageType() == 5) {
                acknowledgeMessages.add(msg);
            } else  {
                errorMessages.add(msg);
            }
        }

        int i=0;

        // i first holds the acknowledgement count, then is reused as the 1-based row label.
        i = acknowledgeMessages.size();
        acknowledgeCheckBoxes = new ArrayList<CheckBox>(i);

        if (i > 0) {
            acknowledgeTable.setVisibility(VISIBLE);
            uncheckedCount = i;

            i=1;

            for(OrderMessage msg: acknowledgeMessages) {
                View messageRow = inflater.inflate(R.layout.widget_trade_orderverification_ordermessages_acknowledge_row, acknowledgeTable, false);

                checkBox = (CheckBox)messageRow.findViewById(R.id.widget_trade_orderVerification_orderMessages_acknowledge_row_check);
                TextView labelView = (TextView)messageRow.findViewById(R.id.widget_trade_orderVerification_orderMessages_acknowledge_row_label);
                TextView textView = (TextView)messageRow.findViewById(R.id.widget_trade_orderVerification_orderMessages_acknowledge_row_text);
                checkBox.setOnCheckedChangeListener(this);
                acknowledgeCheckBoxes.add(checkBox);

                // Labels run 1..n over the acknowledgement rows, and the loop below keeps
                // counting: two acknowledgements and three other messages give labels 1, 2, then
                // 3, 4, 5.
                labelView.setText(getContext().getString(R.string.widget_trade_orderVerification_orderMessages_acknowledge_row_label, i));
                textView.setText(msg.getMessage());

                acknowledgeTable.addView(messageRow);

                i++;
            }
        } else {
            acknowledgeTable.setVisibility(GONE);
            // With no acknowledgements, the message table's labels start at 1.
            i=1;
        }

        // numbering continues after the acknowledge messages
        if (errorMessages.size() > 0) {
            messageTable.setVisibility(VISIBLE);

            for (OrderMessage msg: errorMessages) {
                View messageRow = inflater.inflate(R.layout.widget_trade_orderverification_ordermessages_row, messageTable, false);

                TextView labelView = (TextView)messageRow.findViewById(R.id.widget_trade_orderVerification_orderMessages_row_label);
                TextView textView = (TextView)messageRow.findViewById(R.id.widget_trade_orderVerification_orderMessages_row_text);

                labelView.setText(getContext().getString(R.string.widget_trade_orderVerification_orderMessages_row_label, i));
                textView.setText(msg.getMessage());

                if (msg.getMessageType() == 1) {
                    hasErrors = true;
                }

                messageTable.addView(messageRow);

                i++;
            }
        } else {
            messageTable.setVisibility(GONE);
        }

   }

    /**
     * Example: two acknowledgements with one checked and no type 1 message leave uncheckedCount at
     * 1, so this returns false.
     */
    public boolean canProceed() {
        return !hasErrors && uncheckedCount == 0;
    }

    public boolean getIsErrors() {
        return hasErrors;
    }

    public void clearMessages() {
        messageTable.removeAllViews();
        acknowledgeTable.removeAllViews();
    }

    /**
     * Interface that is notified whenever an acknowledge checkbox changes, with whether the order can proceed.
     */
    public static interface OnMessageCheckedListener {
        public void onValidityChanged(boolean isAllChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            uncheckedCount--;
        } else {
            uncheckedCount++;
        }

        if (listener != null) {
            // Called after every toggle, even when the result is the same as before.
            listener.onValidityChanged(this.canProceed());
        }
    }


}
