/*
 * A single heatmap tile: its indicator background stacks the inherited color transition, an
 * optional radial highlight and a translucent overlay, and is tinted from the bound data item.
 * bindData is the entry point. It reads border and fill flags from the layout elements and decides
 * whether the tile is visible. It then stores the binding, lets the update listener adjust the
 * tile, applies borders, tints the tile and animates it to the viewport's rounded bounds. refresh
 * tints again from the item already bound, and touch down and up toggle the selection overlays.
 */
package com.fenratia.mobile.chart.heatmap;

import com.fenratia.mobile.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.fenratia.mobile.chart.AbsoluteLayout;
import com.fenratia.mobile.chart.AnimatedChartLayout;
import com.fenratia.mobile.chart.ArgbColor;
import com.fenratia.mobile.chart.ChartBounds;
import com.fenratia.mobile.chart.PositionedView;

import java.util.ArrayList;
import java.util.List;

public class HeatmapTile extends AnimatedChartLayout implements View.OnTouchListener, AnimatedChartLayout.AnimationCallback, PositionedView, HeatmapTileView {

	/**
	 * Gray tint for items that have no value.
	 */
	private static final ArgbColor defaultRange = new ArgbColor(0xff404040);
	/**
	 * Starting point for value-based tints: each channel fraction is raised or lowered by the
	 * item's value.
	 */
	private static final ArgbColor baseRange = new ArgbColor(0xff606060);
	private static final boolean showHeaders = false;
	private static final boolean animateSelection = true;
	private static final boolean roundCorners = true;
	private static final boolean logLayout = false;
	private static final boolean debugBounds = false;
	private static final boolean fadeIn = true;
	private static final boolean useCache = false;
	private static final int unspecifiedSpec = MeasureSpec.makeMeasureSpec(LayoutParams.MATCH_PARENT, MeasureSpec.UNSPECIFIED);
	private static final int highlightColor = Color.argb(0x80, 0xff, 0xff, 0xff);

	private static final int cornerRadius = 10;
	/**
	 * Same value as GradientDrawable's radial gradient type.
	 */
	private static final int radialGradientType = 1;
	private static final int overlayAlpha = 0x40;

	private RelativeLayout tileRoot;
	
	private RelativeLayout indicatorLayout;
	private RelativeLayout borderLayout;
	private RelativeLayout extraLayoutX;
	private RelativeLayout extraLayoutY;
	private RelativeLayout extraLayoutZ;
	private RelativeLayout extraLayoutW;

	private Context context2;
	private View contentView;
	private ChartBounds viewport;
	private DataItem dataItem;
	private HeatmapModel dataModel;
	private MapLayout.TileBorders borderState;
	private List<LayoutElement> layoutElements;
	private HeatmapUpdateListener updateListener;
	private Drawable selectedOverlay;
	private Drawable hoverOverlay;
	private GradientDrawable gradientBackground;
	private GestureDetector gestureDetector;
	private DataItem dataItemParent;
	private boolean useGradient = false;
	
	/**
	 * Margin in pixels given to each bordered side of the indicator; shared by all tiles.
	 */
	private static int borderWidth = 1;
	/**
	 * Starts true and changes across binds only when a FlagVisual is seen or the viewport is
	 * empty; see bindData.
	 */
	private boolean visible = true;
	private RelativeLayout contentLayout;

	public HeatmapTile(Context context) {
		super(context);
		initViews(context);
	}

