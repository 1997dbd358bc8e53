/*
 * Item view that fills six styled text fields from a ReportTile and, when the tile has links,
 * passes itself to r.a with a NavigationItemClickListener so a tap resolves and routes those
 * links. The context field is kept for that listener.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.widget.StyledTextView;

public class Template5ItemView extends FrameLayout implements TileItemBinder {

    /**
     * Assigned after the chained constructor returns; NavigationItemClickListener reads it to
     * resolve links.
     */
    Context context;

    public Template5ItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public Template5ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
        this.context = context;
    }

    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    public Template5ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        this.context = context;
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template5_item_layout, this, true);
    }

    @Override
    public void bindItem(ReportTile item, boolean navigationEnabled) {
        setupTextViews(item);
        setupNavigation(item);
    }

    private void setupTextViews(ReportTile item) {
        ((StyledTextView)findViewById(R.id.content_item_value1)).setStyledText(item.getValue1());
        ((StyledTextView)findViewById(R.id.content_item_value2)).setStyledText(item.getValue2());
        ((StyledTextView)findViewById(R.id.content_item_value3)).setStyledText(item.getValue3());
        ((StyledTextView)findViewById(R.id.content_item_value4)).setStyledText(item.getValue4());

        ((StyledTextView)findViewById(R.id.content_item_value5)).setStyledText(item.getValue5());
        ((StyledTextView)findViewById(R.id.content_item_value6)).setStyledText(item.getValue6());
    }

    private void setupNavigation(ReportTile item) {
        // Tiles without links get no listener from this call.
        if (item.getLinks() != null) {

            r.a(this, new NavigationItemClickListener(this, item));
        }
    }
}
