/*
 * Lays out a tree of data items as nested rectangular tiles inside this view's padded area, using
 * either a squarified treemap or a regular grid. setData turns the item tree into a parallel tree
 * of Tile nodes, each with its own child view, and adds those views to the layout. A layout pass
 * is flagged by reset or by a changed onLayout and runs on the next global layout callback.
 * performLayout sizes the focused subtree with layoutTiles, which dispatches by layout type to
 * squarify, layoutStripes or layoutGrid and recurses into nested tiles. finishLayout then binds
 * every tile's rectangle and layout elements to its view.
 */
package com.fenratia.mobile.chart.heatmap;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenratia.mobile.chart.AbsoluteLayout;
import com.fenratia.mobile.chart.AnimatedChartLayout;
import com.fenratia.mobile.chart.ChartBounds;
import com.fenratia.mobile.disclosures.Stopwatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Stack;

/**
 * Custom layout to display elements in a grid or squarified tile layout.
 */
public class MapLayout extends AbsoluteLayout implements ViewTreeObserver.OnGlobalLayoutListener, HeatmapModel {

	/**
	 * Inset applied to a tile that has children before its children are squarified inside it; like
	 * the other mutable statics here it is shared by every MapLayout instance.
	 */
	private static int squarifyPadding = 0;
	private static int gridifyPadding = 0;
	private static final boolean clipMargin = true;
	private static int borderWidth = 0;
	private static boolean subsortTiles;

	private static final boolean useFullHeight = false;
	private static final boolean sortByWeight = true;
	/**
	 * gridDimensions rejects any grid of 4 or more cells whose long side divided by its short side
	 * reaches this value, and tries one more cell instead.
	 */
	private static float maxAspectRatio = 2.5f;
	

	/**
	 * Shared comparator instances; withSubsort stores its tie-breaker in the instance, so that
	 * tie-breaker stays in effect for later sorts until it is replaced.
	 */
	private static final AreaComparator areaComparator = new AreaComparator();
	private static final ValueComparator valueComparator = new ValueComparator();
	private static final ChildCountComparator childCountComparator = new ChildCountComparator();
	private static final SubsortComparator subsortComparator = new SubsortComparator();

	/**
	 * Single shared flag elements, added by reference to the visuals list of many tiles.
	 */
	private static final FilledVisual filledVisual = new FilledVisual();
	private static final UnfilledVisual unfilledVisual = new UnfilledVisual();

	/**
	 * Layout node mirroring one DataItem: it holds the rectangle computed for the item, the child
	 * tiles, the item's view and the layout elements later passed to that view in draw.
	 */
	class Tile {

		private DataItem item;

		private ChartBounds rect;

		private Tile parent;

		private List<Tile> children = new LinkedList<Tile>();

		private HeatmapTileView visual;

		private List<LayoutElement> visuals = new ArrayList<LayoutElement>();
		
		/**
		 * Cell count of the grid chosen for this tile's leaf count, set by computeSizes and used
		 * by getWeight and the value comparator.
		 */
		private int gridCount;

		/**
		 * Sum of the children's item weights, set by computeSizes; children divide by it in
		 * getArea, so it must be computed before they are sorted or placed.
		 */
		private float totalValue;

		private boolean needsLayout;
		
		/**
		 * Builds the whole subtree recursively and asks visualItemFactory for a view per item, so
		 * the factory must be set before any tile is created; the root passes null as the parent
		 * item.
		 */
		public Tile(DataItem item, Tile parentTile) {
			parent = parentTile;
			this.item = item;
			this.rect = new ChartBounds();
			this.visual = visualItemFactory.createView(item,
					parentTile != null ? parentTile.item : null,
					MapLayout.this,
					context);
			
			this.addChildren(item.getChildren());
		}

		public void addChildren(List<DataItem> children) {
			for (DataItem dataItem : children) {
				this.children.add(new Tile(dataItem, this));
			}
		}

		public void addVisual(LayoutElement e) {
			visuals.add(e);
		}

