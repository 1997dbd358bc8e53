/*
 * Renders a five-value text tile and routes taps to deep links. setData unwraps TileData into
 * updateTile, which stores the state as displayMode, fills a summary subset in state 0 or all
 * fields in state 1, recolours values 1 and 3 by that mode, then attaches navigation listeners.
 * The tile body and value6View each get their own listener; both resolve the same TileData links
 * with DeepLinkResolver and route the result through NavigationRouter. The package-private context
 * field is what those listeners pass to the resolver.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.widget.StyledTextView;

public class EssenceTemplate2Tile extends FrameLayout implements MarketTile {

    /**
     * value5 has no view of its own; in state 1 it is merged into value1View.
     */
    private StyledTextView value1View, value2View, value3View, value4View, value6View;

    /**
     * Package-private so the TemplateTwo listeners can pass it to the link resolver.
     */
    Context context;
    private int displayMode;

    public EssenceTemplate2Tile(Context context) {
        this(context, null);
        this.context = context;
    }

    public EssenceTemplate2Tile(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating in this constructor, which the others delegate to, binds the value views
        // before setData can run.
        inflateLayout();
        this.context = context;
    }

    public EssenceTemplate2Tile(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        this.context = context;
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template2_layout, this, true);
        bindViews();
    }

    private void bindViews() {
        value1View = (StyledTextView) findViewById(R.id.content_value1);
        value2View = (StyledTextView) findViewById(R.id.content_value2);
        value3View = (StyledTextView) findViewById(R.id.content_value3);
        value4View = (StyledTextView) findViewById(R.id.content_value4);
        value6View = (StyledTextView) findViewById(R.id.content_value6);
    }

    /**
     * tileData must be non-null; displayMode is set first because applyTextColors reads it. States
     * other than 0 or 1 leave the texts unchanged.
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

    /**
     * State 0 sets values 1, 3 and 6 only, so values 2 and 4 keep their earlier text.
     */
    private void bindSummaryTexts(TileData model) {
        value1View.setStyledText(model.getValue1());
        value3View.setStyledText(model.getValue3());
        value6View.setStyledText(model.getValue6());
    }

    private void setupTextViews(TileData model) {
        // value1 and value5 share a single view through setCombinedText.
        value1View.setCombinedText(model.getValue1(), model.getValue5());
        value2View.setStyledText(model.getValue2());
        value3View.setStyledText(model.getValue3());
        value4View.setStyledText(model.getValue4());
        value6View.setStyledText(model.getValue6());
    }

    private void setupNavigation(final TileData model) {
        // Without links no listeners are attached; with links each update attaches new listeners
        // carrying the current TileData.
        if (model.getLinks() != null) {
            r.a(this, new TemplateTwoNavigationListener(this, model));

            r.a(value6View, new TemplateTwoFooterNavigationListener(this, model));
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
        return getResources().getString(R.string.essence_tile_template_type_template2);
    }

    @Override
    public void setFragment(Fragment fragment) {

    }

    private void applyTextColors() {
        // Values 1 and 3 are recoloured together; other states keep the current colours.
        switch (displayMode) {
            case 0:
                value1View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumDarkGray));
                value3View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumDarkGray));
                break;
            case 1:
                value1View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumGray));
                value3View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumGray));
                break;
        }
    }
}
