package com.fenratia.mobile.activity.tradesource.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.widget.StyledTextView;

/**
 * Class representing a tradesource template eight tile.
 *
 */
public class EssenceTileTemplate8 extends FrameLayout implements MarketTile{
    
    private StyledTextView titleView;
    private StyledTextView value2View;
    private StyledTextView value3View;
    
    Context context;

    /**
     * Creates a new template eight tile from the specified context.
     *
     * @param context The context
     */
    public EssenceTileTemplate8(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Creates a new template eight tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     */
    public EssenceTileTemplate8(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation reads getContext(), so assigning the context field afterwards does not affect
        // binding the views.
        inflateLayout();
        this.context = context;
    }
    
    /**
     * Creates a new template eight tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     * @param defStyle The default style
     */
    public EssenceTileTemplate8(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        this.context = context;
    }
    
    /**
     * Inflates the layout into this tradesource tile.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template8_layout, this, true);
        bindViews();
    }

    /**
     * Binds to each of the updatable views in the tile.
     */
    private void bindViews() {
        titleView  = ((StyledTextView) findViewById(R.id.content_value1));
        value2View  = ((StyledTextView) findViewById(R.id.content_value2));
        value3View  = ((StyledTextView) findViewById(R.id.content_value3));        
    }

    /**
     * Binds the values from the specified tile data into this tile.
     * @param data the tile data
     * @param isCachedData not used by this tile
     */
    private void bindTile(TileData data, boolean isCachedData) {
        // State 0 binds the summary and state 1 all three values. Other states leave the text
        // untouched yet still set colors, items and navigation.
        displayMode = data.getState();
        
        switch(displayMode){
        case 0:
            bindSummary(data);
        break;

        case 1:
            setupTextViews(data);
        break;
        }
        
        // Colors only touch the title view, so applying them before the items are rebuilt makes no
        // difference.
        applyTextColors();
        setupItems(data.getItems());
        setupNavigation(data);
    }
    

    /**
     * Summary mode skips the second value, so value2View is cleared of any text from an earlier bind.
     */
    private void bindSummary(TileData data) {
        titleView.setStyledText(data.getValue1());
        value2View.setText("");

        value3View.setStyledText(data.getValue3());
    }

    /**
     * Sets the text of all three value views.
     * @param data the tile data
     */
    private void setupTextViews(TileData data) {
        titleView.setStyledText(data.getValue1());
        value2View.setStyledText(data.getValue2());        
        value3View.setStyledText(data.getValue3());
    }

    /**
     * Tiles without links get no listener from this call.
     */
    private void setupNavigation(final TileData data) {
        
    	if(data.getLinks()!=null){
    		r.a(this, new Template8ClickListener(this, data));
    	}
    }

    /**
     * Clears old rows before adding new ones, so a rebind replaces the list: 2 items after 4
     * leaves 2 rows. A null array throws; an empty one leaves no rows.
     */
    @SuppressLint("InflateParams")
    private void setupItems(ReportTile[] subtitles) {
        // Get the container
        ViewGroup container = (ViewGroup) findViewById(R.id.inner_layout_container);
        // Remove all current views.
        container.removeAllViews();
        
        // Go through all of the items in the report tile.
        for (ReportTile subtitle : subtitles) {
            // Create a new item for the tile.
        	Template8ItemView newItem = new Template8ItemView(context);
            // Bind the subtitle to the item.
        	newItem.bindItem(subtitle, true);
            // Add the item to the container
            container.addView(newItem);
        }
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T tileModel, boolean isCachedData) {
        if(tileModel.getData() != null && tileModel.getData() instanceof TileData) {

            bindTile((TileData) tileModel.getData(), isCachedData);
        }
    }

    @Override
    public String getTileType() {
        return getResources().getString(R.string.essence_tile_template_type_template8);
    }

    @Override
    public void setFragment(Fragment fragment) {
        // This tile has no need for a fragment reference        
    }
    
    /** The display mode for this tile. */
    private int displayMode;
    

    /**
     * Sets the title color for the current display mode.
     */
    private void applyTextColors() {
    	// Only the title color changes: darker gray in state 0, lighter gray in state 1. Other
    	// states keep the current color.
    	Resources aResources;
    	switch (displayMode) {
        case 0:
            // Update the text view colors
        	aResources = getResources();
        	this.titleView.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumDarkGray));
            break;
        case 1:
        	aResources = getResources();
            // Update the text view colors
            this.titleView.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumGray));
            break;
        }
    }
}
