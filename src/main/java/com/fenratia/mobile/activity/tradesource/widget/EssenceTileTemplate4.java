package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.widget.StyledTextView;

/**
 * Class representing a tradesource template four tile.
 *
 */
public class EssenceTileTemplate4 extends FrameLayout implements MarketTile{
    
    private StyledTextView value1View;
    private StyledTextView value2View;
    private StyledTextView value3View;
    
    private ViewFlipper viewSwitcher;
    
    /** The index of the content view in the view switcher. */
    private static final int FIRST_VIEW_INDEX = 0;

    /** The index of the error view in the view switcher. */
    private static final int SECOND_VIEW_INDEX = 1;
    
    Context context;    

    /**
     * Creates a new template four tile from the specified context.
     *
     * @param context The context
     */
    public EssenceTileTemplate4(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Creates a new template four tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     */
    public EssenceTileTemplate4(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation reads getContext(), so it does not depend on the context field, which is
        // assigned only after this returns.
        inflateLayout();
        this.context = context;
    }
    
    /**
     * Creates a new template four tile from the specified context.
     *
     * @param context The context
     * @param attrs The attribute set
     * @param defStyle The default style
     */
    public EssenceTileTemplate4(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        this.context = context;
    }
    
    /**
     * Inflates the layout into this tradesource tile.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template4_layout, this, true);
        bindViews();
    }

    /**
     * Binds to each of the updatable views in the tile.
     */
    private void bindViews() {
        value1View  = ((StyledTextView) findViewById(R.id.content_value1));
        value2View  = ((StyledTextView) findViewById(R.id.content_value2));
        value3View  = ((StyledTextView) findViewById(R.id.content_value3));
        
        // The flipper then takes the size of the displayed child, so switching to the error view
        // can change the tile's height.
        viewSwitcher = (ViewFlipper) findViewById(R.id.template4_viewSwitcher);
        // Measure only the displayed child
        viewSwitcher.setMeasureAllChildren(false);
    }

    /**
     * Binds the values from the specified tile data into this tile.
     * @param data the tile data
     * @param isCachedData not used by this tile
     */
    private void bindTile(TileData data, boolean isCachedData) {
        // State 2 shows the content view and state 3 the error view. Any other state keeps
        // whichever child was shown before, but text and navigation are still bound.
        displayMode = data.getState();
        
        switch(displayMode){
        case 2:
           viewSwitcher.setDisplayedChild(FIRST_VIEW_INDEX); 
        break;

        // In the error state the second value appears in both the error view and the content view,
        // since setupTextViews runs afterwards as well.
        case 3:
            // Show the error view with the second value
            viewSwitcher.setDisplayedChild(SECOND_VIEW_INDEX);
            ((StyledTextView) findViewById(R.id.content_value2_error)).setStyledText(data.getValue2());
        break;
        }
        setupTextViews(data);
        setupNavigation(data);
    }

    /**
     * Sets the value texts; hides the footer when there is no third value.
     * @param data the tile data
     */
    private void setupTextViews(TileData data) {
        value1View.setStyledText(data.getValue1());
        value2View.setStyledText(data.getValue2());

        // A null third value hides the footer; a non-null one sets the text and shows the
        // footer.
        if(data.getValue3()!=null){
            value3View.setStyledText(data.getValue3());
            findViewById(R.id.footer).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.footer).setVisibility(View.GONE);
        }
    }

    /**
     * Without links no listener is attached here, so the tile gets no navigation from this call.
     */
    private void setupNavigation(final TileData data) {
        if(data.getLinks()!=null)
            r.a(this, new Template4ClickListener(this, data));
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T tileModel, boolean isCachedData) {
        if(tileModel.getData() != null && tileModel.getData() instanceof TileData) {

            bindTile((TileData) tileModel.getData(), isCachedData);
        }
    }

    @Override
    public String getTileType() {
        return getResources().getString(R.string.essence_tile_template_type_template4);
    }

    @Override
    public void setFragment(Fragment fragment) {
        // This tile has no need for a fragment reference
        
    }
    
    private int displayMode;    
    
}