		public void clearVisuals() {
			visuals.clear();
		}
		
		public List<Tile> getChildren() {
			return children;
		}
		
		/**
		 * The focused tile uses its own rectangle; any other tile takes a share of its parent's
		 * area in proportion to its weight, e.g. weight 3 of a parent totalValue of 12 in a 400
		 * area gives 100.
		 */
		public float getArea() {
			return (currentTile == this) ? rect.getArea() : 
				(item.getWeight() / parent.totalValue * parent.rect.getArea());
		}

		/**
		 * Like getArea but proportional to grid cell counts, e.g. gridCount 4 under a parent with
		 * gridCount 16 and area 400 gives 100; children's shares need not add up to the parent's
		 * area.
		 */
		public float getWeight() {
			return (currentTile == this) ? rect.getArea() : 
				(1.0f * gridCount / parent.gridCount * parent.rect.getArea());
		}

		public DataItem getItem() {
			return item;
		}

		public ChartBounds getRect() {
			return rect;
		}

		public int getGridCount() {
			return gridCount;
		}

		/**
		 * Collects views in pre-order, parent before children, skipping tiles without a view.
		 */
		public List<View> getViews() {
			List<View> v = new LinkedList<View>();
			if (visual != null) {
				View view = visual.getView();
				if (view != null) {
					v.add(view);
				}
			}
			for (Tile tile : children) {
				v.addAll(tile.getViews());
			}
			return v;
		}

		/**
		 * A tile without children counts as one leaf, so the result is always at least 1.
		 */
		private int countLeaves() {
			if (children.size() < 1) {
				return 1;
			}
			int count = 0;
			for (Tile node : children) {
				count += node.countLeaves();
			}
			return count;
		}

		/**
		 * Replaces the whole visuals list with the chosen flag throughout the subtree, which also
		 * drops any border elements.
		 */
		public void applyFill(boolean applyFill) {
			clearVisuals();
			addVisual(applyFill ? filledVisual : unfilledVisual);
			for (Tile tile : children) {
				tile.applyFill(applyFill);
			}
		}

		public void setRect(ChartBounds rect) {
			this.rect = rect;
		}

		/**
		 * Example: 5 leaves gives gridDimensions(5), which has no fitting factors and moves on to
		 * 6, a 2 x 3 grid, so gridCount is 6.
		 */
		private void computeSizes() {
			totalValue = 0.0f;
			for (Tile tile : children) {
				totalValue += tile.item.getWeight();
			}
			int[] dimensions = gridDimensions(countLeaves());
			this.gridCount = dimensions[0] * dimensions[1];
		}

		/**
		 * Must run after layout, since it hands each view the rectangle and visuals the layout
		 * left on its tile; traversal is pre-order.
		 */
		public void draw() {
			if (visual != null) {
				visual.bindData(rect, item, MapLayout.this, visuals);
			}
			for (Tile tile : children) {
				tile.draw();
			}
		}
		
	}

	/**
	 * Base for the tile sort orders; the sort checks let callers skip sorting, and lists of zero
	 * or one tile count as sorted both ways.
	 */
	private abstract static class BaseTileComparator implements Comparator<Tile> {

		protected Comparator<DataItem> subsort;
		
		public BaseTileComparator withSubsort(Comparator<DataItem> subsort) {
			this.subsort = subsort;
			return this;
		}

		public boolean isSortedAscending(List<Tile> list) {
			for (int i=1; i<list.size(); i++) {
				if (compare(list.get(i-1), list.get(i)) > 0) {
					return false;
				}
			}
			return true;
		}

		public boolean isSortedDescending(List<Tile> list) {
			for (int i=1; i<list.size(); i++) {
				if (compare(list.get(i-1), list.get(i)) < 0) {
					return false;
				}
			}
			return true;
		}

	}
	
	private static class AreaComparator extends BaseTileComparator implements Comparator<Tile> {

		@Override
		public int compare(Tile object1, Tile object2) {
			return compareArea(object1, object2);
		}
		
