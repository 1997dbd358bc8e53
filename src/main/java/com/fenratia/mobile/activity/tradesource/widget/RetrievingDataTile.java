/*
 * Tile that is shown while data is being fetched and hidden otherwise. setData reads the TileData
 * inside the entry and compares the text of its first value with RETRIEVING_DATA, ignoring case,
 * to switch between VISIBLE and GONE. Entries that carry no usable first value leave the tile as
 * it was.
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

import org.apache.commons.lang.StringUtils;

public class RetrievingDataTile extends FrameLayout implements MarketTile {

    /**
     * Marker text in value1 that makes the tile visible; compared case-insensitively, so an
     * upper-case form of the marker also matches.
     */
    public static final String RETRIEVING_DATA = "retrieving_data";
    public static final String HIDE_RETRIEVING_DATA = "hide_retrieving_data";

    public RetrievingDataTile(Context context) {
        this(context, null);
    }

    public RetrievingDataTile(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
    }


    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    RetrievingDataTile(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_essence_tile_retrieving_data_layout, this, true);
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T data, boolean requiresSetup) {
        // Entries whose data is null or not TileData leave visibility unchanged.
        if ( data.getData() != null && data.getData() instanceof TileData ) {
            TileData tileData = (TileData)data.getData();
            // A null value1 also leaves visibility unchanged; any other text, for example
            // hide_retrieving_data, differs from the marker and sets the tile to GONE.
            if(tileData.getValue1() != null) {
                if(StringUtils.equalsIgnoreCase(tileData.getValue1().getText(), RETRIEVING_DATA)) {
                    this.setVisibility(View.VISIBLE);
                }
                else {
                    this.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public String getTileType() {
        return getResources().getString(R.string.essence_tile_template_type_retriving_data);
    }
    
    @Override
    public void setFragment(Fragment fragment) {
    }
}
