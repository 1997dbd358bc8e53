/*
 * Item view that shows a ReportTile's value1 and value2 in two styled text views.
 * StayConnectedTile creates one per sub-item and attaches the click listener itself after binding.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.widget.StyledTextView;

public class Template9ItemView extends FrameLayout implements TileItemBinder {

    public Template9ItemView(Context context) {
        this(context, null);
    }

    public Template9ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }

    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    public Template9ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template9_item_layout, this, true);
    }

    @Override
    public void bindItem(ReportTile item, boolean navigationEnabled) {
        setupTextViews(item);
    }

    private void setupTextViews(ReportTile item) {

        StyledTextView accountIcon = (StyledTextView)findViewById(R.id.content_item_value1);
        StyledTextView accountFlag= (StyledTextView)findViewById(R.id.content_item_value2);

        accountIcon.setStyledText(item.getValue1());
        accountFlag.setStyledText(item.getValue2());
    }

}
