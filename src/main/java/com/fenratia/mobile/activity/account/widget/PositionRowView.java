/*
 * Shows one Position as a non-clickable row. The row displays the symbol, a subscript and the
 * market value, with a fixed "--" in the price slot. The constructor inflates the row layout into
 * this FrameLayout, caches its child views, and then calls updateViews. setPosition stores the new
 * position and calls updateViews again to redraw. While no position is set, updateViews changes
 * nothing, so the layout's own defaults stay visible.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.positions.model.FootNote;
import com.fenratia.mobile.retail.positions.model.Position;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

/**
 * A row in the positions display.
 */
public class PositionRowView extends FrameLayout {



    private TextView symbolLabel;
    private TextView valueView;
    private TextView subscriptView;
    private TextView priceView;

    private Position position;
    private boolean compact;
    private ClickableSection rowSection;



    public PositionRowView(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_account_positions_row, this, true);
        rowSection = (ClickableSection) findViewById(R.id.clickablesection);
        // Clicks are turned off and the caret is hidden, so the row does not look or act like a
        // tappable section.
        rowSection.setClickable(false);
        // make the caret indicator invisible
        rowSection.setCaretModeEnabled(false);
        rowSection.removeRightPadding();
        symbolLabel = (TextView) findViewById(R.id.account_positions_row_symbolLabel);
        valueView = (TextView) findViewById(R.id.account_positions_row_value);
        subscriptView = (TextView) findViewById(R.id.account_positions_row_subscript);
        priceView = (TextView) findViewById(R.id.account_positions_row_price);

        // At this point position is still null, so this call returns without touching the views.
        updateViews();
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
        updateViews();
    }

    private void updateViews() {
        // Setting a null position after a real one leaves the previous position's text and
        // visibility on screen.
        if (position != null) {

            String symbol = position.getSymbol();
            BigDecimal value = position.getMarketValue();

            // Handle the symbol and subscript
            if (symbol == null || symbol.length() == 0) {
                // GONE removes the label's space from the layout, not just its text.
                symbolLabel.setVisibility(View.GONE);

            } else {
                symbolLabel.setVisibility(View.VISIBLE);
                symbolLabel.setText(symbol);

            }

            // The cash indicator takes precedence: when it is set, footnotes are ignored even if
            // they exist.
            if (position.isCashIndicator()) {
                subscriptView.setVisibility(View.VISIBLE);
                subscriptView.setText(this.getContext().getResources().getString(R.string.brkrPositions_Cash_subscript));
            } else {
                FootNote[] footNotes = position.getFootNotes();

                // A null footnote array and an empty one both hide the subscript.
                if (footNotes == null || footNotes.length == 0) {
                    subscriptView.setVisibility(View.GONE);
                } else {
                    // Only the first footnote's number is shown, formatted by
                    // FormatUtils.wrapParens. Any further footnotes are not displayed.
                    FootNote footNote = footNotes[0];
                    subscriptView.setText(FormatUtils.wrapParens(footNote.getNumber()));
                    subscriptView.setVisibility(View.VISIBLE);
                }
            }

            // value
            TextFormatter.setDecimalDisplay(valueView, value);

            // findViewById returns null when the inflated layout has no price view, so the text is
            // set only when the view exists. When it exists, it always shows "--", whatever the
            // position holds.
            if (priceView != null) {
                priceView.setText("--");
            }
        }
    }

}
