/*
 * Shows one leg's last price, day change, bid and ask in an inflated layout, and can outline
 * whichever side is marketable. The constructors inflate and cache the views once, and setQuote
 * copies the LegQuote's preformatted strings into them. setQuote colors the change text from the
 * quote's change color value. It then resets both background containers before applying the
 * highlight, so an outline from an earlier quote never lingers.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.trade.multileg.domain.LegQuote;
import com.fenratia.mobile.R;

public class QuoteLastBidAskWidget extends LinearLayout {


    /**
     * Passing 0 to setBackgroundResource removes the background.
     */
    private final int noBackground = 0;
    private final int marketableBackground = R.drawable.marketable_background_selector;


    public QuoteLastBidAskWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuoteLastBidAskWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private TextView lastText;
    private TextView changeText;
    private TextView bidText;
    private TextView askText;
    private LinearLayout bidContainer;
    private LinearLayout askContainer;

    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_last_bid_ask_layout, this, true);

        lastText = (TextView)findViewById(R.id.txtSymbolLast);
        changeText = (TextView)findViewById(R.id.txtSymbolChange);
        bidText = (TextView)findViewById(R.id.txtSymbolBid);
        askText = (TextView)findViewById(R.id.txtSymbolAsk);
        bidContainer = (LinearLayout) findViewById(R.id.layoutTxtSymbolBid);
        askContainer = (LinearLayout) findViewById(R.id.layoutTxtSymbolAsk);
    }


    /**
     * Expects a non-null legQuote. At most one side is outlined: the bid wins when both are
     * marketable, and nothing is outlined when highlightMarketable is false.
     */
    public void setQuote(LegQuote legQuote, boolean highlightMarketable) {
        lastText.setText(legQuote.getLast());
        bidText.setText(legQuote.getBid());
        askText.setText(legQuote.getAsk());
        changeText.setText(legQuote.getDayChange());
        changeText.setTextColor(TextFormatter.getColorForDouble(changeText, legQuote.getDayChangeColor()));

        // Clears both sides first, so a quote that has stopped being marketable loses its earlier
        // outline.
        clearBackgrounds();
        if (highlightMarketable) {
            if (legQuote.isBidMarketable())
            {
                bidContainer.setBackgroundResource(marketableBackground);
            } else if (legQuote.isAskMarketable())
            {
                askContainer.setBackgroundResource(marketableBackground);
            }
        }
    }

    private void clearBackgrounds(){
        bidContainer.setBackgroundResource(noBackground);
        askContainer.setBackgroundResource(noBackground);
    }


}
