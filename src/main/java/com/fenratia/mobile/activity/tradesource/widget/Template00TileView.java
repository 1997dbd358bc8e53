/*
 * Tile that renders TileData according to its state. State 1 writes value1, an empty middle text
 * and value3 into one combined text view; state 2 hides the securities-due view. Other states, and
 * entries whose data is null or not TileData, change nothing on screen.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.widget.StyledText;
import com.fenratia.mobile.widget.StyledTextView;

public class Template00TileView extends FrameLayout implements MarketTile {

    /**
     * Holds the state of the last update; updateTile branches on it.
     */
    private int state;

    public Template00TileView(Context context) {
        this(context, null);
    }

    public Template00TileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }


    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    public Template00TileView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template00_layout, this, true);
    }

    private void updateTile(TileData data, boolean requiresSetup) {

        state = data.getState();

        switch (state) {

            case 1:
                setupTextView(data);
                break;

            case 2:

                // Nothing in this class sets this view back to visible; the case then falls
                // through into default, which only breaks.
                findViewById(R.id.securities_due).setVisibility(View.GONE);

            default:
                break;
        }
    }
    
    private void setupTextView(TileData data) {
    	// An empty StyledText is passed as the middle part, so only value1 and value3 contribute
    	// text to the combined view.
    	StyledText value2 = new StyledText();
    	value2.setText("");
        ((StyledTextView) findViewById(R.id.content_value)).setTripleCombinedText(data.getValue1(),
        		value2,
                data.getValue3());
    }
    
    @Override
    public <T extends TileEntry<D>, D> void setData(T data, boolean requiresSetup) {

        // Entries with null or non-TileData data are ignored.
        if ( data.getData() != null && data.getData() instanceof TileData ) {
            updateTile((TileData)data.getData(), requiresSetup);
        }
    }

    @Override
    public String getTileType() {
        return getResources().getString(R.string.essence_tile_template_type_template00);
    }
    
    @Override
    public void setFragment(Fragment fragment) {
    }
}
