/*
 * Shows one section of symbol lookup results, one row per SymbolInfo, and gives the part of the
 * symbol and company name that matches the search text its own text appearance. setSymbols must be
 * called before the list asks for rows, because the array starts unset and getCount and getView
 * read it directly. Each row is a SymbolRowHolder stored as the view's tag. A new row is inflated
 * and bound in the holder's constructor, and a recycled row is re-bound through bind with the new
 * symbol, position and listener. The filter is lowercased once and compared against lowercased row
 * text, so matching ignores case.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.OffsetPositionMapper;

/**
 * Implements an adapter for symbol matches on a symbol lookup page.
 */
public class SymbolMatchesAdapter extends OffsetPositionMapper
{
    /**
     * Instance of the symbols
     */
    private SymbolInfo[] symbols;

    /**
     * Value identifying the header row.
     */
    private String title;

    /**
     * Filter to apply.
     */
    private String filter;
    
    
    /**
     * Context to use for widget rendering.
     */
    private Context context;

    /**
     * Symbol row click listener.
     */
    private View.OnClickListener listener;

	private Logger logger;
	
	private int mode;

    /**
     * CTOR
     * @param context
     * @param logger
     * @param listener
     * @param filter
     * @param mode
     */
    public SymbolMatchesAdapter(Context context, Logger logger, View.OnClickListener listener, String filter, int mode)
    {
        this.context = context;
        this.logger = logger;
        this.listener = listener;

        // Lowercasing the filter once here lets bind match without regard to case by lowercasing
        // only the row text. A null filter turns highlighting off.
        if (filter != null)
        {
            this.filter = filter.toLowerCase();
        }
        else
        {
            this.filter = null;
        }
        this.mode = mode;
    }

    /**
     * Gets the header title.
     * @return Title of the grouped header.
     */
    String getTitle()
    {
        return title;
    }

    /**
     * Gets the symbols data.
     * @return Grid of symbol match information.
     */
    public SymbolInfo[] getSymbols()
    {
        return symbols;
    }

    @Override
    public int getCount()
    {
        // No header row is counted: positions map straight onto the array, so three symbols give a
        // count of 3.
        return symbols.length;
    }

    @Override
    public Object getItem(int position)
    {
        return getSymbols()[position];
    }

    /**
     * Sets the symbols to bind to this row.
     * @param symbols Array of SymbolInfo elements.
     */
    public void setSymbols(SymbolInfo[] symbols)
    {
        logger.debug(null, "Adding " + symbols.length + " symbols.");
        this.symbols = symbols;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SymbolInfo symbolInfo = getSymbols()[position];

        // New rows are bound inside the holder's constructor, so only the recycled branch calls
        // bind explicitly.
        if(convertView == null)
        {
            // Need to create the view here...
            SymbolRowHolder rowHolder = new SymbolRowHolder(parent, this, symbolInfo, position, listener, mode);
            convertView = rowHolder.getView();
        }
        else
        {
            // The tag was set to the holder when the row was inflated, and that is how a recycled
            // view gets its holder back.
            SymbolRowHolder rowHolder = (SymbolRowHolder)convertView.getTag();
            rowHolder.bind(mode, symbolInfo, position, listener);
        }
        
        return convertView;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        return (position == 0) ? 2 : 1;
    }

    /**
     * Represents a single row in the match view.
     */
    public class SymbolRowHolder
    {
        SymbolInfo symbol;
 
        TextView symbolView;
        TextView descriptionView;

        LinearLayout rowView;

        SymbolMatchesAdapter owner;

        /**
         * Stays -1 until the first bind. Since the constructor binds, a constructed holder always
         * holds the position it was built for.
         */
        private int position = -1;

        public SymbolRowHolder(ViewGroup parent, SymbolMatchesAdapter owner, SymbolInfo symbol, int position, View.OnClickListener listener, int mode)
        {
            setOwner(owner);
            
           

            // Inflated against parent without attaching, so the list adds the row itself. The
            // layout's root must be a LinearLayout for this cast to hold.
            rowView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.widget_marketdata_symbollookup_row, parent, false);
            rowView.setTag(this);

            symbolView = (TextView)rowView.findViewById(R.id.marketdata_symbollookup_text_symbol);
            descriptionView = (TextView)rowView.findViewById(R.id.marketdata_symbollookup_text_description);
            
            bind(mode, symbol, position, listener);               
        }

        public void bind(int mode, SymbolInfo symbol, int position, View.OnClickListener listener)
        {
            this.symbol = symbol;
            this.setPosition(position);
            
            
            // A null listener leaves the row not clickable. With a listener, the same listener
            // object serves every row, so it must tell rows apart from the view it receives.
            if(listener != null)
            {
                r.a(rowView, listener);
                rowView.setClickable(true);
            }
            else
            {
                rowView.setClickable(false);
            }

            String symbolName = symbol.getSymbol();
            String description = symbol.getCompanyName();

            // The SPANNABLE buffer type makes getText return a Spannable, which the highlight code
            // below casts to and edits in place.
            symbolView.setText(symbolName, TextView.BufferType.SPANNABLE);
            descriptionView.setText(description, TextView.BufferType.SPANNABLE);

            if(filter != null)
            {
                // Highlight filter text
                int start = symbolName.toLowerCase().indexOf(filter);

                // Example: filter "ap" and symbol "AAPL" give the lowercased text "aapl", a match
                // at 1 and a span from 1 to 3 covering "AP". Only the first match is marked.
                if(start != -1)
                {
                    int end = start + filter.length();

                    Spannable span = (Spannable)symbolView.getText();
                    // The span range is end-exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
                    // growing when text is inserted at either edge.
                    span.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Applies the text appearance from this resource to the same start-to-end
                    // range.
                    TextFormatter.applyTextAppearance(
                            symbolView.getResources(),
                            span, start, end, R.drawable.common_text_schwabblack);
                }

                // Highlight filter text
                start = description.toLowerCase().indexOf(filter);

                // The company name is searched on its own, reusing start, so one filter can mark
                // both the symbol and the description.
                if(start != -1)
                {
                    int end = start + filter.length();

                    Spannable span = (Spannable)descriptionView.getText();
                    span.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextFormatter.applyTextAppearance(
                            symbolView.getResources(),
                            span, start, end, R.drawable.common_text_schwabblack);
                }
            }
        }

        
        public View getView()
        {
            return rowView;
        }

        /**
         * getSymbol and getCurrentSymbol both return the symbol from the last bind.
         */
        public SymbolInfo getSymbol() {
            return symbol;
        }

        public SymbolInfo getCurrentSymbol() {
            return symbol;
        }

        private void setOwner(SymbolMatchesAdapter owner) {
            this.owner = owner;
        }

        /**
         * The adapter that built this holder, set once in the constructor.
         */
        public SymbolMatchesAdapter getOwner() {
            return owner;
        }

        private void setPosition(int position) {
            this.position = position;
        }

        /**
         * The list position given to the last bind, or -1 before any bind.
         */
        public int getPosition() {
            return position;
        }
    }
}
