/*
 * An ExpandableLayout that keeps a header indicator button's icon in step with its expanded state.
 * Each setExpanded call lets the base class apply the state first and then swaps the icon between
 * its open and closed drawables. Every constructor looks up the indicator straight after the base
 * constructor.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.widget.ExpandableLayout;

public class MarketMoversExpandableLayout extends ExpandableLayout {

    private ImageButton headerIndicator;


    public MarketMoversExpandableLayout(Context context) {
        super(context);
        ensureBody();
    }

    public MarketMoversExpandableLayout(Context context, AttributeSet attr) {
        super(context,attr);
        ensureBody();
    }

    public MarketMoversExpandableLayout(Context context, AttributeSet attr, int defaulttheme) {
        super(context,attr,defaulttheme);
        ensureBody();
    }

    private void ensureBody() {
        // setExpanded dereferences headerIndicator, so this lookup must find the view before any
        // expand or collapse happens.
        headerIndicator = (ImageButton) findViewById(R.id.quotemarket_adv_decl_indicator);
        r.a(headerIndicator, new ExpandToggleClickListener(this));

    }

    /**
     * Brings the header indicator in line with the current expanded state.
     */
    public void applyExpandedState() {
        // Re-applies the current state unchanged, only to refresh the indicator icon.
        setExpanded(isExpanded());
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (expanded) {
            headerIndicator.setImageResource(R.drawable.expand_open_enabled);
        }
        else {
            headerIndicator.setImageResource(R.drawable.expand_closed_enabled);
        }
    }

}