		public int compareArea(Tile object1, Tile object2) {
			// The area difference is truncated to int, so areas less than one unit apart compare
			// equal, e.g. 10.7 and 10.2 give 0 and fall through to the tie-breaker when subsorting
			// is on.
			int val = (int)(object1.getArea() - object2.getArea());
			if ((val == 0) && (subsort != null) && (subsortTiles)) {
				return subsort.compare(object1.getItem(), object2.getItem());
			}
			return val;
		}

	}

	private static class ValueComparator extends BaseTileComparator implements Comparator<Tile> {

		@Override
		public int compare(Tile object1, Tile object2) {
			return compareValue(object1, object2);
		}
		
		public int compareValue(Tile object1, Tile object2) {
			// Orders tiles by grid cell count, the size measure used by Blockify.
			int val = object1.getGridCount() - object2.getGridCount();
			if ((val == 0) && (subsort != null) && (subsortTiles)) {
				return subsort.compare(object1.getItem(), object2.getItem());
			}
			return val;
		}

	}

	private static class ChildCountComparator extends BaseTileComparator implements Comparator<Tile> {

		@Override
		public int compare(Tile object1, Tile object2) {
			return compareChildCount(object1, object2);
		}
		
		public int compareChildCount(Tile object1, Tile object2) {
			int val = object1.getChildren().size() - object2.getChildren().size();
			if ((val == 0) && (subsort != null) && (subsortTiles)) {
				return subsort.compare(object1.getItem(), object2.getItem());
			}
			return val;
		}

	}

	private static class SubsortComparator extends BaseTileComparator implements Comparator<Tile> {

		@Override
		public int compare(Tile object1, Tile object2) {
			return compareSubsort(object1, object2);
		}
		
		public int compareSubsort(Tile object1, Tile object2) {
			// With subsorting off every pair compares equal, so isSortedDescending reports true
			// and callers leave the list order as it is; with it on, subsort must be non-null.
			return (!subsortTiles) ? 0 : subsort.compare(object1.getItem(), object2.getItem());
		}

	}

	/**
	 * Represents a single row within a tile layout
	 */
	private class TileRow {

		/**
		 * Copy of the container the row is placed in; the row occupies one edge strip of it.
		 */
		private ChartBounds bounds;
		
		/**
		 * After layoutRow this holds the strip the row itself fills, not the space left over;
		 * remainingRect derives the leftover from it.
		 */
		private ChartBounds remaining;

		private Stack<Tile> tiles = new Stack<Tile>();

		private boolean byWeight;

		public TileRow(ChartBounds container, Tile firstTile, boolean byWeight) {
			this.bounds = container.copy();
			this.byWeight = byWeight;
			add(firstTile);
		}

		/**
		 * In a wide container the row is a column at the left edge with tiles stacked top to
		 * bottom; otherwise it is a band along the bottom with tiles placed right to left.
		 */
		public boolean isHorizontal() {
			return bounds.getWidth() > bounds.getHeight();
		}

		/**
		 * Each change recomputes every tile's rectangle so worstRatio can be read straight after.
		 */
		public void add(Tile rect) {
			tiles.push(rect);
			layoutRow();
		}

		public Tile removeLast() {
			Tile tile = tiles.pop();
			layoutRow();
			return tile;
		}

		/**
		 * Example: a 300 x 200 container holding a row of area 20000 gets a 100-wide strip,
		 * leaving a rectangle shifted 100 right and 200 wide; in a tall container the strip sits
		 * at the bottom, so only the height shrinks.
		 */
		public ChartBounds remainingRect() {
			ChartBounds rect = bounds.copy();
			if (isHorizontal()) {
				rect.setX(rect.getX() + remaining.getWidth());
				rect.setWidth(rect.getWidth() - remaining.getWidth());
			} else {
				rect.setHeight(rect.getHeight() - remaining.getHeight());
			}
			return rect;
		}

