/*
 * Renders a three-value text tile with an optional footer and routes taps to deep links. setData
 * unwraps TileData into updateTile, which sets displayMode from its state, fills the texts,
 * recolours value1 and attaches navigation listeners. In both states the footer is shown only when
 * value3 is present and hidden otherwise. The tile body and the footer each get a separate
 * TemplateThreeNavigationListener over the same TileData, which reads this tile's package-private
 * context when resolving links.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.widget.StyledTextView;

public class EssenceTemplate3Tile extends FrameLayout implements MarketTile {

    /**
     * Package-private because TemplateThreeNavigationListener reads it to resolve links.
     */
    Context context;
    private int displayMode;
    private StyledTextView value1View, value2View, value3View;

    public EssenceTemplate3Tile(Context context) {
        this(context, null);
        this.context = context;
    }

    public EssenceTemplate3Tile(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating in the constructor the others delegate to binds the views before setData can
        // run.
        inflateLayout();
        this.context = context;
    }

    public EssenceTemplate3Tile(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        this.context = context;
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template3_layout, this, true);
        bindViews();
    }

    private void bindViews() {
        value1View = (StyledTextView) findViewById(R.id.content_value1);
        value2View = (StyledTextView) findViewById(R.id.content_value2);
        value3View = (StyledTextView) findViewById(R.id.content_value3);
    }

    /**
     * tileData must be non-null. States other than 0 or 1 leave the texts and footer visibility as
     * they were, and displayMode is set before applyTextColors reads it.
     */
    private void updateTile(TileData tileData, boolean shouldUpdatePrice) {
        displayMode = tileData.getState();
        switch (displayMode) {
            case 0:
                bindSummaryTexts(tileData);
                break;
            case 1:
                setupTextViews(tileData);
                break;
        }
        applyTextColors();
        setupNavigation(tileData);
    }

    private void bindSummaryTexts(TileData model) {
        value1View.setStyledText(model.getValue1());
        // State 0 blanks value2 rather than leaving earlier text in place.
        value2View.setText("");
        // Footer visibility tracks value3: visible when it is present, GONE, taking no space, when
        // it is null.
        if (model.getValue3() != null) {
            value3View.setStyledText(model.getValue3());
            findViewById(R.id.footer).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.footer).setVisibility(View.GONE);
        }
    }

    private void setupTextViews(TileData model) {
        value1View.setStyledText(model.getValue1());
        value2View.setStyledText(model.getValue2());
        if (model.getValue3() != null) {
            value3View.setStyledText(model.getValue3());
            findViewById(R.id.footer).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.footer).setVisibility(View.GONE);
        }
    }

    private void setupNavigation(final TileData model) {
        if (model.getLinks() != null) {
            // The footer gets a listener even when it is hidden; both listeners resolve the same
            // links.
            final View footer = findViewById(R.id.footer);
            r.a(this, new TemplateThreeNavigationListener(this, model));
            r.a(footer, new TemplateThreeNavigationListener(this, model));
        }
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T model, boolean shouldUpdatePrice) {
        // model must be non-null; a payload that is not TileData is ignored and the tile keeps its
        // previous content.
        if (model.getData() != null) {
            if (model.getData() instanceof TileData) {
                updateTile((TileData) model.getData(), shouldUpdatePrice);
            }
        }
    }

    @Override
    public String getTileType() {
        return getResources().getString(R.string.essence_tile_template_type_template3);
    }

    @Override
    public void setFragment(Fragment fragment) {
    }

    private void applyTextColors() {
        // Only value1's colour depends on the state; other states keep the current colour.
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
