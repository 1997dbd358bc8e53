package com.fenratia.mobile.activity.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.chart.AnimatedChartLayout;
import com.fenratia.mobile.chart.ChartBounds;
import com.fenratia.mobile.chart.heatmap.DataItem;
import com.fenratia.mobile.chart.heatmap.HeatmapModel;
import com.fenratia.mobile.chart.heatmap.HeatmapTile;
import com.fenratia.mobile.chart.heatmap.HeatmapTileView;
import com.fenratia.mobile.chart.heatmap.HeatmapUpdateListener;
import com.fenratia.mobile.chart.heatmap.LayoutElement;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * A compound view for displaying information at different basic 'levels' of
 * resolution.
 * @see QuoteNode
 */
public class SymbolTileView extends LinearLayout implements HeatmapUpdateListener {
	/**
	 * measure spec to use for measuring without specifying a size
	 */
	private static final int UNSPECIFIED_SPEC = MeasureSpec.makeMeasureSpec(LayoutParams.MATCH_PARENT, MeasureSpec.UNSPECIFIED);
	/**
	 * Children views
	 */
	private TextView symbolView;
	private TextView priceView;
	private TextView changeView;
	/**
	 * Don't bother to remeasure if not needed
	 */
	private boolean needsMeasure = true;
	/**
	 * true while the model has a focused item
	 */
	private boolean hasFocus;
	/**
	 * whether the change percentage may be shown
	 */
	private boolean showChange;
	/**
	 * Width spec from the last measure
	 */
	private int measuredWidthSpec;
	/**
	 * Height spec from the last measure
	 */
	private int measuredHeightSpec;
	/**
	 * bounds from the last update
	 */
	private ChartBounds chartInfo;
	/**
	 * calculated minimum size
	 */
	private int minWidth;
	/**
	 * calculated symbol height
	 */
	private int symbolHeight;
	/**
	 * context
	 */
	private Context context;
	/**
	 * Children container
	 */
	private View contentView;
	/**
	 * Constructor
	 * @param context
	 */
	public SymbolTileView(Context context) {
		super(context);
		initViews(context);
	}
	/**
	 * Constructor
	 * @param context
	 * @param attrs
	 */
	public SymbolTileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Helper to set up the views.
	 * @param context
	 */
	private void initViews(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
	    int res = R.layout.widget_customer_watchlist_symbol_tile;
	    contentView = inflater.inflate(res, this, true);
	    symbolView = (TextView)contentView.findViewById(R.id.widget_customer_watchlist_symbol_tile_symbol);
	    priceView = (TextView)contentView.findViewById(R.id.widget_customer_watchlist_symbol_tile_price);
	    changeView = (TextView)contentView.findViewById(R.id.widget_customer_watchlist_symbol_tile_changepct);
	    // calculate size
	    symbolView.setText("WWWWW");
	    // An unspecified spec gives the text its natural size.
	    symbolView.measure(UNSPECIFIED_SPEC,UNSPECIFIED_SPEC);
	    symbolHeight = symbolView.getMeasuredHeight();
	    minWidth = symbolView.getMeasuredWidth();
	    symbolView.setText("");
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		if(!needsMeasure){
			// Reuses the specs cached by the last full measure while nothing has changed.
			super.onMeasure(measuredWidthSpec, measuredHeightSpec);
		} else {
			measureTile(chartInfo,widthMeasureSpec,heightMeasureSpec);
		}
		
	}
	
	@Override
	public void onUpdate(ChartBounds bounds, HeatmapTileView view, DataItem data, HeatmapModel model, List<LayoutElement> childElements) {
		chartInfo = bounds;
		needsMeasure = true;
		hasFocus = model.getFocusedDataItem() != null;
		QuoteNode node = (QuoteNode)data;
		// have the parent measure again
		((AnimatedChartLayout)getParent()).requestMeasure();
		requestLayout();
		if(node.updated) {
			// Cleared here so text and tile are refreshed once per data change.
			node.updated = false;
			
			((HeatmapTile)view).refresh();
			
			// update if updated
			showChange = node.hasData();
			if(node.hasData()){
				setChange(node.getChange(),node.getChangePct());
			} 
			setPrice(node.getPrice());
			setSymbol(node.getSymbol());
			if(node.isChild()) {
				symbolView.setTypeface(null,Typeface.NORMAL);
			}
		}
	}
	/**
	 * helper function
	 */
	@SuppressLint("WrongCall")
	private void measureTile(ChartBounds bounds, int widthMeasureSpec, int heightMeasureSpec) 
	{
		int height, width;
		if(bounds != null)
		{
			// Bounds from the last update take priority over the framework's measure specs.
			height = bounds.getHeightRounded();
		} else {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		if(bounds != null)
		{
			width = bounds.getWidthRounded();
		} else {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		boolean showSymbol = false;
		boolean showPrice = false;
		boolean showChange = false;
		
		if(!needsMeasure) {
			
			super.onMeasure(measuredWidthSpec, measuredHeightSpec);
		} else {
			needsMeasure = false;
			// Narrower than the sample symbol hides everything, whatever the height.
			if (width < minWidth) {
				showSymbol = false;
				showPrice = false;
				showChange = false;
			} else if((height >= (symbolHeight * 3))) {
				showSymbol = true;
				showPrice = true;
				showChange = this.showChange;
			} else if(height >= (symbolHeight * 2)) {
				showSymbol = true;
				// show the other value
				showPrice = !this.showChange;
				showChange = this.showChange;
			} else if (height >= symbolView.getLineHeight()) {
				showSymbol = true;
				showChange = false;
				showPrice = false;
			} else {
				showSymbol = false;
				showPrice = false;
				showChange = false;
			}
			
			symbolView.setVisibility(showSymbol ? View.VISIBLE:View.GONE);
			changeView.setVisibility(showChange ? View.VISIBLE:View.GONE);
			priceView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
			// Cached as AT_MOST so later measures reuse the same limits.
			measuredWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
			measuredHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
			super.onMeasure(measuredWidthSpec, measuredHeightSpec);
		}
	} 
	/**
	 * Update the symbol text
	 * @param symbol
	 */
	public void setSymbol(String symbol) {
		symbolView.setText(symbol);
		// New text can change the size, so the next measure recomputes visibility.
		needsMeasure = true;
	}
	
	/**
	 * Update the price text
	 * @param price
	 */
	public void setPrice(BigDecimal price) {
		priceView.setText(FormatUtils.formatMoneyDashPlaceholder(price,false));
		needsMeasure = true;
	}
	/**
	 * Update the change percentage text
	 * @param changePct
	 */
	public void setChange(BigDecimal amount, BigDecimal changePct) {
		changeView.setText(FormatUtils.formatSignedPercent(changePct));
		needsMeasure = true;
	}
}
