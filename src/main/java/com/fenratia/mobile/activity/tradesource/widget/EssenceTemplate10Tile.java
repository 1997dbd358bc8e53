/*
 * Renders a tile with two text values and a vertical list of NewsTileItemView rows, and hands news
 * navigation to a TileEventListener as Intents. setData unwraps the TileEntry and calls
 * updateTile, which stores the TileData, reads its state into displayMode, fills the texts,
 * rebuilds the rows and wires header and footer listeners when links exist; applyTextColors then
 * colours value1 by that mode. Row clicks in mode 1, header clicks and footer clicks all end in
 * tileEventListener.onTileAction with this tile's type string, so setTileEventListener must be
 * called before the user can click. The package-private context and tileEventListener fields are
 * read directly by the TemplateTen listener classes.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.widget.StyledTextView;

public class EssenceTemplate10Tile extends LinearLayout implements MarketTile, NewsTileItemView.OnNewsIntentListener {
    /**
     * Last TileData drawn; kept so that a later update without usable data can redraw from it.
     */
    private TileData tileData;
    /**
     * Package-private so TemplateTenFooterClickListener can build its Intent from it; each
     * constructor assigns it after delegating.
     */
    Context context;
    TileEventListener tileEventListener;
    /**
     * State copied from the last TileData; only 0 and 1 change the texts and colour, and any other
     * value leaves them as they were.
     */
    private int displayMode;
    private StyledTextView value1View, value2View;

    public EssenceTemplate10Tile(Context context) {
        this(context, null);
        this.context = context;
    }

    public EssenceTemplate10Tile(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating in the constructor that the others delegate to means the value views are bound
        // before setData can run.
        inflateLayout();
        this.context = context;
    }

    public EssenceTemplate10Tile(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        this.context = context;
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template10_layout, this, true);
        bindViews();
    }

    private void bindViews() {
        value1View = (StyledTextView) findViewById(R.id.content_value1);
        value2View = (StyledTextView) findViewById(R.id.content_value2);
    }

    /**
     * Three cases: new data replaces the stored copy and is drawn; null with earlier data redraws
     * that earlier data through one recursive call, which ends because the stored value is
     * non-null; null with nothing stored draws nothing. In every case the text colour is reapplied
     * from the current displayMode.
     */
    private void updateTile(TileData tileData, boolean shouldUpdatePrice) {
        if (tileData != null || this.tileData != null) {
            if (tileData == null) {
                updateTile(this.tileData, shouldUpdatePrice);
            } else {
                this.tileData = tileData;
                displayMode = tileData.getState();
                switch (displayMode) {
                    case 0:
                        setupTextViews(tileData);
                        break;
                    case 1:
                        setupTextViews(tileData);
                        break;
                }

                // Passing true clears and rebuilds the rows on every update; displayMode must
                // already be set here because populateItems reads it, and getItems() must be
                // non-null for the loop.
                populateItems(tileData.getItems(), true);
                setupNavigation(tileData);
            }
        }
        applyTextColors();
    }


    private void setupTextViews(TileData model) {
        value1View.setStyledText(model.getValue1());
        value2View.setStyledText(model.getValue2());
    }

    private void setupNavigation(final TileData model) {
        // Listeners are attached only when links are present; each update attaches new listener
        // objects, and none are removed if a later TileData has no links.
        if (model.getLinks() != null) {
            final View header = findViewById(R.id.header);
            final View footer = findViewById(R.id.footer);
            r.a(header, new TemplateTenNewsClickListener(this));
            // The header's touch listener changes the footer's background, so header and footer
            // show press feedback together.
            header.setOnTouchListener(new TemplateTenHeaderTouchListener(this, footer));
            r.a(footer, new TemplateTenFooterClickListener(this));
        }
    }

    @SuppressLint("InflateParams")
    private void populateItems(ReportTile[] items, boolean forceRePopulateData) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.inner_layout_container);
        if (forceRePopulateData) {
            viewGroup.removeAllViews();
            for (ReportTile item : items) {
                NewsTileItemView newsTile = new NewsTileItemView(getContext());
                newsTile.bindItem(item, true);
                // Rows are given this tile as their item listener only in mode 1, which is how
                // their Intents reach onIntent.
                if (displayMode == 1) {
                    newsTile.setItemClickedListener(this);
                }
                viewGroup.addView(newsTile);
            }
        } else {
            for (int x = 0; x < viewGroup.getChildCount(); x++) {
                NewsTileItemView itemView = (NewsTileItemView) viewGroup.getChildAt(x);
                ReportTile item = items[x];
                itemView.bindItem(item, false);
            }
        }
    }

    public void setTileEventListener(TileEventListener listener) {
        tileEventListener = listener;
    }

    /**
     * Dispatch item clicks to the tile event listener
     */
    @Override
    public void onIntent(Intent intent) {
        // Requires setTileEventListener to have been called before any row is clicked.
        tileEventListener.onTileAction(intent, getTileType());
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T model, boolean shouldUpdatePrice) {
        // A null model, a null payload or a payload that is not TileData all count as no new data,
        // which redraws the stored TileData if there is one.
        if (model != null && model.getData() != null && model.getData() instanceof TileData) {
            updateTile((TileData) model.getData(), shouldUpdatePrice);
        } else {
            updateTile(null, shouldUpdatePrice);
        }
    }

    @Override
    public String getTileType() {
        // Read from string resources, so every onTileAction call from this tile carries the same
        // type value.
        return getResources().getString(R.string.essence_tile_template_type_template10);
    }

    @Override
    public void setFragment(Fragment fragment) {

    }

    private void applyTextColors() {
        // Only value1's colour depends on the mode; states other than 0 or 1 keep the colour
        // already set.
        switch (displayMode) {
            case 0:
                value1View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumDarkGray));
                break;
            case 1:
                value1View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumGray));
                break;
        }
    }
}
