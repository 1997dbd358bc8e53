package com.fenratia.mobile.activity.customer.widget;

import android.text.TextUtils;

import com.fenratia.mobile.chart.ArgbColor;
import com.fenratia.mobile.chart.heatmap.AbstractDataItem;
import com.fenratia.mobile.chart.heatmap.DataItem;
import com.fenratia.mobile.chart.heatmap.LayoutType;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Heatmap node at one of three depths: 0 is the root of all watchlists, 1 is one watchlist entry,
 * 2 is one symbol leaf. All tree walks cast children to QuoteNode, so every child must be one.
 */
public class QuoteNode extends AbstractDataItem {
	/**
	 * incrementing value. each item gets the next highest value
	 */
	private static int idCounter;
	/**
	 * Use log scale for percent changes
	 */
	private static boolean useLogScale = true;
	
	/**
	 * Use rounded percentage view
	 */
	private static boolean useRoundedScale = false;
	
	/**
	 * Multiplier applied to the change before taking the log
	 */
	private static final float SCALE_FACTOR = 2.5f;
	/**
	 * Cutoff for the linear scale
	 */
	private static final float MAX_SCALE = 11f;
	/**
	 * Mode flag
	 */
	private static boolean percentMode = false;
	
	/**
	 * Upper bound of the log-scaled value
	 */
	private static final float LOG_MAX = (float) Math.log(MAX_SCALE * SCALE_FACTOR + 1.0f);
	/**
	 * The base color that the value colors are shifted from.
	 */
	private static final ArgbColor BASE_COLOR = new ArgbColor(0xfffafafa);
	/**
	 * Color used when there is no value
	 */
	private static final ArgbColor EMPTY_COLOR = new ArgbColor(0xEEDDDDDD);
	/***************************************************************************
	 * Set up comparators
	 ***************************************************************************/
	/**
	 * Comparator for sorting the stripes
	 */
	private static final Comparator<DataItem> CHANGE_PCT_COMPARATOR = new ChangePctComparator();
	/**
	 * Colors for percent mode
	 */
	private static final ArgbColor STRONG_GREEN = new ArgbColor(0xFF008500);
	private static final ArgbColor GREEN_2 = new ArgbColor(0xFF007700);
	private static final ArgbColor GREEN_3 = new ArgbColor(0xFF006A00);
	private static final ArgbColor GREEN_4 = new ArgbColor(0xFF005D00);
	private static final ArgbColor GREEN_5 = new ArgbColor(0xFF004F00);
	private static final ArgbColor GREEN_6 = new ArgbColor(0xFF004200);
	private static final ArgbColor BLACK = new ArgbColor(0xFF000000);
	private static final ArgbColor BLACK_ALT = new ArgbColor(0xFF000000);
	
	private static final ArgbColor RED_1 = new ArgbColor(0xFF500000);
	private static final ArgbColor RED_2 = new ArgbColor(0xFF650000);
	private static final ArgbColor RED_3 = new ArgbColor(0xFF7E0100);
	private static final ArgbColor RED_4 = new ArgbColor(0xFF970100);
	private static final ArgbColor RED_5 = new ArgbColor(0xFFB10100);
	private static final ArgbColor RED_6 = new ArgbColor(0xFFCA0100);
	/**
	 * set after updates, used to signal display code to recalculate paint surface
	 */
	public boolean updated;
	private String symbol;
	private BigDecimal price;
	private BigDecimal change;
	
	/** The change percentage as received */
	private BigDecimal changePct;
	/**
	 * True if the symbol has quote data
	 */
	private boolean hasData;
	
	private boolean isChild;
	
	/**
	 * The number of child entries that have children of their own
	 */
	private int missingCount;
	/**
	 * Constructor
	 */
	public QuoteNode() {
		super();
		// Shared across all instances, so sort order follows creation order over the whole tree.
		setSortOrder(idCounter++);
		setWeight(1.0f);
	}
	/**
	 * Constructor
	 * @param item
	 * @param isChild - if true, symbol text is lower weight
	 */
	public QuoteNode(SymbolQuote item, boolean isChild) {
		this();
		// Depth 2 marks a leaf; countItems relies on it.
		setDepth(2);
		this.isChild = isChild;
		updateFromQuoteItem(item);
	}