	public HeatmapTile(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public HeatmapTile(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	public HeatmapTile(Context context, Boolean useGradient) {
		super(context);
		// Must be set before initViews, which builds the gradient layer only when this is true;
		// the other constructors leave it false.
		this.useGradient = useGradient;
		initViews(context);
	}
	
	/* derives a red or green tint from the item's value when it has no explicit color */
	private ArgbColor computeRange(final DataItem item) {
		ArgbColor range;
		Float value = item.getValue();
		if (value == null) {
			range = defaultRange;
		} else {
			// A negative value strengthens red and dims green and blue. For -0.2, red becomes the
			// larger of 0.2 and the base red fraction, while green and blue become their base
			// fractions minus 0.2; positive values mirror this toward green.
			if (value < 0) {
				float red = Math.max(-value, baseRange.getRedFraction());
				float green = value + baseRange.getGreenFraction();
				float blue = value + baseRange.getBlueFraction();
				range = new ArgbColor(1, red, green, blue);
			} else {
				float red = baseRange.getRedFraction() - value;
				float green = Math.max(value, baseRange.getGreenFraction());
				float blue = baseRange.getBlueFraction() - value;
				range = new ArgbColor(1, red, green, blue);
			}
		}
		return range;
	}

	public View getContentView() {
		return contentView;
	}

	public DataItem getDataItem() {
		return dataItem;
	}

	public DataItem getDataItemParent() {
		return dataItemParent;
	}

	@Override
	protected Animation createScaleAnimation(int initialWidth, int initialHeight) {
		// Resizes the radial highlight to the tile's starting size so it spans the longer side,
		// e.g. 120 by 80 gives radius 120; a zero or negative size leaves it unchanged.
		if (useGradient) {
			if (initialWidth > 0 && initialHeight > 0) {
				gradientBackground.setGradientRadius(Math.max(initialWidth, initialHeight));
				gradientBackground.setSize(initialWidth, initialHeight);
			}
		}
		return super.createScaleAnimation(initialWidth, initialHeight);
	}

	@Override
	public View getView() {
		return this;
	}

	protected void initViews(Context context) {
		setLayoutParams(AbsoluteLayout.createDefaultLayoutParams());
		Context context1 = context;
		context2 = context1;
		// Inflates the tile layout into this view; the indicator and border children are then
		// looked up from the result.
		tileRoot = (RelativeLayout) LayoutInflater.from(context1).inflate(R.layout.widget_schwab_heatmap_tile, this, true);
		indicatorLayout = (RelativeLayout) tileRoot.findViewById(R.id.widget_schwab_heatmap_tile_indicator);
		borderLayout = (RelativeLayout) tileRoot.findViewById(R.id.widget_schwab_heatmap_tile_border);
		// Layers are drawn in list order: the color transition at the bottom, the optional
		// highlight in the middle and the overlay at 0x40 alpha on top.
		List<Drawable> drawables = new ArrayList<Drawable>();
		drawables.add(colorTransition);
		if (useGradient) {
			gradientBackground = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { 0, highlightColor });
			gradientBackground.setGradientType(radialGradientType);
			gradientBackground.setGradientRadius(100);
			gradientBackground.setGradientCenter(0.5f, 0.5f);
			if (roundedCorners) gradientBackground.setCornerRadius(cornerRadius);
			gradientBackground.setStroke(1, Color.rgb(0x55, 0x55, 0x55));
			gradientBackground.mutate();
			drawables.add(gradientBackground);
		}
		Drawable tileOverlay = context.getResources().getDrawable(R.drawable.widget_heatmap_tile_background_3);
		tileOverlay.setAlpha(0x40);
		drawables.add(tileOverlay);
		if (drawables.size() < 2) indicatorLayout.setBackgroundDrawable(drawables.get(0)); 
		else indicatorLayout.setBackgroundDrawable(new LayerDrawable(drawables.toArray(new Drawable[] {})));
		
        // Registers this tile as its own touch listener so onTouch sees each event before
        // onTouchEvent.
        setOnTouchListener(this);		
	}

	@Override
	public void onStart(AnimatedChartLayout ani) {
	}

	@Override
	public void onEnd(AnimatedChartLayout ani) {
	}

	@Override
	public void onRepeat(AnimatedChartLayout ani) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Down shows the selection overlays and up clears them; other actions change nothing. The
		// superclass touch result is returned, so onTouchEvent and its gesture detector are
		// reached only when that result is false.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: setSelectedState(true); break;
		case MotionEvent.ACTION_UP: setSelectedState(false); break;
		default:
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a gesture detector is set, its result alone decides whether the event is consumed.
		if (gestureDetector != null) return gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	public void bindData(final ChartBounds viewport, final DataItem dataItem, final HeatmapModel model, final List<LayoutElement> visualsList) {
		        
		this.dataItem = dataItem;
		// Kept so that a tile that was visible still runs its hide animation below.
		boolean oldVisible = visible;
		MapLayout.TileBorders borderState = null;
		// The last TileBorders in the list wins. A FlagVisual's filled flag sets visibility, and
		// without one visibility carries over from the previous bind.
		for (LayoutElement visual: visualsList) {
			if (visual instanceof MapLayout.TileBorders) borderState = (MapLayout.TileBorders) visual;
			else if (visual instanceof MapLayout.FlagVisual) visible = ((MapLayout.FlagVisual) visual).filled;
		}
		// A viewport narrower or shorter than one unit hides the tile, whatever the flags say.
		if (viewport.getWidth() < 1 || viewport.getHeight() < 1) visible = false;
		if (!visible) {}
		setSkipMeasure(!visible);
		
		// A tile that was hidden and is still hidden is left alone; otherwise it is bound and
		// shown or, when newly hidden, only animated.
		if (oldVisible || visible) {
			
			if (visible) {
				setVisibility(View.VISIBLE);
				// The binding is stored before initBackgrounds, which hands these fields to the
				// update listener.
				this.viewport = viewport;
				dataModel = model;
				this.borderState = borderState;
				layoutElements = visualsList;
				initBackgrounds();
				// An explicit color on the item wins; otherwise the tint is derived from its
				// value.
				ArgbColor baseRange2 = dataItem.getBounds();
				if (baseRange2 == null) baseRange2 = computeRange(dataItem);
				transitionColor(baseRange2.toPackedInt());
			}
			// Moves the tile to the viewport's rounded bounds; the last argument is true exactly
			// when the tile is going hidden.
			animateBounds(viewport.getLeftRounded(), viewport.getYRounded(), viewport.getWidthRounded(), viewport.getHeightRounded(), !visible);
		}
	}

	/**
	 * Tints the tile again from its data item after the item's values changed.
	 */
	public void refresh() {
		// Needs a bound data item, since the item is read without a null check.
		ArgbColor range = dataItem.getBounds();
		if (range == null) range = computeRange(dataItem);
		transitionColor(range.toPackedInt());
	}

	private void setBorders(MapLayout.TileBorders tileBorders) {
		if (tileBorders != null && !tileBorders.topLeft && !tileBorders.topRight && !tileBorders.bottomLeft && tileBorders.bottomRight) {
		}
		// A tile counts as bordered only if at least one side flag is set; corner flags do not
		// count, and a null state means no borders.
		boolean hasBorders = tileBorders != null && (tileBorders.left || tileBorders.right || tileBorders.top || tileBorders.bottom);
		borderLayout.setVisibility(hasBorders ? View.VISIBLE : View.GONE);
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) indicatorLayout.getLayoutParams();
		// Each flagged side insets the indicator by borderWidth, e.g. left and bottom give margins
		// 1, 0, 0, 1; without borders all margins are zero.
		int leftMargin = hasBorders && tileBorders.left ? borderWidth : 0;
		int topMargin = hasBorders && tileBorders.top ? borderWidth : 0;
		int rightMargin = hasBorders && tileBorders.right ? borderWidth : 0;
		int bottomMargin = hasBorders && tileBorders.bottom ? borderWidth : 0;
		layout.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		indicatorLayout.setLayoutParams(layout);
	}
	
