package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.fenratia.mobile.trade.multileg.domain.OptionRoot;

import java.util.HashMap;
import java.util.Map;

/**
 * UI component built on a horizontally-scrollable segmented control that allows users to select from a list of option
 * roots.
 */
public class ScrollableSegmentedControl extends RelativeLayout
{

    /**
     * Listens for check changes to the root segments layout.
     */
    public interface OnRootCheckedListener
    {

        void onRootChecked(OptionRoot root);
    }

    /**
     * Each button's tag holds its OptionRoot, set in populate. The listener receives that tag.
     */
    private class SegmentCheckedListener implements
            SegmentedControl.OnCheckedChangeListener
    {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            View checked = group.findViewById(checkedId);

            if (checked instanceof RadioButton)
                selectedItemText = ((RadioButton) checked).getText()
                        .toString();

            // The root is read from the button's tag, not from its text.
            if (listener != null && checked != null) listener.onRootChecked((OptionRoot) checked.getTag());
        }
    }

    private class ScrollArrowsLayoutListener implements
            android.view.ViewTreeObserver.OnGlobalLayoutListener
    {

        private HorizontalScrollView childScroll;

        public ScrollArrowsLayoutListener(HorizontalScrollView childScroll)
        {
            this.childScroll = childScroll;
        }

        /**
         * This runs once. It removes itself after the first layout pass, and later size changes do
         * not re-run it.
         */
        @Override
        public void onGlobalLayout()
        {
            // When the root segments are wider than the scroll view, show the scroll right button.
            if (childScroll.getWidth() < rootSegments.getWidth())
            {
                nextButton.setVisibility(View.VISIBLE);
            }

            // Remove this as a pending draw listener, because it has done it's one job.
            childScroll.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        }
    }

    private class SegmentClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // After a segment is tapped the scroll position is unknown, so both arrows are
            // re-enabled.
            previousButton.setEnabled(true);
            nextButton.setEnabled(true);
        }
    }

    /**
     * Click listener to scroll right.
     */
    private class ScrollRightClickListener implements
            android.view.View.OnClickListener
    {
        private HorizontalScrollView childScroll;

        public ScrollRightClickListener(HorizontalScrollView childScroll)
        {
            this.childScroll = childScroll;
        }

        @Override
        public void onClick(View v)
        {
            // Scrolling to the strip's right edge reaches the end, because HorizontalScrollView
            // clamps to its maximum scroll. Only "previous" stays enabled.
            childScroll.smoothScrollTo(
                    rootSegments.getRight(), 0);
            previousButton.setEnabled(true);
            nextButton.setEnabled(false);
        }
    }

    /**
     * Click listener that scrolls to the left.
     */
    private class ScrollLeftClickListener implements
            android.view.View.OnClickListener
    {

        private HorizontalScrollView childScroll;

        public ScrollLeftClickListener(HorizontalScrollView childScroll)
        {
            this.childScroll = childScroll;
        }

        @Override
        public void onClick(View v)
        {
            childScroll.smoothScrollTo(
                    0, 0);
            // At the left end only "next" stays enabled.
            previousButton.setEnabled(false);
            nextButton.setEnabled(true);
        }
    }

    SegmentedControl rootSegments;

    View previousButton;

    View nextButton;

    OnRootCheckedListener listener;

    String selectedItemText;

    /**
     * This maps each root to its button id for setInitialCheck. Lookups rely on OptionRoot's
     * equals and hashCode.
     */
    private Map<OptionRoot, Integer> rootIds;

    /**
     * The first button's id, used when setInitialCheck has no root to look up.
     */
    private int checkedId;

    /**
     * Initializes the receiver.
     */
    public ScrollableSegmentedControl(Context context)
    {
        super(context);
        init(context, null, R.attr.scrollableSegmentedControlDefaultStyle);
    }

    /**
     * Initializes the receiver.
     */
    public ScrollableSegmentedControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, R.attr.scrollableSegmentedControlDefaultStyle);
    }

    /**
     * Initializes the receiver.
     * 
     * @param context the calling context.
     * @param attrs the set of custom attributes specified on this view.
     * @param defStyle the default style.
     */
    public ScrollableSegmentedControl(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs);
        init(context, attrs, defStyle);
    }

    /**
     * Initializes the receiver.
     * 
     * @param context the calling context.
     * @param attrs the set of custom attributes specified on this view.
     * @param defStyle the default style.
     */
    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        // Inflate the XML containing the specified layout.
        LayoutInflater.from(getContext())
                .inflate(R.layout.widget_scrollable_segmented_control, this, true);

        // Get the segmented control from XML.
        rootSegments = (SegmentedControl) findViewById(R.id.buttonbar_roots);

        previousButton = findViewById(R.id.button_previous_rootset);
        nextButton = findViewById(R.id.button_next_rootset);
        // Horizontal margins of 1 px separate adjacent segments.
        rootSegments.setSegmentMargins(1, 0, 1, 0);

        final HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.scroll_button_bar);

        // If the scrolling view's children are larger than itself, then the arrows should be visible so that the user
        // knows it is scrollable.
        scrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ScrollArrowsLayoutListener(scrollView));

        // Track the selected item and notify the listener when an item is checked.
        rootSegments.setOnCheckedChangeListener(new SegmentCheckedListener());

        // Set up scroll button click listeners.
        com.appdynamics.eumagent.runtime.r.a(previousButton, new ScrollLeftClickListener(scrollView));
        com.appdynamics.eumagent.runtime.r.a(nextButton, new ScrollRightClickListener(scrollView));

        // Hide the buttons by default.
        previousButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    public void setItems(OptionRoot[] roots)
    {
        // All buttons are enabled when set this way.
        populate(roots, true);
    }

    public void populate(OptionRoot[] roots, boolean isEnabled)
    {
        if (roots != null)
        {
            // A non-null array replaces both the map and the buttons. A null array keeps the old
            // buttons but hides the arrows.
            rootIds = new HashMap<OptionRoot, Integer>();
            rootSegments.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < roots.length; i++)
            {
                // Create a new button template to use for this item.
                RadioButton button = (RadioButton) inflater.inflate(
                        R.layout.widget_roots_button_template, rootSegments, false);

                // Set the text to be the root name.
                button.setTag(roots[i]);
                button.setText(roots[i].getName());
                button.setEnabled(isEnabled);
                // setPadding takes raw pixels: 20 px on each side and 7 px above and below.
                button.setPadding(20, 7, 20, 7);
                com.appdynamics.eumagent.runtime.r.a(button, new SegmentClickListener());
                rootSegments.addView(button);

                // The id is whatever the inflated template carries. setInitialCheck checks this
                // id.
                rootIds.put(roots[i], button.getId());

                if (i == 0) checkedId = button.getId();
            }
        }

        // Show the scroll buttons if there are any roots.
        previousButton.setVisibility(roots != null && roots.length > 0 ? View.VISIBLE : View.GONE);

        // Both arrows follow list size alone, so a non-empty list shows them even when every
        // segment fits without scrolling.
        nextButton.setVisibility(roots != null && roots.length > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // Only direct children are enabled or disabled here.
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            if (child != null) child.setEnabled(enabled);
        }
    }

    public String getSelectedItemText()
    {
        return selectedItemText;
    }

    public void setOnCheckChangedListener(OnRootCheckedListener onRootCheckedListener)
    {
        listener = onRootCheckedListener;
    }

    /**
     * Without a map or a root, the first button's id is checked. If check() changes the selection,
     * SegmentCheckedListener also notifies, so the listener may be called twice.
     */
    public void setInitialCheck(OptionRoot root)
    {
        if (rootIds != null && root != null && rootIds.get(root) != null)
            rootSegments.check(rootIds.get(root));
        else
            rootSegments.check(checkedId);

        // The listener receives the root passed in, which may be null.
        if (listener != null) listener.onRootChecked(root);
    }
}