	/**
	 * Constructor
	 * @param entry
	 */
	public QuoteNode(WatchlistEntry entry) {
		this();
		setDepth(1);
		// Symbols inside an entry are ordered by change percentage, with symbols lacking one
		// first.
		comparator = CHANGE_PCT_COMPARATOR;
		// The watchlist entry has two ways of containing it's symbol leaf-nodes.
		// one set directly in the list and then another set contained in a
		// 'position list'
		if(entry != null) {
			SymbolQuote[] symbolList = entry.getSymbolDetails();
			if(symbolList != null) {
				for(SymbolQuote quote : symbolList)
				{
					addChild(new QuoteNode(quote, false));
				}
			}
			
			if(entry.getPositionSymbolDetail() != null && entry.getPositionSymbolDetail().getSymbols() != null) {
				symbolList = entry.getPositionSymbolDetail().getSymbols();

				for(SymbolQuote quote : symbolList)
				{
					// Position-list symbols are flagged as children, so the tile draws them in
					// normal weight.
					addChild(new QuoteNode(quote, true));
				}	
			}
			
			
			// Only reached for a non-null entry; its watchlist name must be present.
			String name = entry.getWatchlistName().getName();
			setName(name);
			setLayoutType(LayoutType.Gridify);
		}
	}
	/**
	 * Root node holding one stripe per watchlist entry :-
	 * -------------
	 * XXX    xxx   
	 * XXX    xxx   
	 * XXX
	 * ------------- */
	public QuoteNode(WatchlistEntry[] entries) {
		this();
		setDepth(0);

		if(entries != null) {
			for(WatchlistEntry entry : entries)
			{
				QuoteNode wlstNode = new QuoteNode(entry);
				addChild(wlstNode);
				// Counts entries that produced at least one symbol node. Empty entries are still
				// added.
				if(!wlstNode.hasNoChildren()) {
					missingCount ++;
				}
			}
			setLayoutType(LayoutType.Stripify);
		}
	}
	
	/**
	 * Round the magnitude up to the next color step, keeping the sign
	 * @param val
	 * @return
	 */
	private float roundToStep(float val){
		// Buckets match the getPercentColor thresholds. For example 2.0 gives 3.0, -0.2 gives
		// -0.5, and 12 gives 11, which equals MAX_SCALE and so clamps to 1. Bounds are inclusive
		// here, so 0.5 stays 0.5.
		float result = 0f;
		boolean neg = val < 0;
		val = Math.abs(val);
		if(val < 0.00001) {
			result = 0f;
		} else if(val <= 0.5f) {
			result = 0.5f;
		} else if(val <= 1.5f) {
			result = 1.5f;
		} else if(val <= 3.0f) {
			result = 3.0f;
		} else if(val <= 5.0f) {
			result = 5.0f;
		} else if(val <= 10.0f) {
			result = 10.0f;
		} else {
			result = 11.0f;
		}
		
		return neg ? result * -1f : result;
	}
	@Override
	public float getWeight() {
		// Ignores the weight set in the constructor. A leaf weighs 1 and a parent weighs its child
		// count, so an empty entry still weighs 1.
		return Math.max(getChildren().size(),1f);
	}
	@Override
	public ArgbColor getBounds() {
		return percentMode ? getPercentColor() : getValueColor();
	}

	/**
	 * Expects the value from setChangePct, within [-1, 1]. For -0.5 red keeps the base level,
	 * while green and blue drop by 0.5 from the base fraction. Positive values mirror this toward
	 * green.
	 */
	public ArgbColor getValueColor() {
		ArgbColor dataColor;
		// transform value into color
		Float value = getValue();
		if(value == null)
		{
			dataColor = EMPTY_COLOR;
		}
		else if(value < 0)
		{
			// shift towards red
			dataColor = new ArgbColor(1.0f,
										Math.max(-value, BASE_COLOR.getRedFraction()),
										BASE_COLOR.getGreenFraction() + value,
										BASE_COLOR.getBlueFraction() + value);
		} else {
			// shift towards green
			dataColor = new ArgbColor(1.0f,
										BASE_COLOR.getRedFraction() - value,
										Math.max(value,BASE_COLOR.getGreenFraction()),
										BASE_COLOR.getBlueFraction() -  value);
		}
		return dataColor;
	}
	
	public ArgbColor getPercentColor() {
		ArgbColor color = BLACK;
		if(changePct == null) {
			color = BLACK_ALT;
		} else {
			float pct = changePct.floatValue();
			// Near-zero is tested first so tiny moves of either sign stay black. Thresholds are
			// strict, so exactly 10 gets GREEN_2, not STRONG_GREEN.
			if(Math.abs(pct) < 0.00001) {
				color = BLACK;
			} else if(pct > 10f) {
				color = STRONG_GREEN;
			} else if(pct > 5f) {
				color = GREEN_2;
			} else if(pct > 3f) {
				color = GREEN_3;
			} else if(pct > 1.5f) {
				color = GREEN_4;
			} else if(pct > 0.5f) {
				color = GREEN_5;
			} else if(pct > 0f) {
				color = GREEN_6;
			} else if(pct < -10f) {
				color = RED_6;
			} else if(pct < -5f) {
				color = RED_5;
			} else if(pct < -3f) {
				color = RED_4;
			} else if(pct < -1.5f) {
				color = RED_3;
			} else if(pct < -0.5f) {
				color = RED_2;
			} else if(pct < 0f) {
				color = RED_1;
			} else {
				color = EMPTY_COLOR;
			}
		}
		return color;
	}
	/**
	 * @return the change
	 */
	public BigDecimal getChange() {
		return change;
	}
	/**
	 * @return the changePct
	 */
	public BigDecimal getChangePct() {
		return changePct;
	}
	@Override
	public Float getValue()
	{
		// Leaves without data return null, which makes getValueColor use EMPTY_COLOR.
		return hasData ? super.getValue() : null;
	}
	/**
	 * Return true if a child item
	 * @return
	 */
	public boolean isChild(){
		return isChild;
	}
	/**
	 * @return if there is data attached
	 */
	public boolean hasData() {
		return  hasData;
	}
	