	public void setContentView(final View contentView) {
		// Only one content view is kept: the previous one is removed first, and passing null just
		// clears it.
		if (this.contentView != null) this.removeView(this.contentView);
		this.contentView = contentView;
		if (contentView != null) { 
			this.addView(contentView);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
			// -1 is RelativeLayout.TRUE, which centers the content; the cast assumes addView
			// attached RelativeLayout params.
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			contentView.setLayoutParams(params);
		}
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	private void setSelectedState(boolean isSelected) {
		if (isSelected) {
			// Selecting shows the selected overlay strongly (198 of 255) and the hover overlay
			// faintly (32); deselecting hides both. Overlays that are null are skipped.
			if (selectedOverlay != null) selectedOverlay.setAlpha(198);
			if (hoverOverlay != null) hoverOverlay.setAlpha(32);
		} else {
			if (selectedOverlay != null) selectedOverlay.setAlpha(0);
			if (hoverOverlay != null) hoverOverlay.setAlpha(0);
		}
	}

	public void setDataItemParent(final DataItem dataItemParent) {
		this.dataItemParent = dataItemParent;
	}

	@Override
	public void setOnUpdateListener(final HeatmapUpdateListener listener) {
		this.updateListener = listener;
	}

	private void initBackgrounds() {
		// Runs only for a visible tile: it clears the selection, lets the listener update the
		// tile, then applies borders.
		if (visible) {
			setSelectedState(false);
			if (updateListener != null) updateListener.onUpdate(viewport, this, dataItem, dataModel, layoutElements);
			setBorders(borderState);
        	// Moves this tile to the end of its parent's children so it draws above its siblings.
        	bringToFront();
		}
	}
}
