/*
 * Tile that shows a message and, once data is ready, a horizontally snapping row of item views
 * with a page indicator and a help icon. setData passes TileData to updateTile, which branches on
 * the data's state. State 0 shows only the message. State 1 either rebuilds the texts and items
 * or, without setup, only restores the stored item index. The tile's TileData is shared with its
 * listeners: SubtilePageListener and StayConnectedItemClickListener both write the current index
 * into it, and the item listener forwards it to the TileEventListener.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.widget.SnappingHorizontalScrollView;
import com.fenratia.mobile.widget.StyledTextView;

public class StayConnectedTile extends LinearLayout implements MarketTile {

    TextView subtitleView;
    private StyledTextView contentView;
    private ImageView infoIcon;

    /**
     * Set by updateTile and changed by the page and item listeners through setTileIndex; null
     * until setData has received TileData.
     */
    TileData tileData;
    /**
     * Assigned only after the chained constructor returns, so it is still null while inflateLayout
     * runs; item views created later in setupItems use it.
     */
    Context context;
    private SnappingHorizontalScrollView subtileScroll;

    /**
     * Last state read from the data; updateContentColor picks the text color from it.
     */
    private int state;
    /**
     * Called directly by StayConnectedItemClickListener, so it must be set before any item is
     * clicked.
     */
    TileEventListener tileEventListener;

    /**
     * Replaced on each showHelpDialog call; DismissClickListener dismisses whichever dialog is
     * stored here.
     */
    AlertDialog helpDialog;
    private AlertDialog.Builder helpDialogBuilder;

    /**
     * Taken from the item count in setupTextViews and read by SubtilePageListener to build the
     * indicator.
     */
    int pageCount;

    public StayConnectedTile(Context context) {
        this(context, null);
        this.context = context;
    }

    public StayConnectedTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        this.context = context;
    }

    public StayConnectedTile(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        this.context = context;
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template9_layout, this, true);
        bindViews();
    }

    private void bindViews() {
        subtitleView = (TextView)findViewById(R.id.current_subtile_value);
        contentView = (StyledTextView) findViewById(R.id.content_value1);
        infoIcon = (ImageView)findViewById(R.id.iconInfo);
        subtileScroll = (SnappingHorizontalScrollView)findViewById(R.id.subtiles_widget);
        // Snapping to an item calls SubtilePageListener, which updates the indicator text and the
        // stored index.
        subtileScroll.setOnSnapListener(new SubtilePageListener(this));
    }

    /**
     * A new builder and dialog are made on every call; the dialog is not cancelable, so the OK
     * button is how it is closed.
     */
    final void showHelpDialog() {

        helpDialogBuilder = new AlertDialog.Builder(getContext());
        helpDialogBuilder.setTitle(getResources().getString(R.string.stay_connected_page_title))
        .setCancelable(false)
        .setPositiveButton(R.string.btn_ok, new DismissClickListener(this));

        helpDialogBuilder.setMessage(getContext().getResources().getString(R.string.stay_connected_help_info));
        helpDialog = helpDialogBuilder.create();
        ViewUtils.setTransparentBackground(helpDialog);
        helpDialog.show();
    }

    private void updateTile(TileData data, boolean requiresSetup ) {

        tileData = data;
        state = data.getState();

        // Other states change no views, but tileData and state are still stored and the color step
        // below still runs.
        switch (state) {

            case 0 :
                setContentText(data);
                break;

            case 1 :
                // With requiresSetup false the existing item views are kept and only the stored
                // index is handed to setActiveItem to bring back the last page.
                if ( requiresSetup ) {
                    setupTextViews(data);
                    setupItems(data.getItems());
                } else {
                    subtileScroll.setActiveItem(data.getTileIndex());
                }
                break;

            default :
                break;

            }
        updateContentColor();
    }

    private void setContentText(TileData data) {
        contentView.setStyledText(data.getValue1());
    }

    private void setupTextViews(TileData data) {
        contentView.setStyledText(data.getValue1());

        r.a(infoIcon, new HelpClickListener(this));

        // Items must be non-null here; an empty array gives a pageCount of 0.
        pageCount = data.getItems().length;

        // The indicator always starts at page 1 whatever tileIndex holds; SubtilePageListener
        // rewrites it on later snaps.
        subtitleView.setText(String.format(getContext().getString(R.string.stay_connected_index_indicator_format),
                (1),
                pageCount
         ));
    }

    @SuppressLint("InflateParams")
    private void setupItems(ReportTile[] dataItems) {
        ViewGroup itemContainer = (ViewGroup)findViewById(R.id.inner_layout_container);

        // Clearing first keeps repeated setup from stacking duplicate item views.
        itemContainer.removeAllViews();

        // Each item view is bound as interactive and passed to r.a with a listener carrying its
        // position; the third item, for example, carries index 2.
        for ( int index = 0; index < dataItems.length; index++ ) {
            Template9ItemView itemView = new Template9ItemView(context);
            itemView.bindItem(dataItems[index], true);
            r.a(itemView, new StayConnectedItemClickListener(this, index));
            itemContainer.addView(itemView);
        }
    }

    public void setTileEventListener(TileEventListener tileEventListener) {
        this.tileEventListener = tileEventListener;
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T data, boolean requiresSetup) {
        if ( data.getData() != null && data.getData() instanceof TileData ) {
            updateTile((TileData)data.getData(), requiresSetup);
        }
    }

    @Override
    public String getTileType() {
        return getResources().getString(R.string.essence_tile_template_type_template9);
    }

    @Override
    public void setFragment(Fragment fragment) {
    }

    private void updateContentColor() {

        // Only states 0 and 1 change the text color; any other state keeps the previous color.
        switch (state) {

            case 0 :
               contentView.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumDarkGray));
                break;

            case 1 :
                contentView.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumGray));
                break;
                
            }
    }
}