		/**
		 * Largest aspect ratio reported by ChartBounds among the row's tiles; squarify keeps a
		 * tile in the row only if this does not grow.
		 */
		public float worstRatio() {
			float worst = 0.0f;
			for (Tile tile : tiles) {
				worst = Math.max(worst, tile.rect.getAspectRatio());
			}
			return worst;
		}

		/**
		 * Example, wide 300 x 200 container at the origin with tile sizes 12000 and 8000: the
		 * strip is 20000 / 200 = 100 wide, the first tile is 120 high at y 0 and the second 80
		 * high at y 120.
		 */
		private void layoutRow() {
			this.remaining = bounds.copy();
			
			float rowArea = 0;
			for (Tile tile : tiles) {
				rowArea += (byWeight) ? tile.getWeight() : tile.getArea();
			}
			
			if (isHorizontal()) {
				remaining.setWidth(rowArea / remaining.getHeight());
				Tile prev = null;
				for (Tile tile : tiles) {
					ChartBounds newRect = remaining.copy();
					if (prev != null) {
						newRect.setY(prev.rect.getBottom());
					}
					newRect.setHeight((byWeight ? tile.getWeight() : tile.getArea()) / remaining.getWidth()); 
					tile.setRect(newRect);
					prev = tile;
				}
			} else {
				float newHeight = rowArea / remaining.getWidth(); 
				// Tall case, e.g. 200 x 300 with sizes 12000 and 8000: the band is 100 high at y
				// 200, the first tile 120 wide ending at the right edge and the next 80 wide to
				// its left.
				remaining.setY(bounds.getBottom() - newHeight);
				remaining.setHeight(newHeight);

				Tile prev = null;
				for (Tile tile : tiles) {
					ChartBounds newRect = remaining.copy();
					float newWidth = (byWeight ? tile.getWeight() : tile.getArea()) / remaining.getHeight(); 
					newRect.setX((prev == null) ? (remaining.getRight() - newWidth) : (prev.rect.getLeft() - newWidth));
					newRect.setWidth(newWidth);
					tile.setRect(newRect);
					prev = tile;
				}
			}
		}

	}

	/**
	 * Top of the tile tree, used for drawing and for finding focused items; currentTile is the
	 * subtree that is actually laid out.
	 */
	private Tile rootTile;
	private DataItem rootItem;
	private DataItem focusedItem;
	/**
	 * Set by reset or a changed onLayout and cleared when onGlobalLayout starts a layout, so
	 * several requests run at most one pass.
	 */
	private boolean layoutPending;
	private TileViewFactory visualItemFactory;
	private boolean asyncEnabled = false;

	public MapLayout(Context context) {
		super(context);
		init();
	}

