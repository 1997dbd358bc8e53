/*
 * Builds the rows for one section of brokerage positions: a header row, then one row per Position
 * added through addPosition, in the order added. getItemViewType sorts each index into header,
 * plain row, or, in a section built as cash, a cash or non-cash row. getView then inflates the
 * matching holder (Row or CashRow), or gets it back from a recycled view's tag. Both holders read
 * the activity's isShowPrice on every bind, and the header button calls activity.toggleView, so a
 * rebind shows the rows in the mode now in force. Tapping a row sends its symbol, with the symbols
 * of the activity's whole position list, to viewQuoteSummary.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.BrkrPositionsActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import schwab.mobile.account.positionsservice.FootNote;
import schwab.mobile.account.positionsservice.Position;

public class BrkrPositionsListViewSection extends BaseListSection
{
    private LayoutInflater inflater;
    /**
     * Data rows in insertion order; content index i sits at adapter position i + 1 because
     * position 0 is the header.
     */
    private ArrayList<Position> content;
    /**
     * Header title, which is also what getItem returns for position 0.
     */
    private String text;
    private BrkrPositionsActivity activity;
    /**
     * When true, each data row picks CashRow or Row by its Position's cash indicator; when false,
     * every data row uses Row.
     */
    private boolean isCash;

    public BrkrPositionsListViewSection(LayoutInflater inf, BrkrPositionsActivity activity, String text, boolean isCash)
    {
        this.inflater = inf;
        this.text = text;
        this.activity = activity;
        this.isCash = isCash;
        this.content = new ArrayList<Position>();
    }

    public ArrayList<Position> getContent()
    {
        return content;
    }

    @Override
    public int getCount()
    {
        // The header adds one to the count, so an empty section still reports 1 and shows its
        // header alone.
        return getContent().size() + getNonDataCount();
    }

    @Override
    public int getNonDataCount()
    {
        return 1; // only the header is not data
    }

    @Override
    public Object getItem(int position)
    {
        // Position 0 yields the header String and any other position yields the Position at index
        // position - 1, so getItem(3) returns the third Position added.
        return ((position == 0) ? getText() : getContent().get(position - 1));
    }

    String getText()
    {
        return text;
    }

    /**
     * Appends to the end, so rows appear in the order positions are added.
     */
    public void addPosition(Position position)
    {
        content.add(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = null;
        // getItemViewType only returns 1 to 4, and each of these has a case below that sets v.
        switch (getItemViewType(position))
        {
        case 2: // header
            // A recycled header view is reused; a fresh one is inflated only when convertView is
            // null.
            if (convertView == null)
            {
                v = inflater.inflate(R.layout.widget_account_positions_rowheader, parent, false);
                convertView = v;
            }
            TextView header = (TextView) convertView.findViewById(R.id.account_positions_row_header_nameLabel);
            // The title and button text are written on every call because a recycled header may
            // still hold an earlier bind's state.
            header.setText(this.text);

            Button btnViewDetails = (Button) convertView.findViewById(R.id.account_positions_viewSwitcher);
            // The header layout may lack the switch button, and then the button setup is skipped.
            if (btnViewDetails != null)
            {
                btnViewDetails.setVisibility(View.VISIBLE);
                // The label follows isShowPrice: the quantity column caption when it is false, the
                // price column caption when it is true.
                if (!activity.isShowPrice())
                    btnViewDetails.setText(R.string.account_positions_quantity_columnHeader);
                else
                    btnViewDetails.setText(R.string.account_positions_price_columnHeader);

                // A new listener is set on each bind. It calls toggleView on the activity, whose
                // isShowPrice the rows read again the next time they are bound.
                btnViewDetails.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        activity.toggleView();
                    }
                });
            }
            v = convertView;
            break;

        case 1: // regular row
        case 4: // non-cash row in a cash section
            // Data indexes sit one past the header: adapter position 1 is content index 0.
            Position position2 = getContent().get(position - 1);
            if (convertView == null)
            {
                // The Row constructor inflates the row layout, stores itself as the view's tag and
                // binds position2.
                Row row = new Row(parent, position2, position - 1, isCash);
                v = row.getView();
            }
            else
            {
                // The tag cast relies on convertView having been built for this same view type, so
                // that it carries a Row.
                Row row = (Row) convertView.getTag();
                row.setPosition(position2);
                v = convertView;
            }
            break;

        case 3: // cash row
            Position position3 = getContent().get(position - 1);
            if (convertView == null)
            {
                // Type 3 uses the separate cash row layout and its CashRow holder.
                CashRow row = new CashRow(parent, position3, position - 1, isCash);
                v = row.getView();
            }
            else
            {
                CashRow row = (CashRow) convertView.getTag();
                row.setPosition(position3);
                v = convertView;
            }
            break;

        }
        return v;
    }

    @Override
    public int getItemViewType(int position)
    {
        // -1 is only a starting value, and each branch below overwrites it.
        int retValue = -1;
        if (position == 0)
        {
            retValue = 2;
        }
        else
        {
            if (isCash == false)
            {
                retValue = 1;
            }
            else
            {
                // The Position is read only in a cash section: isCashInd true gives 3 (CashRow)
                // and false gives 4 (Row). For example, a cash section holding [cash, stock] gives
                // types 3 and 4 at positions 1 and 2.
                Position pos = getContent().get(position - 1);
                if (pos.isCashInd() == true)
                {
                    retValue = 3;
                }
                else
                {
                    retValue = 4;
                }
            }
        }
        return retValue;
    }

    /**
     * Holder for one standard row layout: it keeps the looked-up TextViews so that a recycled view
     * can be rebound through setPosition without finding them again.
     */
    public class Row implements View.OnClickListener
    {
        ClickableSection rowLayout;
        TextView tvSymbol;
        TextView tvValue;
        TextView tvDescription;
        TextView tvQuantity;
        TextView tvDayChange;
        TextView tvPrice;
        TextView tvPriceDayChange;
        TextView tvSubscript;

        /**
         * The Position last bound; onClick reads its symbol.
         */
        private Position position;
        boolean isCash;
        /**
         * Read again on each bind in setPosition, so a reused row follows the activity's current
         * mode.
         */
        private boolean isShowPrice = activity.isShowPrice();

        public View getView()
        {
            return rowLayout;
        }

        /**
         * The holder is set as the view's tag before binding, so getView can recover it from a
         * recycled convertView.
         */
        public Row(ViewGroup parent, Position position, int rowIdx, boolean cashOnly)
        {
            isCash = cashOnly;
            rowLayout = (ClickableSection) inflater.inflate(R.layout.widget_account_positions_row, parent, false);
            rowLayout.setTag(this);
            rowLayout.removeCaretLeftPadding();

            tvSymbol = (TextView) rowLayout.findViewById(R.id.account_positions_row_symbolLabel);
            tvValue = (TextView) rowLayout.findViewById(R.id.account_positions_row_value);
            tvDescription = (TextView) rowLayout.findViewById(R.id.account_positions_row_descriptionLabel);
            tvQuantity = (TextView) rowLayout.findViewById(R.id.account_positions_row_quantity);
            tvDayChange = (TextView) rowLayout.findViewById(R.id.account_positions_row_dayChange);
            tvPrice = (TextView) rowLayout.findViewById(R.id.account_positions_row_price);
            tvPriceDayChange = (TextView) rowLayout.findViewById(R.id.account_positions_row_priceDayChange);
            tvSubscript = (TextView) rowLayout.findViewById(R.id.account_positions_row_subscript);

            rowLayout.setOnClickListener(this);
            setPosition(position);

        }

        /**
         * Rebinds the views from pPosition, setting visibility along with text, since a recycled
         * view may still show the previous Position's state.
         */
        public void setPosition(Position pPosition)
        {
            String symbol = pPosition.getSymbol();
            String desc = pPosition.getShortNm();
            BigDecimal quantity = pPosition.getQuantity();
            BigDecimal value = pPosition.getMktValue();
            BigDecimal dayChgValue = pPosition.getMktValueChg();
            BigDecimal dayChgPercent = pPosition.getMktValueChgPct();
            BigDecimal price = pPosition.getPrice();
            BigDecimal priceDayChgValue = pPosition.getPriceChg();
            BigDecimal priceDayChgPct = pPosition.getPriceChgPct();
            boolean isPriceNA = pPosition.isPriceNa();
            boolean isPriceChgNA = pPosition.isPriceChgNa();
            position = pPosition;
            // The mode is sampled at bind time, so a toggle changes this row only when it is bound
            // again.
            isShowPrice = activity.isShowPrice();

            if (symbol != null && symbol.length() != 0)
            {
                tvSymbol.setVisibility(View.VISIBLE);
                tvSymbol.setText(symbol);
                rowLayout.setClickable(true);
            }
            else
            {
                rowLayout.setClickable(false);
                tvSymbol.setVisibility(View.GONE);
            }

            // This call comes after the symbol check, so quote eligibility alone decides whether
            // the row takes clicks; the check above settles only tvSymbol's visibility.
            rowLayout.setClickable(pPosition.isQuoteElig());

            // Non-cash rows show the formatted short name and their first footnote; cash rows hide
            // the description and show a fixed (1) marker.
            if (pPosition.isCashInd() == false)
            {
                tvDescription.setText(TextFormatter.formatString(desc));
                // Visibility is judged on the formatted text, so a name that formats to nothing
                // collapses the description line.
                if (tvDescription.getText().length() > 0)
                    tvDescription.setVisibility(View.VISIBLE);
                else
                    tvDescription.setVisibility(View.GONE);

                // set the footnote
                if (pPosition.getFootNotes() != null && pPosition.getFootNotes().length != 0)
                {
                    FootNote[] footnotes = pPosition.getFootNotes();
                    // Only the first footnote's number is shown, even when several are attached.
                    tvSubscript.setText(TextFormatter.formatSubscript(footnotes[0].getFootNoteNumber()));
                    tvSubscript.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE, unlike GONE, keeps the subscript's space in the layout.
                    tvSubscript.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                // if it's a cash row
                tvDescription.setVisibility(View.GONE);

                // placing a '(1)' subscript for cash positions
                tvSubscript.setVisibility(View.VISIBLE);
                tvSubscript.setText("(1)");
            }

            // When the inflated layout has both price views, every column is filled at once and
            // isShowPrice is not read; otherwise the mode decides which figures go in the value
            // and day-change columns.
            if (tvPrice != null && tvPriceDayChange != null)
            {
                tvQuantity.setVisibility(View.VISIBLE);
                tvQuantity.setText(TextFormatter.formatAsQuantity(quantity));

                tvDayChange.setVisibility(View.VISIBLE);
                AndroidTextFormatter.formatTextViewDayChange(tvDayChange, dayChgValue, dayChgPercent);

                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(TextFormatter.formatAsCurrency(value));

                tvPrice.setVisibility(View.VISIBLE);
                // isPriceNA is checked before price, so an unavailable price shows the NA string
                // whatever price holds.
                if (isPriceNA)
                    tvPrice.setText(TextFormatter.getNAString());
                else
                    tvPrice.setText(TextFormatter.formatAsCurrency(price));

                tvPriceDayChange.setVisibility(View.VISIBLE);

                if (isPriceChgNA)
                    tvPriceDayChange.setText(TextFormatter.getNAString());
                else
                    AndroidTextFormatter.formatTextViewDayChange(tvPriceDayChange, priceDayChgValue, priceDayChgPct);

                // Looked up on each bind rather than kept in a field, and used only in this
                // all-columns branch.
                TextView tvSubscriptQuantity = (TextView) rowLayout.findViewById(R.id.account_positions_row_subscript_quantity);

                // set the footnote
                if (pPosition.getFootNotes() != null && pPosition.getFootNotes().length != 0)
                {
                    FootNote[] footnotes = pPosition.getFootNotes();
                    tvSubscriptQuantity.setText(TextFormatter.formatSubscript(footnotes[0].getFootNoteNumber()));
                    tvSubscriptQuantity.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvSubscriptQuantity.setVisibility(View.INVISIBLE);
                }
            }
            else if (isShowPrice == false)
            { // "Total Value" mode
                // Value mode shows market value, quantity and the market value change in their own
                // columns.
                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(TextFormatter.formatAsCurrency(value));

                tvQuantity.setVisibility(View.VISIBLE);
                tvQuantity.setText(TextFormatter.formatAsQuantity(quantity));

                tvDayChange.setVisibility(View.VISIBLE);
                AndroidTextFormatter.formatTextViewDayChange(tvDayChange, dayChgValue, dayChgPercent);
            }
            else
            { // "Price" mode
                // Price mode blanks quantity and puts price and price change in the value and
                // day-change columns. For example, with isPriceNA false and isPriceChgNA true,
                // tvValue shows the formatted price and tvDayChange shows the NA string.
                tvQuantity.setText("");
                tvValue.setVisibility(View.VISIBLE);

                if (isPriceNA)
                    tvValue.setText(TextFormatter.getNAString());
                else
                    tvValue.setText(TextFormatter.formatAsCurrency(price));

                tvDayChange.setVisibility(View.VISIBLE);
                if (isPriceChgNA)
                    tvDayChange.setText(TextFormatter.getNAString());
                else
                    AndroidTextFormatter.formatTextViewDayChange(tvDayChange, priceDayChgValue, priceDayChgPct);
            }
        }

        @Override
        public void onClick(View v)
        {
            // Collects the symbols of the activity's whole position list in its order, not just
            // this section's rows; an entry is null where a Position has no symbol.
            List<Position> positionList = activity.getPositionList();
            String[] symbolList = new String[positionList.size()];
            int i = 0;
            for (Position position : positionList)
            {
                symbolList[i] = position.getSymbol();
                i++;
            }

            // The tapped row's own symbol is passed along with the full list.
            activity.viewQuoteSummary(position.getSymbol(), symbolList);
        }

    }

    /**
     * Holder for the cash row layout; it binds symbol, value, subscript and an optional price
     * view, and shows -- where a price would go.
     */
    public class CashRow implements View.OnClickListener
    {
        ClickableSection rowLayout;
        TextView tvSymbol;
        TextView tvValue;
        TextView tvSubscript;
        TextView tvPrice;

        /**
         * The Position last bound; onClick reads its symbol.
         */
        private Position position;
        boolean isCash;
        /**
         * Read again on each bind, as in Row; rebinding picks up the current mode.
         */
        private boolean isShowPrice = activity.isShowPrice();

        public CashRow(ViewGroup parent, Position position, int rowIdx, boolean cashOnly)
        {
            isCash = cashOnly;
            rowLayout = (ClickableSection) inflater.inflate(R.layout.widget_account_positions_cashrow, parent, false);
            rowLayout.setTag(this);
            rowLayout.removeCaretLeftPadding();

            tvSymbol = (TextView) rowLayout.findViewById(R.id.account_positions_row_symbolLabel);
            tvValue = (TextView) rowLayout.findViewById(R.id.account_positions_row_value);
            tvSubscript = (TextView) rowLayout.findViewById(R.id.account_positions_row_subscript);
            tvPrice = (TextView) rowLayout.findViewById(R.id.account_positions_row_price);

            rowLayout.setOnClickListener(this);
            setPosition(position);

        }

        public View getView()
        {
            return rowLayout;
        }

        public void setPosition(Position pPosition)
        {
            String symbol = pPosition.getSymbol();
            BigDecimal value = pPosition.getMktValue();
            position = pPosition;
            // The mode is sampled on each bind, as in Row.
            isShowPrice = activity.isShowPrice();

            if (symbol != null && symbol.length() != 0)
            {
                tvSymbol.setVisibility(View.VISIBLE);
                tvSymbol.setText(symbol);
                rowLayout.setClickable(true);
            }
            else
            {
                rowLayout.setClickable(false);
                tvSymbol.setVisibility(View.GONE);
            }

            // As in Row, quote eligibility has the final say on clickability.
            rowLayout.setClickable(pPosition.isQuoteElig());

            if (pPosition.isCashInd() == false)
            {
                // set the footnote
                if (pPosition.getFootNotes() != null && pPosition.getFootNotes().length != 0)
                {
                    FootNote[] footnotes = pPosition.getFootNotes();
                    tvSubscript.setText(TextFormatter.formatSubscript(footnotes[0].getFootNoteNumber()));
                    tvSubscript.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvSubscript.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                // placing a '(1)' subscript for cash positions
                tvSubscript.setVisibility(View.VISIBLE);
                tvSubscript.setText("(1)");
            }

            // These calls override the subscript visibility set above. With no price view, value
            // mode shows the market value with its subscript, and price mode shows -- and hides
            // the subscript. With a price view, value and subscript are shown and the price column
            // gets --.
            if (tvPrice == null)
            {
                // "Total Value" mode
                if (isShowPrice == false)
                {
                    tvValue.setText(TextFormatter.formatAsCurrency(value));
                    tvSubscript.setVisibility(View.VISIBLE);
                }
                else
                { // "Price" mode
                    tvValue.setText("--");
                    tvSubscript.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                tvValue.setText(TextFormatter.formatAsCurrency(value));
                tvSubscript.setVisibility(View.VISIBLE);
                tvPrice.setText("--");
            }
        }

        @Override
        public void onClick(View v)
        {
            // Same symbol collection as Row.onClick: every symbol from the activity's list, with
            // this row's symbol sent first.
            List<Position> positionList = activity.getPositionList();
            String[] symbolList = new String[positionList.size()];
            int i = 0;
            for (Position position : positionList)
            {
                symbolList[i] = position.getSymbol();
                i++;
            }

            activity.viewQuoteSummary(position.getSymbol(), symbolList);
        }

    }
}
