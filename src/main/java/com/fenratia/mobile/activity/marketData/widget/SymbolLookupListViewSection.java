/*
 * Backs one section of a symbol lookup list: it holds an array of symbol matches, reports their
 * count and items to the list, and builds or rebinds a row view for each position. Each row is
 * wrapped in the inner Section holder, which inflates the row layout, stores itself as the view's
 * tag and fills in the symbol and company name. The lowercased search string captured at
 * construction is shared by every holder and drives bold, coloured highlighting of the first match
 * in each text. setSymbols must be called before the list asks for a count or a view, since both
 * read the content array directly.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;

import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

public class SymbolLookupListViewSection extends BaseListSection {
	private Context context;
	private View.OnClickListener clickListener;
	/**
	 * Stored lowercased so matching in Section.setSymbol is case-insensitive; null turns
	 * highlighting off entirely.
	 */
	private String searchString;

	private String text;
	private SymbolMatch[] content;
	private ILogger logger;
	/**
	 * Passed to every row; a value of 0 turns on caret mode in the row's clickable section.
	 */
	private int operationMode;

	public SymbolLookupListViewSection(
			Context context,
			ILogger logger,
			View.OnClickListener clickListener, 
			String searchString,
			int operationMode) {
		this.context = context;
		this.logger = logger;
		this.clickListener = clickListener;
		if (searchString != null) {
			this.searchString = searchString.toLowerCase();
		}
		else {
			this.searchString = null;
		}
		this.operationMode = operationMode;
	}

	String getText() {
		return text;

	}


	public SymbolMatch[] getContent() {
		return content;
	}


	@Override
	public int getCount() {
		// Reads content directly, so this throws if setSymbols has not yet supplied an array.
		return content.length;
	}

	@Override
	public Object getItem(int position) {
		return getContent()[position];
	}

	
	/**
	 * Replaces the whole array rather than appending; a null argument fails on the length read
	 * before anything is stored.
	 */
	public void setSymbols(SymbolMatch[] symbolMatch) {
		logger.logDebug(null, "Adding " + symbolMatch.length + " symbols.");
		this.content = symbolMatch;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SymbolMatch symbolMatch = getContent()[position];
		SymbolLookupListViewSection.Section symbolListViewSection = null;

		// A fresh view is inflated through a new Section. A recycled view already carries its
		// Section as its tag, set in the Section constructor, so only the data is rebound, with no
		// second inflate or view lookup.
		if (convertView == null) {
			symbolListViewSection = new Section(parent, this, symbolMatch, position, clickListener, operationMode);
			convertView = symbolListViewSection.getView();
		}
		else {

			symbolListViewSection = (Section) convertView.getTag();
			symbolListViewSection.setSymbol(operationMode, symbolMatch, position, clickListener);
		}
		return convertView;
	}

	/*
	 * The first row has its own view type; all other rows share type 1.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 2;
		} else {
			return 1;
		}

	}

	/**
	 * Inner class so it can reach the outer context for inflation and the shared lowercased search
	 * string for highlighting.
	 */
	public class Section {
		SymbolMatch symbolMatch;
		SymbolLookupListViewSection parentSection;
		ClickableSection section;
		private int symIndex = -1;
		TextView textSymbol;
		TextView textDescription;

		public Section(
				ViewGroup parent,
				SymbolLookupListViewSection parentSection,
				SymbolMatch symbolMatch,
				int symIndex,
				View.OnClickListener clickListener,
				int operationMode
				) {

			setParentSection(parentSection);

			// Inflated with attachToRoot false: the parent supplies layout parameters, and the
			// list attaches the returned view itself.
			section = (ClickableSection) LayoutInflater.from(context).inflate(
					R.layout.widget_marketdata_symbollookup_row, parent, false);


			// getView relies on this tag to find the holder again when the row is recycled.
			section.setTag(this);

			textSymbol = (TextView) section
					.findViewById(R.id.marketdata_symbollookup_text_symbol);
			textDescription = (TextView) section
					.findViewById(R.id.marketdata_symbollookup_text_description);
			
			setSymbol(operationMode, symbolMatch, symIndex, clickListener);

		}

		public void setSymbol(int operationMode,
				SymbolMatch symbolMatch,
				int symIndex,
				View.OnClickListener clickListener){
			this.symbolMatch = symbolMatch;
			setIndex(symIndex);
			section.setCaretModeEnabled(operationMode == 0);
			// The row is clickable only when a listener is given; otherwise clicks are turned off
			// on the section.
			if (clickListener != null) {
				section.setOnClickListener(clickListener);
				section.setClickable(true);
			}
			else {
				section.setClickable(false);
			}
			
			String symbol =	symbolMatch.getSymbol();
			String companyName = symbolMatch.getCompanyName();
			// The SPANNABLE buffer type makes getText return a Spannable, which the casts below
			// depend on; setting fresh text also drops spans left from a previous binding.
			textSymbol.setText(symbol, TextView.BufferType.SPANNABLE);
			textDescription.setText(companyName, TextView.BufferType.SPANNABLE);

			// Highlight the part of the symbol and company name that matches the search
			if (searchString != null){
				// Only the first occurrence is marked. For search "ap" and symbol "AAPL", the
				// lowercase form "aapl" gives fromIndex 1 and toIndex 3, so "AP" is bolded and
				// coloured.
				int fromIndex = symbol.toLowerCase().indexOf(searchString);
	
				if (fromIndex != -1){
					int toIndex = fromIndex + searchString.length();
					Spannable spanText = (Spannable) textSymbol.getText();
					spanText.setSpan(new StyleSpan(Typeface.BOLD), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					AndroidTextFormatter.colorText(textSymbol.getResources(), spanText, fromIndex, toIndex, R.color.common_text_schwabblack);
				}
	
	
				// The company name is searched independently, so a match can be highlighted in one
				// text, in both, or in neither.
				fromIndex = companyName.toLowerCase().indexOf(searchString);
	
				if (fromIndex != -1){
					int toIndex = fromIndex + searchString.length();
					Spannable spanText = (Spannable) textDescription.getText();
					spanText.setSpan(new StyleSpan(Typeface.BOLD), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					AndroidTextFormatter.colorText(textSymbol.getResources(), spanText, fromIndex, toIndex, R.color.common_text_schwabblack);
				}
			}
			
		}


		public View getView() {
			return section;
		}

		public SymbolMatch getSymbol() {
			return this.symbolMatch;
		}

		public SymbolMatch getSymbolWrapper() {
			return this.symbolMatch;
		}

		private void setParentSection(SymbolLookupListViewSection parentSection) {
			this.parentSection = parentSection;
		}

		public SymbolLookupListViewSection getParentSection() {
			return this.parentSection;
		}

		private void setIndex(int symIndex) {
			this.symIndex = symIndex;
		}
		
		public int getIndex() {
			return this.symIndex;
		}
	}

}
