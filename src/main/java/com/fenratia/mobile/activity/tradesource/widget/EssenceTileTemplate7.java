package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.widget.StyledTextView;

/**
 * Class representing a tradesource template seven tile.
 *
 */
public class EssenceTileTemplate7 extends FrameLayout implements MarketTile{
    
    private StyledTextView titleView;
    private StyledTextView value5View;
    private EssenceTileItemTemplate7 item1;
    private EssenceTileItemTemplate7 item2;
    private EssenceTileItemTemplate7 item3;
    
    Context context;

    /**
     * Creates a new template seven tile from the specified context.
     *
     * @param context The context
     */
    public EssenceTileTemplate7(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Creates a new template seven tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     */
    public EssenceTileTemplate7(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation reads getContext(), so assigning the context field afterwards does not affect
        // binding the views.
        inflateLayout();
        this.context = context;
    }
    
    /**
     * Creates a new template seven tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     * @param defStyle The default style
     */
    public EssenceTileTemplate7(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        this.context = context;
    }
    
    /**
     * Inflates the layout into this tradesource tile.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template7_layout, this, true);
        bindViews();
    }

    /**
     * Binds to each of the updatable views in the tile.
     */
    private void bindViews() {
        // Layout ids take different roles here: content_value2 to 4 are item views, and
        // content_value5 shows the second value rather than the fifth.
        titleView  = ((StyledTextView) findViewById(R.id.content_value1));
        item1  = ((EssenceTileItemTemplate7) findViewById(R.id.content_value2));
        item2  = ((EssenceTileItemTemplate7) findViewById(R.id.content_value3));
        item3  = ((EssenceTileItemTemplate7) findViewById(R.id.content_value4));
        value5View  = ((StyledTextView) findViewById(R.id.content_value5));
    }

    /**
     * Binds the values from the specified tile data into this tile.
     * @param data the tile data
     * @param isCachedData not used by this tile
     */
    private void bindTile(TileData data, boolean isCachedData) {
        // States 0 and 1 set the same text. Any other state skips the text but still binds items,
        // colors and navigation.
        displayMode = data.getState();
        
        switch(displayMode){
        case 0:
            setupTextViews(data);
        break;

        case 1:
            setupTextViews(data);
        break;
        }
        
        setupItems(data.getItems());
        applyTextColors();
        setupNavigation(data);
    }
    

    /**
     * Sets the title from the first value and the bottom text from the second value.
     * @param data the tile data
     */
    private void setupTextViews(TileData data) {
        titleView.setStyledText(data.getValue1());        
        value5View.setStyledText(data.getValue2());
    }

    /**
     * Expects at least three items; only the first three are shown and extras are ignored. A
     * shorter array throws ArrayIndexOutOfBoundsException, a null one NullPointerException.
     */
    private void setupItems(ReportTile[] subtitles) {
    	item1.bindItem(subtitles[0], false);
    	item2.bindItem(subtitles[1], false);
    	item3.bindItem(subtitles[2], false);    	
    }

    /**
     * Tiles without links get no listener from this call.
     */
    private void setupNavigation(final TileData data) {
        
    	if(data.getLinks()!=null){
    		r.a(this, new Template7ClickListener(this, data));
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
        return getResources().getString(R.string.essence_tile_template_type_template7);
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
    	// Only the title color depends on state: darker gray for 0, lighter gray for 1, unchanged
    	// otherwise.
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