	public int countItems() {
		int count = 0;
		// Only depth-2 leaves count. Entries with no symbols add 0.
		if(depth == 2) {
			count = 1;
		} else {
			for(DataItem child : getChildren() ) {
				count += ((QuoteNode)child).countItems();
			}
		}
		return count;
	}
	/**
	 * @return the price
	 */
	public BigDecimal getPrice() {
		return price;
	}
	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}
	
	/**
	 * @return the symbols of this node and all its descendants
	 */
	public Set<String> getAllSymbols() {
		List<String> list = new ArrayList<String>();
		if(symbol != null) {
			list.add(symbol);
		}
		for(DataItem child : getChildren()) {
			list.addAll(((QuoteNode)child).getAllSymbols());
		}
		// The set drops symbols that appear in several entries or in both lists of one entry.
		return new HashSet<String>(list);
	}
	
	/**
	 * @return the number of child entries that have children of their own
	 */
	public int getMissingCount() {
		return missingCount;
	}
	/**
	 * Return true if no children
	 * @return
	 */
	public boolean hasNoChildren() {
		return children.size() < 1;
	}
	/**
	 * Set the percent mode
	 * @param val
	 */
	public static void setPercentMode(boolean val)
	{
		percentMode = val;
	}
	/**
	 * Update change value
	 * @param change
	 */
	public void setChange(BigDecimal change) {
		this.change = change;
	}
	/**
	 * Set the change percentage and update the scaled value
	 * @param pct
	 */
	public void setChangePct(BigDecimal pct) {
		// A null percentage zeroes the value but keeps the previous changePct.
		if(pct == null) {
			setValue(0f);
		} else {
		
			this.changePct = pct;
			float calcVal = pct.floatValue();
			if(useRoundedScale) {
				// Rounding comes before the log, so 2.0 becomes 3.0 and then ln(8.5), about 2.14.
				calcVal = roundToStep(calcVal); 
			} 
			
			if(useLogScale){
				calcVal =  (float)Math.log(Math.abs(calcVal) * SCALE_FACTOR + 1.0f);
				// The log works on the magnitude, so the sign is taken back from the raw
				// percentage.
				calcVal = pct.floatValue() < 0 ? -1 * calcVal : calcVal; 
			} 

			// LOG_MAX is ln(11 × 2.5 + 1) = ln(28.5), about 3.35. A 2% change gives ln(6), about
			// 1.79, which becomes 0.535. A 20% change gives ln(51), which clamps to 1.
			float max = useLogScale ? LOG_MAX : MAX_SCALE;
			// signed value clamped to [-1, 1]
			calcVal = (calcVal > 0 ? 1 : -1) * Math.min(Math.abs(calcVal), max) / max;
			
			setValue(calcVal);
		}
	}
	/**
	 * Update price value
	 * @param val
	 */
	public void setPrice(BigDecimal val) {
		this.price = val;
	}
	/**
	 * Set / update
	 * @param symbol
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * Recursively go through tree looking for the matching nodes
	 * and update them.
	 * @param quotes
	 */
	public void updateQuotes(Quote[] quotes) {
		if(quotes!= null)
		{
			for(Quote quote : quotes)
			{
				List<QuoteNode> nodes = findBySymbol(quote.getSymbol());
				// One symbol can sit under several entries; every match is updated.
				for(QuoteNode node : nodes)
				{
					node.updateFromQuote(quote);
				}
			}
		}
	}
	/**
	 * Update the quote from the streaming data
	 * @param quote
	 */
	public void updateFromQuote(Quote quote) {
		// Raised even without data so the tile refreshes its symbol text; SymbolTileView clears
		// it.
		updated = true;
		setName(quote.getSymbol());
		setSymbol(quote.getSymbol());
		// Streaming quotes never turn hasData on. Only a symbol item with a description can.
		if(hasData) {
			setPrice(quote.getLastPrice());
			setChange(quote.getChange());
			setChangePct(quote.getChangePercent());
		}
	}
	
	/**
	 * Update the quote symbol details
	 * @param item
	 */
	public void updateFromQuoteItem(SymbolQuote item) {
		updated = true;
		// A non-empty description is the sign of quote data. Without it the price fields keep
		// their earlier values, which are null on a new node.
		hasData = !TextUtils.isEmpty(item.getDesc());
		setName(item.getSymbol());
		setSymbol(item.getSymbol());
		if(hasData) {
			setPrice(item.getLastPrice());
			setChange(item.getDayChg());
			setChangePct(item.getDayChgPct());
		}
	}
	/**
	 * Recursively find any items matching symbol
	 * @param symbol
	 */
	public List<QuoteNode> findBySymbol(String symbol) {
		List<QuoteNode> items =  new ArrayList<QuoteNode>();
		// only leaves will have the symbol
		if(symbol != null && symbol.equals(this.symbol)){
			items.add(this);
		}
		for(DataItem child : getChildren()) {
			items.addAll(((QuoteNode)child).findBySymbol(symbol));
		}
		return items;
	}
	
}
