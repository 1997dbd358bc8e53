package com.fenratia.mobile.activity.tradesource.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
 * Class representing a tradesource template five tile.
 *
 */
public class EssenceTileTemplate5 extends FrameLayout implements MarketTile{
    
    private StyledTextView value1View;
    private StyledTextView value2View;
    private StyledTextView value3View;
    private StyledTextView value4View;
    private StyledTextView value5View;
    
    Context context;

    /**
     * Creates a new template five tile from the specified context.
     *
     * @param context The context
     */
    public EssenceTileTemplate5(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Creates a new template five tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     */
    public EssenceTileTemplate5(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation reads getContext(), not the context field; the field is set afterwards and is
        // first needed when setData builds the item rows.
        inflateLayout();
        this.context = context;
    }
    
    /**
     * Creates a new template five tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     * @param defStyle The default style
     */
    public EssenceTileTemplate5(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        this.context = context;
    }
    
    /**
     * Inflates the layout into this tradesource tile.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template5_layout, this, true);
        bindViews();
    }

    /**
     * Binds to each of the updatable views in the tile.
     */
    private void bindViews() {
        value1View  = ((StyledTextView) findViewById(R.id.content_value1));
        value2View  = ((StyledTextView) findViewById(R.id.content_value2));
        value3View  = ((StyledTextView) findViewById(R.id.content_value3));
        value4View  = ((StyledTextView) findViewById(R.id.content_value4));
        value5View  = ((StyledTextView) findViewById(R.id.content_value5));
    }

    /**
     * Binds the values from the specified tile data into this tile.
     * @param data the tile data
     * @param isCachedData not used by this tile
     */
    private void bindTile(TileData data, boolean isCachedData) {
        // State 0 binds the summary and state 1 all five values. Other states set no text or
        // colors but still rebuild items and bind navigation.
        displayMode = data.getState();
        
        switch(displayMode){
        case 0:
            bindSummary(data);
        break;

        case 1:
            setupTextViews(data);
        break;
        }
        
        // Items are rebuilt on every bind, whatever the state.
        setupItems(data.getItems());
        applyTextColors();
        setupNavigation(data);
    }
    

    /**
     * Summary mode skips the second value, so value2View is cleared of any text from an earlier bind.
     */
    private void bindSummary(TileData data) {
        value1View.setStyledText(data.getValue1());        
        value2View.setText("");
        value3View.setStyledText(data.getValue3());
        value4View.setStyledText(data.getValue4());
        value5View.setStyledText(data.getValue5());
    }

    /**
     * Sets the text of all five value views.
     * @param data the tile data
     */
    private void setupTextViews(TileData data) {
        value1View.setStyledText(data.getValue1());
        value2View.setStyledText(data.getValue2());
        value3View.setStyledText(data.getValue3());
        value4View.setStyledText(data.getValue4());
        value5View.setStyledText(data.getValue5());
    }

    /**
     * Header and footer both resolve the same links; the header's touch listener only mirrors the
     * pressed look onto the footer.
     */
    private void setupNavigation(final TileData data) {
        
    	if(data.getLinks()!=null){
    		View headerView = findViewById(R.id.header);
    		View footerView = findViewById(R.id.footer);
    		headerView.setOnTouchListener(new Template5PressListener(this,footerView));
    		r.a(headerView, new Template5ClickListener(this, data));
    		r.a(footerView, new Template5FooterClickListener(this, data));
    	}
    }

    /**
     * Removing old children first makes a repeated bind replace the list: binding 3 items after 5
     * leaves 3 rows. Needs a non-null array; an empty one leaves the container empty.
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
        	Template5ItemView newItem = new Template5ItemView(context);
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
        return getResources().getString(R.string.essence_tile_template_type_template5);
    }

    @Override
    public void setFragment(Fragment fragment) {
        // This tile has no need for a fragment reference        
    }
    
    /** The display mode for this tile. */
    private int displayMode;
    

    /**
     * Sets the text colors for the current display mode.
     */
    private void applyTextColors() {
    	// State 0 uses the darker gray and state 1 the lighter one, for values 1, 3 and 4 only.
    	// Values 2 and 5, and all views in other states, keep their existing colors.
    	Resources aResources;
    	switch (displayMode) {
        case 0:
            // Update the text view colors
        	aResources = getResources();
            value1View.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumDarkGray));
            value3View.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumDarkGray));
            value4View.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumDarkGray));
            break;
        case 1:
        	aResources = getResources();
            // Update the text view colors
            value1View.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumGray));
            value3View.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumGray));
            value4View.setTextColor(aResources.getColor(R.color.tradesource_schwabMediumGray));
            break;
        }
    }
}
