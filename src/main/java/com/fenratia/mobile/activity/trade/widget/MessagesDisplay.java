/*
 * Compound view that inflates a header line and a message line into itself and offers setters that
 * fill them. The setters differ in whether the header is shown and in the message typeface;
 * clearMessages empties both texts.
 */
package com.fenratia.mobile.activity.trade.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.trade.model.InfrastructureMessage;

public class MessagesDisplay extends LinearLayout {

    private TextView headerText;
    private TextView messageText;

    public MessagesDisplay(Context context) {
        super(context, null);

        initViews();
    }

    public MessagesDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view and
     * findViewById can find them.
     */
    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.widget_trade_orderentry_message, this, true);

        headerText = (TextView) findViewById(R.id.trade_orderEntry_header_message);
        messageText = (TextView) findViewById(R.id.trade_orderEntry_text_message);
    }

    public void setBoldMessageData(String message) {
        headerText.setText("");

        headerText.setVisibility(View.GONE);
        messageText.setText(message);
        messageText.setTypeface(null, Typeface.BOLD);
    }

    public void setMessageData(String message) {
        headerText.setText("");
        headerText.setVisibility(View.GONE);
        messageText.setText(message);
        messageText.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Leaves the message typeface as the last setter left it, so bold from setBoldMessageData
     * carries over.
     */
    public void setHeaderAndMessage(String header, String message) {
        headerText.setText(header);
        headerText.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }

    /**
     * Uses only the first message, with its detail as the header and its message as the body; an
     * empty array throws ArrayIndexOutOfBoundsException.
     */
    public void setData(InfrastructureMessage[] messages) {
        String message = messages[0].getDetail();
        setHeaderAndMessage(message, messages[0].getMessage());
    }

    public void setData(String errorMessage) {
        // The header is made visible but has no text.
        setHeaderAndMessage(null, errorMessage);
    }

    /**
     * Visibility and typeface stay as they were.
     */
    public void clearMessages() {
        headerText.setText(null);
        messageText.setText(null);
    }
}
