/*
 * Tile that renders TileData according to its state. State 1 writes value1, value2 and value3 into
 * one combined text view; state 2 hides the money-due view. Other states, and entries whose data
 * is null or not TileData, leave the views as they were.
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
import com.fenratia.mobile.widget.StyledTextView;

public class Template0TileView extends FrameLayout implements MarketTile {

    /**
     * Holds the state of the last update; updateTile branches on it.
     */
    private int state;

    public Template0TileView(Context context) {
        this(context, null);
    }

    public Template0TileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }


    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    public Template0TileView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template0_layout, this, true);
    }

    private void updateTile(TileData data, boolean requiresSetup) {

        state = data.getState();

        switch (state) {

            case 1:
                setupTextView(data);
                break;

            case 2:

                // Nothing in this class shows this view again; the case then falls through into
                // default, which only breaks.
                findViewById(R.id.money_due).setVisibility(View.GONE);

            default:
                break;
        }
    }

    /**
     * All three values come straight from the data, unlike the template00 tile, which passes an
     * empty middle part.
     */
    private void setupTextView(TileData data) {
        ((StyledTextView) findViewById(R.id.content_value)).setTripleCombinedText(data.getValue1(),
                data.getValue2(),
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
        return getResources().getString(R.string.essence_tile_template_type_template0);
    }

    @Override
    public void setFragment(Fragment fragment) {
    }
}
