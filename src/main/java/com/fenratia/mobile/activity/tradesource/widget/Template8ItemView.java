/*
 * Item view for a ReportTile that copies value1 through value7 into seven styled text views,
 * attaching no click handling whatever flag bindItem receives.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.widget.StyledTextView;

public class Template8ItemView extends FrameLayout implements TileItemBinder {

    public Template8ItemView(Context context) {
        this(context, null);
    }

    public Template8ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }

    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    public Template8ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template8_item_layout, this, true);
    }

    /**
     * Each call sets all seven fields from the item; every id must exist in the inflated layout,
     * or findViewById returns null and the call on it throws.
     */
    @Override
    public void bindItem(ReportTile item, boolean navigationEnabled) {
        ((StyledTextView)findViewById(R.id.content_item_value1)).setStyledText(item.getValue1());
        ((StyledTextView)findViewById(R.id.content_item_value2)).setStyledText(item.getValue2());
        ((StyledTextView)findViewById(R.id.content_item_value3)).setStyledText(item.getValue3());
        ((StyledTextView)findViewById(R.id.content_item_value4)).setStyledText(item.getValue4());

        ((StyledTextView)findViewById(R.id.content_item_value5)).setStyledText(item.getValue5());
        ((StyledTextView)findViewById(R.id.content_item_value6)).setStyledText(item.getValue6());

        ((StyledTextView)findViewById(R.id.content_item_value7)).setStyledText(item.getValue7());
    }
}
