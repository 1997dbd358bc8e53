/*
 * Renders one day of transactions as a list section. Position 0 is a header showing the day as a
 * long date, and each following position is a transaction row. The adapter creates a section per
 * day and fills it through addTransaction. getCount, getItem and getView all apply the same offset
 * of one for the header. Row is a view holder that binds a transaction's fields, hides those the
 * transaction lacks, and forwards taps to the activity's viewDetails.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.BrkrHistoryActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.ArrayList;
import java.util.Calendar;

import schwab.mobile.account.brkrhistoryservice.QuantityHolder;
import schwab.mobile.account.brkrhistoryservice.Transaction;
import schwab.mobile.common.CurrencyHolder;

public class BrkrHistoryListViewSection extends BaseListSection {
    private String text;
    private LayoutInflater inflater;
    private ArrayList<Transaction> content;
    private BrkrHistoryActivity activity;

    /**
     * The date is formatted once here, so the header text stays fixed after construction.
     */
    public BrkrHistoryListViewSection(BrkrHistoryActivity activity, LayoutInflater inflater, Calendar lastDate) {
        this.activity = activity;
        this.inflater = inflater;

        text = TextFormatter.formatAsLongDate(lastDate);

        content = new ArrayList<Transaction>();
    }

    String getText() {
        return text;
    }

    public ArrayList<Transaction> getContent() {
        return content;
    }

    @Override
    public int getCount() {
        // Example: three transactions give a count of four, the header plus three rows.
        return getContent().size() + getNonDataCount();
    }

    @Override
    public int getNonDataCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the header string. Position 2 returns content.get(1), the second
        // transaction.
        return position == 0 ? getText() : getContent().get(position - 1);
    }

    public void addTransaction(Transaction transaction) {
        content.add(transaction);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header view is inflated only when no recycled view is given, but its text is set on
        // every bind.
        if (position == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.widget_account_brkrhistory_header, parent, false);
            }

            TextView text = (TextView) convertView.findViewById(R.id.widget_row_header_text);
            text.setText(getText());
        }
        else {
            // Positions above zero are shifted down by one to skip the header.
            Transaction transaction = getContent().get(position - 1);

            if (convertView == null) {
                Row row = new Row(parent, transaction);
                convertView = row.getView();
            }
            else {
                // A recycled row is rebound through the Row holder stored in its tag. This relies
                // on getItemViewType keeping header views and transaction views apart.
                Row row = (Row) convertView.getTag();
                row.setTransaction(transaction);
            }
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Transaction rows use type 1 and the header uses the adapter's HEADER_VIEW_TYPE, so both
        // stay below the adapter's VIEW_TYPE_COUNT.
        return position == 0 ? BrkrHistoryListAdapter.HEADER_VIEW_TYPE : 1;
    }

    /**
     * View holder and click listener for one transaction row. The layout is tagged with the
     * holder, so recycled views skip the findViewById lookups.
     */
    public class Row implements View.OnClickListener {
        ClickableSection rowLayout;
        TextView textSymbol,
                 textDescription,
                 textType,
                 textTotalValue,
                 labelQuantity,
                 textQuantity,
                 labelPrice,
                 textPrice;
        
        /**
         * The transaction currently bound. It is replaced on every rebind, so a click always
         * reports the transaction the row is showing.
         */
        private Transaction transaction;

        public Row(ViewGroup parent, Transaction transaction) {
            rowLayout = (ClickableSection) inflater.inflate(R.layout.widget_account_brkrhistory_row, parent, false);
            rowLayout.setTag(this);
            this.textSymbol = (TextView) rowLayout.findViewById(R.id.account_transaction_text_symbol);
            this.textDescription = (TextView) rowLayout.findViewById(R.id.account_transaction_text_description);
            this.textType = (TextView) rowLayout.findViewById(R.id.account_transaction_text_type);
            this.textTotalValue = (TextView) rowLayout.findViewById(R.id.account_transaction_text_totalValue);
            this.labelQuantity = (TextView) rowLayout.findViewById(R.id.account_transaction_label_quantity);
            this.textQuantity = (TextView) rowLayout.findViewById(R.id.account_transaction_text_quantity);
            this.labelPrice = (TextView) rowLayout.findViewById(R.id.account_transaction_label_price);
            this.textPrice = (TextView) rowLayout.findViewById(R.id.account_transaction_text_price);
            
            rowLayout.setOnClickListener(this);
            
            setTransaction(transaction);
        }

        public View getView() {
            return rowLayout;
        }

        public void setTransaction(Transaction transaction) {
            this.transaction = transaction;

            rowLayout.setClickable(true);

            // pull out the symbol, quantity, price and amount because they determine what to show
            String symbol = transaction.getSymbol();
            QuantityHolder quantity = transaction.getQuantity();
            CurrencyHolder price = transaction.getPrice();
            CurrencyHolder amount = transaction.getTranAm();
            
            // Fresh params are built from the current ones on every bind. The BELOW rule set below
            // therefore matches this transaction, not the one a recycled row showed before.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(textType.getLayoutParams());
            
            // type text should go below description if symbol is missing
            if (symbol == null || symbol.length() == 0) {
                // A null symbol and an empty symbol both hide the symbol view and move the type
                // text under the description.
                textSymbol.setVisibility(View.GONE);
                lp.addRule(RelativeLayout.BELOW, textDescription.getId());                
                textType.setLayoutParams(lp);
            }
            else {
                textSymbol.setVisibility(View.VISIBLE);
                lp.addRule(RelativeLayout.BELOW, textSymbol.getId());                
                textType.setLayoutParams(lp);
                textSymbol.setText(symbol);
            }
            
            // if quantity is null, drop it and label
            if (quantity == null) {
                // Each hidden field is made visible again in the other branch, because a recycled
                // row may have hidden it for an earlier transaction.
                labelQuantity.setVisibility(View.GONE);
                textQuantity.setVisibility(View.GONE);
            }
            else {
                labelQuantity.setVisibility(View.VISIBLE);
                textQuantity.setVisibility(View.VISIBLE);
                textQuantity.setText(quantity.getValue().toString());
            }
            
            // if price is null, drop it and label
            if (price == null) {
                labelPrice.setVisibility(View.GONE);
                textPrice.setVisibility(View.GONE);
            }
            else {
                labelPrice.setVisibility(View.VISIBLE);
                textPrice.setVisibility(View.VISIBLE);
                textPrice.setText(TextFormatter.format(price));
            }
            // set the fields
            textDescription.setText(transaction.getShortDesc());
            textType.setText(transaction.getTranType());
            
            // only display total amount if it exists in the transaction feed
            if (amount == null) {
                // The total is hidden when the transaction has no amount. Quantity and price
                // follow the same rule above, while description and type are always set.
                textTotalValue.setVisibility(View.GONE);
            } else {
                textTotalValue.setVisibility(View.VISIBLE);
                textTotalValue.setText(TextFormatter.format(amount));
            }
        }

        public void onClick(View v) {
            activity.viewDetails(transaction);
        }
    }
}