	public MapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MapLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		exactMeasure = true;
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps the listener from being registered twice, since init already added
		// it.
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		super.onDetachedFromWindow();
	}
	
	/**
	 * Turns touch handling of the map on or off, e.g. while a new tree is being laid out.
	 */
	public void setInteractive(boolean val) {
		setEnabled(val);
	}

	public void setAsyncEnabled(boolean val) {
		this.asyncEnabled = val;
	}

	/**
	 * Depth-first search by reference identity; returns null when the item is not in the subtree.
	 */
	private Tile findTile(DataItem dataItem, Tile tile) {
		if (tile.item != dataItem) {
			Tile found = null;
			for (Tile child : tile.children) {
				found = findTile(dataItem, child);
				if (found != null) {
					break;
				}
			}
			tile = found;
		}
		return tile;
	}
	
	/**
	 * Picks the factor pair with the largest factor up to the square root, smaller side first; if
	 * none fits or the shape is too long it retries with one more cell. Example: 10 gives 2 x 5,
	 * aspect 2.5 rejected, 11 has no pair, 12 gives 3 x 4. A count of 0 or 1 gives 1 x 1.
	 */
	private static int[] gridDimensions(int desiredCount) {
		int[] grid = {1, 1};
		int count = desiredCount;
		
		double sqrt = Math.sqrt(count);
		for (int n = 2; n <= sqrt; n++) {
			if ((count % n) == 0) {
				grid[0] = n;
				grid[1] = count / n;
			}
		}
		float aspect = Math.max(((float) grid[0]) / (float) grid[1],
				((float) grid[1]) / (float) grid[0]);
		
		if (((grid[0] * grid[1]) < count) || 
			((aspect >= maxAspectRatio) && (count >= 4))) {
			grid = gridDimensions(count + 1);
		}
		return grid;
	}

	@Override
	public void onGlobalLayout() {
		if (layoutPending) {
			layoutPending = false;
			performLayout();
		}
	}

	@Override
	protected synchronized void onLayout(boolean changed, int l, int t, int r,
			int b) {
		// Only sets the flag, never clears it, so a pending request survives unchanged layouts.
		layoutPending = (changed) ? true : layoutPending;
		super.onLayout(changed, l, t, r, b);
	}

	protected void performLayout() {
		if (!asyncEnabled) {
			layoutTiles();
			finishLayout();
			AnimatedChartLayout.flushPendingAnimations();
		} else {
			new LayoutTask(this).execute((Void) null);
		}
	}

	/**
	 * Lays out the focused subtree inside the padded area using the focused item's layout type and
	 * comparator; does nothing when no tile is focused.
	 */
	final void layoutTiles() {
		System.gc();
		Stopwatch watch = new Stopwatch().start();
		int left = getPaddingLeft();
		int right = getWidth() - getPaddingRight();
		int top = getPaddingTop();
		int bottom = getHeight() - getPaddingBottom();
		ChartBounds bounds = new ChartBounds(new Rect(left, top, right, bottom));
		if (currentTile != null) {
			currentTile.setRect(bounds);
			currentTile.computeSizes();
			layoutWithMode(currentTile.children, currentTile.rect, focusedItem.getLayoutType(), focusedItem.getComparator());
			watch.stop();
		}
	}

	/**
	 * A null mode falls back to the focused item's type, then Squarify; modes without a case, such
	 * as MatchParent, also squarify. Sizes are computed for each tile first because the sort
	 * orders and the children's getArea read them.
	 */
	protected void layoutWithMode(List<Tile> leaves, ChartBounds bounds, LayoutType layoutMode, Comparator<DataItem> subsortContext) {
		if (leaves != null) {
			layoutMode = (layoutMode == null) ? focusedItem.getLayoutType() : layoutMode;
			layoutMode = (layoutMode == null) ? LayoutType.Squarify : layoutMode;
			for (Tile tile : leaves) {
				tile.computeSizes();
			}
			
			switch (layoutMode) {
			case Squarify:
				squarify(leaves, bounds, false);
				break;
			case Blockify:
				squarify(leaves, bounds, true);
				break;
			case Stripify:
				layoutStripes(leaves, bounds, subsortContext);
				break;
			case Gridify:
				layoutGrid(leaves, bounds, false, subsortContext);
				break;
			default:
				squarify(leaves, bounds, false);
				break;
			}
		}
	}

	@Override
	public void setItemSelected(DataItem item, boolean animate) {
		setData(item, animate, null);
	}
	
	/**
	 * Old views are removed before the new tree is built; in the synchronous path the completion
	 * handler runs before layout, then animate lays out at once while otherwise the layout waits
	 * for the next pass.
	 */
	public void setData(DataItem root, boolean animate, Runnable completionHandler) {
		removeAllViews();
		if (asyncEnabled) {
			new DataLoadTask(this, root, completionHandler, animate).execute((Void) null);
		} else {
			setDataTask(root);
			for (View view : currentTile.getViews()) {
				addView(view);
			}
			if (completionHandler != null) {
				completionHandler.run();
			}
			if (animate) {
				performLayout();
			} else {
				reset();
			}
		}
	}

	/**
	 * A new tree always starts focused on its root.
	 */
	final void setDataTask(DataItem data) {
		focusedItem = data;
		rootItem = data;
		currentTile = new Tile(data, null);
		rootTile = currentTile;
	}
	
	/**
	 * Clears fill flags on the previously focused subtree, then focuses the matching tile, or the
	 * root when given null, and schedules a layout.
	 */
	@Override
	public void setFocusedDataItem(DataItem focusedItem) {
		currentTile.applyFill(false);
		this.focusedItem = (focusedItem != null) ? focusedItem : rootItem;
		currentTile = (focusedItem != null) ? findTile(focusedItem, rootTile) : rootTile;
		reset();
	}

	Tile currentTile;

	/**
	 * Schedules a new tile layout for the next global layout pass.
	 */
	@Override
	public void reset() {
		layoutPending = true;
		requestLayout();
	}

	@Override
	public List<DataItem> getData() {
		return (focusedItem != null) ? focusedItem.getChildren() : null;
	}

	@Override
	public DataItem getFocusedDataItem() {
		// Reports null while the root is focused.
		return (focusedItem == rootItem) ? null : focusedItem;
	}

	public static class UnfilledVisual extends FlagVisual {

		public UnfilledVisual() {
			filled = false;
		}
		
	}

	public static class FilledVisual extends FlagVisual {

		public FilledVisual() {
			filled = true;
		}

	}

	/**
	 * Layout element telling a tile view whether to draw its tile filled.
	 */
	public static class FlagVisual implements LayoutElement {

		boolean filled;

		protected FlagVisual() {
		}

		public FlagVisual(boolean filled) {
			this.filled = filled;
		}
	}

	/**
	 * Records which edges and corners of a tile border a different parent group; set only by
	 * layoutStripes.
	 */
	public static class TileBorders implements LayoutElement {

		boolean top;

		boolean left;

		boolean bottom;

		boolean right;

		boolean topLeft;

		boolean topRight;

		boolean bottomLeft;

		boolean bottomRight;

	}

	/**
	 * Sorts in place, which also reorders the tile's children list, then grows rows greedily: each
	 * tile joins the current row unless that raises the row's worst aspect ratio, in which case it
	 * starts a new row in the space left.
	 */
	private void squarify(List<Tile> leaves, ChartBounds bounds, boolean byWeight) {
		if (leaves.size() >= 1) {

			// sort leaves by area or weight in descending order
			BaseTileComparator comparator = (byWeight) ? valueComparator : areaComparator;
			if (!comparator.isSortedDescending(leaves)) {
				Collections.sort(leaves, comparator);
				Collections.reverse(leaves);
			}
			
			// apply squarify tiling algorithm
			Queue<Tile> unplaced = new LinkedList<Tile>(leaves);
			// The first tile always opens a row, however badly it fits.
			TileRow row = new TileRow(bounds, unplaced.poll(), byWeight);
			while (unplaced.size() > 0) {
				Tile tile = unplaced.poll();
				float oldScore = row.worstRatio();
				row.add(tile);
				float newScore = row.worstRatio();
				// Only a strictly worse ratio starts a new row; an equal one keeps the tile.
				if (newScore > oldScore) {
					tile = row.removeLast();
					row = new TileRow(row.remainingRect(), tile, byWeight);
				}
			}

			//
			// recursively apply layout algorithm
			//
			
			// apply raised 'flag' visual to top level tiles
			for (Tile tile : leaves) {
				tile.clearVisuals();
				tile.addVisual(filledVisual);
				if (tile.children.size() > 0) {
					tile.rect.inset(squarifyPadding);
					// Nested tiles use their own item's layout type, and MatchParent inherits
					// Squarify from this level.
					LayoutType childMode = (LayoutType.MatchParent.equals(tile.item.getLayoutType())) ? LayoutType.Squarify : tile.item.getLayoutType();
					layoutWithMode(tile.children, tile.rect, childMode, tile.item.getComparator());
				}
			}

		}
	}

	/**
	 * Flattens the subtree into leaves grouped by parent, places them in a snaking grid, then
	 * marks borders wherever a cell meets the grid edge, an empty cell or a leaf with a different
	 * parent.
	 */
	public void layoutStripes(List<Tile> items, ChartBounds rect, Comparator<DataItem> subsortContext) {
		if (items.size() >= 1) {
			List<Tile> leaves = collectLeaves(items, subsortContext);
			Tile[][] grid = layoutGrid(leaves, rect, true, null);
			for (int rowIdx=0; rowIdx<grid.length; rowIdx++) {
				Tile[] row = grid[rowIdx];
				for (int colIdx=0; colIdx<row.length; colIdx++) {
					Tile tile = row[colIdx]; 
					if (tile != null) {
						boolean isTop = (rowIdx < 1);
						boolean isLeft = (colIdx < 1);
						boolean isBottom = (rowIdx >= grid.length - 1);
						boolean isRight = (colIdx >= row.length - 1);
						Tile topCell = (isTop) ? null : grid[rowIdx-1][colIdx];
						Tile leftCell = (isLeft) ? null : row[colIdx-1];
						Tile bottomCell = (isBottom) ? null : grid[rowIdx+1][colIdx];
						Tile rightCell = (isRight) ? null : row[colIdx+1];
						Tile topLeftCell = (isTop || isLeft) ? null : grid[rowIdx-1][colIdx-1];
						Tile topRightCell = (isTop || isRight) ? null : grid[rowIdx-1][colIdx+1];
						Tile bottomLeftCell = (isBottom || isLeft) ? null : grid[rowIdx+1][colIdx-1];
						Tile bottomRightCell = (isBottom || isRight) ? null : grid[rowIdx+1][colIdx+1];
						// An edge is bordered when it lies on the grid edge, faces an empty cell
						// or faces a tile under another parent.
						isTop = isTop | ((topCell == null) || (topCell.parent != tile.parent));
						isLeft = isLeft | ((leftCell == null) || (leftCell.parent != tile.parent));
						isRight = isRight | ((rightCell == null) || (rightCell.parent != tile.parent));
						isBottom = isBottom | ((bottomCell == null) || (bottomCell.parent != tile.parent));
						// A corner is marked only when both neighbouring edges are shared but the
						// diagonal cell belongs to another parent, giving the inner notch of an
						// L-shaped group.
						boolean topLeftDiffers = (topLeftCell != null) && (!isTop) && (!isLeft) && (topLeftCell.parent != tile.parent);
						boolean topRightDiffers = (topRightCell != null) && (!isTop) && (!isRight) && (topRightCell.parent != tile.parent);
						boolean bottomLeftDiffers = (bottomLeftCell != null) && (!isBottom) && (!isLeft) && (bottomLeftCell.parent != tile.parent);
						boolean bottomRightDiffers = (bottomRightCell != null) && (!isBottom) && (!isRight) && (bottomRightCell.parent != tile.parent);
						boolean anyDifferent = isTop | isLeft | isBottom | isRight | (topLeftDiffers | topRightDiffers | bottomLeftDiffers | bottomRightDiffers);
						if (anyDifferent) {
							TileBorders borders = new TileBorders();
							tile.addVisual(borders);
							borders.top = isTop;
							borders.left = isLeft;
							borders.right = isRight;
							borders.bottom = isBottom;
							borders.topLeft = topLeftDiffers;
							borders.topRight = topRightDiffers;
							borders.bottomLeft = bottomLeftDiffers;
							borders.bottomRight = bottomRightDiffers;
							// Passes borderWidth for each bordered edge and 0 for the others, so
							// cells touching another group get room for the border.
							tile.rect.adjustEdges(
									isLeft ? borderWidth : 0,
									isTop ? borderWidth : 0,
									isRight ? borderWidth : 0,
									isBottom ? borderWidth : 0);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Sorts the given list in place, largest child count first, then returns the leaves of its
	 * children in that order. Tiles without children count as their own leaves.
	 */
	private List<Tile> collectLeaves(List<Tile> items, Comparator<DataItem> subsortContext) {
		// The recursive calls below set the shared comparator's tie-breaker again, so it is set
		// here just before this list is sorted.
		if (!childCountComparator.withSubsort(subsortContext).isSortedDescending(items)) {
			Collections.sort(items, childCountComparator);
			Collections.reverse(items);
		}
		List<Tile> leaves = new LinkedList<Tile>();
		for (Tile tile : items) {
			if (tile.getChildren().size() > 0) {
				leaves.addAll(collectLeaves(tile.getChildren(), tile.getItem().getComparator()));
			} else {
				leaves.add(tile);
			}
		}
		// leaves can only be empty when items is empty.
		return (leaves.size() > 0) ? leaves : items;
	}
	
	private Tile[][] layoutGrid(List<Tile> items, ChartBounds rect, boolean debug, Comparator<DataItem> subsortContext) {
		// Without subsorting the comparator sees every pair as equal, so no sort happens.
		if ((subsortContext != null) && (!subsortComparator.withSubsort(subsortContext).isSortedDescending(items))) {
			Collections.sort(items, subsortComparator.withSubsort(subsortContext));
			Collections.reverse(items);
		}
		int count = items.size();
		int[] dims = gridDimensions(count);
		// Tall views get the larger factor as rows, wide ones as columns.
		boolean vertical = getHeight() > getWidth();
		int rowCount = vertical ? dims[1] : dims[0];
		int colCount = vertical ? dims[0] : dims[1];
		Tile[][] rows = new Tile[rowCount][colCount];
		// Insets the rectangle in place by half the leftover so the cells split it evenly, e.g.
		// width 305 over 4 columns insets 0.5 per side, giving 76-wide cells.
		rect.inset((rect.getWidth() % colCount) / 2.0f, (rect.getHeight() % rowCount) / 2.0f);
		float leafWidth = rect.getWidth() / colCount;
		float leafHeight = rect.getHeight() / rowCount;
		boolean alternateRows = debug;
		for (int idx=0; idx<items.size(); idx++) {
			Tile tile = items.get(idx);
			int rowIdx;
			int colIdx;
			// Wide views fill column by column, portrait views row by row; when alternating, odd
			// columns or rows run backwards, e.g. with 3 rows index 3 lands in column 1, row 2.
			if (getWidth() > getHeight()) {
				colIdx = idx / rowCount;
				if ((colIdx % 2 != 0) && alternateRows) {
					rowIdx = rowCount - 1 - (idx % rowCount);
				} else {
					rowIdx = idx % rowCount;
				}
			} else {
				rowIdx = idx / colCount;
				if ((rowIdx % 2 != 0) && alternateRows) {
					colIdx = colCount - 1 - (idx % colCount);
				} else {
					colIdx = idx % colCount;
				}
			}
			ChartBounds elementRect = rect.copy();
			elementRect.setX(elementRect.getX() + leafWidth * colIdx);
			elementRect.setY(elementRect.getY() + leafHeight * rowIdx);
			elementRect.setWidth(leafWidth);
			elementRect.setHeight(leafHeight);
			tile.setRect(elementRect);
			tile.clearVisuals();
			tile.addVisual(filledVisual);
			rows[rowIdx][colIdx] = tile;
			if (tile.children.size() > 0) {
				tile.rect.inset(gridifyPadding);
				// Nested tiles use their own layout type, and MatchParent inherits Gridify.
				LayoutType childMode = (LayoutType.MatchParent.equals(tile.item.getLayoutType())) ? LayoutType.Gridify : tile.item.getLayoutType();
				layoutWithMode(tile.children, tile.rect, childMode, tile.item.getComparator());
			}
		}
		return rows;
	}

	/**
	 * Static, so this switches subsorting for every MapLayout at once.
	 */
	public void setSubsortTiles(boolean val) {
		subsortTiles = val;
	}

	@Override
	public void setVisualItemFactory(TileViewFactory visualItemFactory) {
		this.visualItemFactory = visualItemFactory;
	}

	/**
	 * Draws the whole tree from the root, not only the focused subtree.
	 */
	@Override
	public void finishLayout() {
		Stopwatch watch = new Stopwatch().start();
		if (rootTile != null) {
			rootTile.draw();
		}
		watch.stop();
	}

}
