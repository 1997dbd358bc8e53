package com.fenratia.mobile.activity.billpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.fenratia.mobile.R;

/**
 * Widget to display the current transaction priority. The level can be set by
 * passing in PRIORITY_LOW, PRIORITY_MEDIUM or PRIORITY_HIGH into
 * {@link #setPriority(int)}.
 * 
 * 
 */
public class PriorityIndicator extends LinearLayout {
    /**
     * The priority values are used directly as flipper child indices. The layout must therefore
     * order its children low, medium, high.
     */
    public static int PRIORITY_LOW = 0;

    public static int PRIORITY_MEDIUM = 1;

    public static int PRIORITY_HIGH = 2;

    private ViewFlipper flipper;

    private Context context;

    /**
     * Constructor for the class.
     *
     * @param context current context
     * @param attrs   view's attributes
     */
    public PriorityIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        inflateLayout();
    }

    /**
     * Inflates the indicator layout and looks up its flipper.
     */
    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated children its own, so findViewById on this
        // finds the flipper.
        inflater.inflate(R.layout.widget_billpay_priorityindicator, this, true);

        flipper = (ViewFlipper) this.findViewById(R.id.billpay_priority_indicator_flipper);
    }

    /**
     * Method to get priority.
     */
    public int getPriority() {
        // Returns the displayed child index, which equals the priority only when it was in range.
        return flipper.getDisplayedChild();
    }

    /**
     * Set's the priority display to the given priority.
     * 
     * @param priority - one of the static integers
     */
    public void setPriority(int priority) {
        // ViewFlipper wraps indices out of range. With three children, 3 shows child 0 and -1
        // shows child 2.
        flipper.setDisplayedChild(priority);
    }
}
