/*
 * Adapts an account's positions into list items. Item 0 is a header carrying the title, and each
 * following item is one position from a list that addPosition extends. getItemViewType picks the
 * row holder: in detailed mode, cash positions use the compact PositionRowHolder and others use
 * DetailRowHolder, and outside detailed mode every position uses DetailRowHolder. Each holder is
 * created once per inflated row, stored as that row's tag and rebound when the row is reused. Both
 * holders report clicks to the PositionListener from setListener, passing the clicked symbol and
 * the symbols of the listener's current selection.
 */
package com.fenratia.mobile.activity.account.widget;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.positions.FootNote;
import com.fenratia.mobile.domainmodel.account.positions.Position;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PositionListAdapter extends OffsetPositionMapper {

    /**
     * Callback surface for the rows. getSelectedPositions and onRowClick are used on every row
     * click, and isDetailed is read once whenever a DetailRowHolder is built.
     */
    public static interface PositionListener {

        public abstract List<Position> getSelectedPositions();
        public abstract void onRowClick(String symbol, String[] positions);
        public abstract boolean isDetailed();
        public abstract void onHeaderClick();
    }


    protected String title;
    protected boolean detailed;
    protected Fragment fragment;
    protected LayoutInflater inflater;
    /**
     * Returned directly by getPositions, so any caller that modifies that list changes what the
     * adapter shows.
     */
    protected ArrayList<Position> positions;

    public PositionListAdapter(LayoutInflater inflater, Fragment fragment, String title, boolean detailed) {
        this.inflater = inflater;
        this.title = title;
        this.fragment = fragment;
        this.detailed = detailed;
        this.positions = new ArrayList<Position>();
    }


    public ArrayList<Position> getPositions() {
        return this.positions;
    }

    @Override
    public int getCount() {
        // Adds one item for the header at position 0, counted through getViewTypeCount's return
        // value of 1. Changing that return value therefore also changes the item count.
        return positions.size()+getViewTypeCount();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the title, and any position n of 1 or more is element n-1 of the list.
        if(position == 0) {
            return getTitle();
        }
        else {
            return getPositions().get(position-1);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Appends at the end, so the new position becomes the last item, after the header and all
     * earlier positions.
     */
    public void addPosition(Position position) {
        this.positions.add(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = null;
        Position p;
        PositionRowHolder holder = null;
        // Holders are recovered from the recycled view's tag, so each cast expects a view created
        // by the same case.
        switch (getItemViewType(position)) {
        case VIEW_TYPE_ROW:
            p = getPositions().get(position-1);
            if(view == null) {
                holder = new PositionRowHolder(parent, p, position-1, detailed);
                convertView = holder.getView();
            }
            else {
                holder = (PositionRowHolder) view.getTag();
                holder.bind(p);
                convertView = view;
            }
            break;
        // Type 1 is what getItemViewType returns outside detailed mode, and it shares the detail
        // holder.
        case 1:
        case VIEW_TYPE_DETAIL:
            p = getPositions().get(position-1);
            if(view == null) {
                DetailRowHolder dholder = new DetailRowHolder(parent, p, position-1, detailed);
                convertView = dholder.getView();
            }
            else {
                DetailRowHolder dholder = (DetailRowHolder) view.getTag();
                dholder.bind(p);
                convertView = view;
            }
            break;
        case VIEW_TYPE_HEADER:

            if(view == null) {
                convertView = inflater.inflate(R.layout.widget_account_positions_rowheader, parent, false);
            }
            else {
                convertView = view;
            }
            ClickableSection cs = (ClickableSection) convertView.findViewById(R.id.headerclickablesection);
            cs.setClickable(false);
            cs.setForceShowCaret(false);
            cs.setFocusable(false);
            TextView accountName = (TextView) convertView.findViewById(R.id.account_positions_row_header_nameLabel);
            accountName.setText(title);

            break;
        }
        return convertView;
    }

    /**
     * Together with 1 for non-detailed rows, these are the only types getItemViewType returns, and
     * getView has a case for each.
     */
    public static final int VIEW_TYPE_HEADER = 2;
    public static final int VIEW_TYPE_ROW = 3;
    public static final int VIEW_TYPE_DETAIL = 4;
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return VIEW_TYPE_HEADER;
        }
        else if(detailed) {
            Position pos = getPositions().get(position-1);
            if(pos.isCashIndicator()) {
                return VIEW_TYPE_ROW;
            }
            return VIEW_TYPE_DETAIL;
        }
        return 1;
    }

    public static final int VIEW_TYPE_COUNT = 6;

    /**
     * Must be set before getView builds any DetailRowHolder, because that constructor calls
     * isDetailed. Rows also call it on every click.
     */
    private PositionListener listener;

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    /**
     * Builds and binds a full position row with quantity, value, day change and price columns, and
     * acts as the row's click callback.
     */
    public class DetailRowHolder implements View.OnClickListener
    {
        private Position position;

        ClickableSection rowView;
        TextView symbolLabel;
        TextView descriptionLabel;
        TextView quantityLabel;
        TextView valueLabel;
        TextView dayChangeLabel;
        TextView priceLabel;
        TextView priceDayChangeLabel;
        TextView subscriptLabel;
        /**
         * Captured from listener.isDetailed() once, when the holder is built. A recycled holder
         * keeps this value even if the listener later answers differently.
         */
        private boolean listenerGrouped;
        boolean detailed;


        public DetailRowHolder(ViewGroup parent, Position position, int pos, boolean detailed) {
            listenerGrouped = listener.isDetailed();
            this.detailed=detailed;
            rowView = (ClickableSection) inflater.inflate(R.layout.widget_account_positions_row, parent, false);
            // The tag lets getView recover this holder when the row is recycled.
            rowView.setTag(this);
            rowView.removeLeftPadding();
            symbolLabel = (TextView) rowView.findViewById(R.id.account_positions_row_symbolLabel);
            valueLabel = (TextView) rowView.findViewById(R.id.account_positions_row_value);
            descriptionLabel = (TextView) rowView.findViewById(R.id.account_positions_row_descriptionLabel);

            quantityLabel = (TextView) rowView.findViewById(R.id.account_positions_row_quantity);
            dayChangeLabel = (TextView) rowView.findViewById(R.id.account_positions_row_dayChange);
            priceLabel = (TextView) rowView.findViewById(R.id.account_positions_row_price);
            priceDayChangeLabel = (TextView) rowView.findViewById(R.id.account_positions_row_priceDayChange);

            subscriptLabel = (TextView) rowView.findViewById(R.id.account_positions_row_subscript);
            com.appdynamics.eumagent.runtime.r.a(rowView, this);
            bind(position);
        }

        public View getView() {
            return rowView;
        }

        /**
         * Redraws every label from the given position and stores it for onClick. The presence of
         * the price views chooses the wide layout; otherwise listenerGrouped chooses between value
         * figures and price figures.
         */
        public void bind(Position position) {
            String symbol = position.getSymbol();
            String description = position.getShortName();
            BigDecimal quantity = position.getQuantity();
            BigDecimal value = position.getMarketValue();
            BigDecimal dayChange = position.getMarketValueChange();
            BigDecimal dayChangePercent = position.getMarketValueChangePercent();
            BigDecimal price = position.getPrice();
            BigDecimal priceChange = position.getPriceChange();
            BigDecimal priceChangePercentage = position.getPriceChangePercent();
            boolean priceNotAvailable = position.getPriceNotAvailable();
            boolean priceChangeNotAvailable = position.isPriceChangeNotAvailable();
            this.position = position;
            if(symbol == null || symbol.length() == 0) {
                rowView.setClickable(false);
                symbolLabel.setVisibility(View.GONE);
            }
            else {
                symbolLabel.setVisibility(View.VISIBLE);
                symbolLabel.setText(symbol);
                rowView.setClickable(true);
            }

            // Quote eligibility alone decides clickability, replacing the symbol-based setting
            // just above.
            rowView.setClickable(position.isQuoteEligible());

            // Cash rows hide the description and show a fixed (1) subscript instead of footnotes.
            if(position.isCashIndicator()) {
                descriptionLabel.setVisibility(View.GONE);
                subscriptLabel.setVisibility(View.VISIBLE);
                subscriptLabel.setText("(1)");
            }
            else {
                descriptionLabel.setText(FormatUtils.nullToEmpty(description));
                // The shown text is read back, so a null or empty description hides the label
                // either way.
                if(descriptionLabel.getText().length() > 0) {
                    descriptionLabel.setVisibility(View.VISIBLE);
                }
                else {
                    descriptionLabel.setVisibility(View.GONE);
                }
                FootNote[] footnotes = position.getFootNotes();
                if(footnotes == null || footnotes.length == 0) {
                    subscriptLabel.setVisibility(View.GONE);
                }
                else {
                    subscriptLabel.setText(FormatUtils.wrapParens(footnotes[0].getNumber()));
                    subscriptLabel.setVisibility(View.VISIBLE);
                }
            }




            // Wide layout: when both price views exist, quantity, day change with percent, market
            // value, price and price change are all shown.
            if(priceLabel != null && priceDayChangeLabel != null)
            {
                quantityLabel.setVisibility(View.VISIBLE);
                quantityLabel.setText(FormatUtils.formatDecimal(quantity));

                dayChangeLabel.setVisibility(View.VISIBLE);
                TextFormatter.setRatioDescribed(dayChangeLabel, dayChange, dayChangePercent);

                valueLabel.setVisibility(View.VISIBLE);
                TextFormatter.setDecimalDisplay(valueLabel, value);

                priceLabel.setVisibility(View.VISIBLE);
                // A price marked not available shows the not-available text, which is also used as
                // the spoken description.
                if(priceNotAvailable)
                {
                    priceLabel.setText(FormatUtils.notAvailableText());
                    priceLabel.setContentDescription(FormatUtils.notAvailableText());
                }
                else
                {
                    TextFormatter.setDecimalDisplay(priceLabel, price);
                }
                priceDayChangeLabel.setVisibility(View.VISIBLE);
                if(priceChangeNotAvailable)
                {
                    priceDayChangeLabel.setText(FormatUtils.notAvailableText());
                }
                else
                {
                    // The price change in this column is shown without a percent.
                    TextFormatter.setRatioDescribed(priceDayChangeLabel, priceChange, null);
                }

                FootNote[] footnotes = position.getFootNotes();
                // The footnote marker beside the quantity repeats the first footnote number, or is
                // hidden when there are no footnotes.
                TextView footnoteLabel = (TextView) rowView.findViewById(R.id.account_positions_row_subscript_quantity);
                if(footnotes == null || footnotes.length == 0) {
                    footnoteLabel.setVisibility(View.GONE);
                }
                else {
                    footnoteLabel.setText(FormatUtils.wrapParens(footnotes[0].getNumber()));
                    footnoteLabel.setVisibility(View.VISIBLE);
                }
            }
            else
            {

                // Compact layout: the listener mode captured at construction chooses the figure
                // set for the value and day-change columns.
                if(!listenerGrouped)
                {
                    valueLabel.setVisibility(View.VISIBLE);
                    TextFormatter.setDecimalDisplay(valueLabel, value);

                    quantityLabel.setVisibility(View.VISIBLE);
                    quantityLabel.setText(FormatUtils.formatDecimal(quantity));

                    dayChangeLabel.setVisibility(View.VISIBLE);
                    TextFormatter.setRatioDescribed(dayChangeLabel, dayChange, dayChangePercent);
                }
                else
                {
                    // In grouped mode, quantity is blanked and the value and day-change columns
                    // are reused for price and for price change with percent. Either figure falls
                    // back to the not-available text when flagged.
                    quantityLabel.setText("");
                    valueLabel.setVisibility(View.VISIBLE);
                    if(priceNotAvailable)
                    {
                        valueLabel.setText(FormatUtils.notAvailableText());
                        valueLabel.setContentDescription(FormatUtils.notAvailableText());
                    }
                    else
                    {
                        TextFormatter.setDecimalDisplay(valueLabel, price);
                    }

                    dayChangeLabel.setVisibility(View.VISIBLE);
                    if(priceChangeNotAvailable)
                    {
                        dayChangeLabel.setText(FormatUtils.notAvailableText());
                    }
                    else
                    {
                        TextFormatter.setRatioDescribed(dayChangeLabel, priceChange, priceChangePercentage);
                    }
                }

            }

        }

        @Override
        public void onClick(View v) {
            List<Position> selectedPositions = listener.getSelectedPositions();
            String[] selected = new String[selectedPositions.size()];
            int i = 0;
            for(Position pos: selectedPositions)
            {
                selected[i] = pos.getSymbol();
                i++;
            }
            listener.onRowClick(position.getSymbol(), selected);
        }

    }

    /**
     * Compact row showing symbol, market value, a subscript and a placeholder price.
     * getItemViewType picks it only for cash positions in detailed mode.
     */
    public class PositionRowHolder implements View.OnClickListener {

        private Position position;
        boolean detailed;
        ClickableSection rowView;

        TextView symbolLabel;

        TextView valueLabel;
        TextView subscriptLabel;
        TextView priceLabel;

        /**
         * The row is tagged with this holder so getView can rebind it on reuse; pos is not needed
         * for binding.
         */
        public PositionRowHolder(ViewGroup parent, Position position, int pos, boolean detailed) {
            this.detailed=detailed;
            rowView = (ClickableSection) inflater.inflate(R.layout.widget_account_positions_row, parent, false);
            rowView.setTag(this);
            rowView.removeLeftPadding();
            rowView.removeRightPadding();
            symbolLabel = (TextView) rowView.findViewById(R.id.account_positions_row_symbolLabel);

            valueLabel = (TextView) rowView.findViewById(R.id.account_positions_row_value);
            subscriptLabel = (TextView) rowView.findViewById(R.id.account_positions_row_subscript);

            priceLabel = (TextView) rowView.findViewById(R.id.account_positions_row_price);


            com.appdynamics.eumagent.runtime.r.a(rowView, this);
            bind(position);
        }

        public View getView() {
            return rowView;
        }

        /**
         * Stores the position for onClick and redraws the symbol, clickability, subscript, market
         * value and placeholder price.
         */
        public void bind(Position position) {
            String symbol = position.getSymbol();

            BigDecimal value = position.getMarketValue();

            this.position = position;
            if(symbol == null || symbol.length() == 0) {
                rowView.setClickable(false);
                symbolLabel.setVisibility(View.GONE);
            }
            else {
                symbolLabel.setVisibility(View.VISIBLE);
                symbolLabel.setText(symbol);
                rowView.setClickable(true);
            }

            // As in the detail row, quote eligibility overrides the symbol-based clickability.
            rowView.setClickable(position.isQuoteEligible());

            if(position.isCashIndicator()) {
                subscriptLabel.setVisibility(View.VISIBLE);
                // Reads the cash subscript through the fragment's activity, so the fragment must
                // be attached; getActivity returns null once it is detached.
                subscriptLabel.setText(fragment.getActivity().getResources().getString(R.string.brkrPositions_Cash_subscript));
            }
            else
            {
                FootNote[] footnotes = position.getFootNotes();
                if(footnotes == null || footnotes.length == 0) {
                    subscriptLabel.setVisibility(View.GONE);
                }
                else {
                    subscriptLabel.setText(FormatUtils.wrapParens(footnotes[0].getNumber()));
                    subscriptLabel.setVisibility(View.VISIBLE);
                }
            }

            TextFormatter.setDecimalDisplay(valueLabel, value);
            subscriptLabel.setVisibility(View.VISIBLE);
            if(priceLabel != null) {
                // This row only ever shows a -- placeholder in the price column.
                priceLabel.setText("--");
            }

        }

        @Override
        public void onClick(View v) {
            List<Position> selectedPositions = listener.getSelectedPositions();
            String[] selected = new String[selectedPositions.size()];
            int i = 0;
            for(Position pos: selectedPositions)
            {
                selected[i] = pos.getSymbol();
                i++;
            }
            listener.onRowClick(position.getSymbol(), selected);

        }

    }
}
