/*
 * A tile that inflates a fixed symbol lookup layout. setData and setFragment do nothing, so its
 * content never changes with tile data. getTileType returns a string resource.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenratia.mobile.activity.market.model.TileEntry;

public class MarketSymbolsWidget extends LinearLayout implements MarketTile {

    public MarketSymbolsWidget(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor inflates the layout. The others delegate here, and the three-argument
     * one ignores defStyle.
     */
    public MarketSymbolsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MarketSymbolsWidget(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_market_symbols_layout, this, true);
    }


    @Override
    public void setFragment(Fragment fragment) {

    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T tile, boolean andAnimate) {

    }

    @Override
    public String getTileType() {
        Resources r = getResources();

        return r.getString(R.string.market_symbol_lookup);
    }
}
