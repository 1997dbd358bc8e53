package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.history.AmountValue;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.transactions.Transaction;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapts a list of transactions that all occurred on the same date for use in
 * the transaction history view.
 *
 */
public class DatedTransactionAdapter extends OffsetPositionMapper  {

    /**
     * Only GRANTS makes transaction rows clickable and enabled. Every other mode, including null,
     * leaves them inert.
     */
    private TranTypeFilter accountMode;

    /**
     * The formatted text for the date that all the transactions in this table
     * refer to.
     */
    private String headerDate;

    /**
     * Transactions for the date. Must be specifically for the date and not any other date.
     */
    private ArrayList<Transaction> transactions;

    private LayoutInflater inflater;

    private TransactionClickListener clickListener;


    public DatedTransactionAdapter(Activity activity, LayoutInflater inflater, Calendar date, TranTypeFilter accountMode) {
        this.inflater = inflater;
         this.accountMode = accountMode;
        // Formatted once, and the Calendar is not kept.
        this.headerDate = FormatUtils.formatLongDate(date);
        this.transactions = new ArrayList<>();
    }

    String getHeaderDate() {
        return headerDate;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    @Override
    public int getCount() {
        // getViewTypeCount() returns 1, so this adds the header slot: 3 transactions give a count
        // of 4. Changing that method also shifts this count.
        return transactions.size() + getViewTypeCount();
    }

    @Override
    public int getViewTypeCount() {
        // The single header row
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Items 1.. are transaction items
        if (position == 0)
            return getHeaderDate();
        else
            return getTransactions().get(position - 1);
    }

    /**
     * Adds a transaction to the next allowable slot in the adapter's list of transactions (assume the header is in position 0, and the
     * transactions start at position 1).
     */
    public void addTransaction (Transaction transaction) {
        // No date check is made. TransactionListAdapter2 starts a new adapter whenever daysBetween
        // is non-zero, so each instance gets one day's trades.
        transactions.add(transaction);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Position 0 is the header view
        if (position == 0) {

            // A recycled header already contains the text view, so inflation happens only when
            // convertView is null.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.widget_account_brkrhistory_header, parent, false);

            }
            TextView headerView = (TextView) convertView
                    .findViewById(R.id.widget_row_header_text);
            headerView.setText(getHeaderDate());

        } else

            // Position 1 and above is a transaction row
        {
            // Offset by one for the header, so position 1 is the first transaction.
            Transaction transaction = getTransactions().get(position - 1);
            // The reuse branch casts the tag to TransactionRowHolder. This relies on
            // getItemViewType keeping header and row views apart.
            if(convertView == null) {
                // new view
                convertView = (new TransactionRowHolder(parent, transaction)).getView();
            } else {
                // reuse existing view
                ((TransactionRowHolder)convertView.getTag()).bind(transaction);
            }

            // Applied after binding on every call, because a recycled row keeps its previous
            // setting. Both flags follow accountMode == GRANTS.
            convertView.setClickable(accountMode == TranTypeFilter.GRANTS);
            convertView.setEnabled(accountMode == TranTypeFilter.GRANTS);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // 2 is the header row type, 1 the transaction row type
        if (position == 0)
            return 2;
        else
            return 1;
    }

    /**
     * Encapsulates the view for a transaction history row, and handles binding to
     * a particular transaction.
     *
     */
    public class TransactionRowHolder implements View.OnClickListener {

        /** The Symbol value */
        TextView symbolView;

        /** The Description value */
        TextView descriptionView;

        /** The Transaction Type value */
        TextView typeView;

        /** The Total Value */
        TextView totalValueView;

        /** The Quantity label */
        TextView quantityLabel;

        /**
         * The Quantity value
         */
        TextView quantityView;

        /** The Price label  */
        TextView priceLabel;

        /** The Price value */
        TextView priceView;

        /** This view */
        ClickableSection rowView;

        /**
         * The underlying transaction object
         */
        private Transaction transaction;

        /**
         * Inflates one row and stores this holder as its tag for rebinding on reuse.
         */
        public TransactionRowHolder(ViewGroup parent, Transaction transaction) {
            rowView = (ClickableSection) inflater.inflate(
                    R.layout.widget_account_brkrhistory_row, parent, false);
            rowView.setTag(this);

            symbolView = (TextView) rowView.findViewById(R.id.account_transaction_text_symbol);
            descriptionView = (TextView) rowView.findViewById(R.id.account_transaction_text_description);
            typeView = (TextView) rowView.findViewById(R.id.account_transaction_text_type);

            totalValueView = (TextView) rowView.findViewById(R.id.account_transaction_text_totalValue);
            quantityLabel = (TextView) rowView.findViewById(R.id.account_transaction_label_quantity);
            quantityView = (TextView) rowView.findViewById(R.id.account_transaction_text_quantity);
            priceLabel = (TextView) rowView.findViewById(R.id.account_transaction_label_price);
            priceView = (TextView) rowView.findViewById(R.id.account_transaction_text_price);

            /** Set ourselves as the listener to the row */
            rowView.setOnClickListener(this);

            // setOnClickListener also makes the row clickable. getView then overrides that
            // according to accountMode.
            bind(transaction);
        }

        public View getView() {
            return rowView;
        }

        /**
         * Every field is reset on each call because a reused row may still show an earlier
         * transaction.
         */
        public void bind(Transaction transaction) {
            this.transaction = transaction;

            TextView symbolView = this.symbolView;
            TextView descriptionView = this.descriptionView;
            TextView typeView = this.typeView;

            String symbol = transaction.getSymbol();
            AmountValue quantity = transaction.getQuantity();
            Amount price = transaction.getPrice();
            Amount totalValue = transaction.getAmount();

            // Hide and show the symbol
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(typeView.getLayoutParams());
            // Fresh layout params are built each time so the type line sits below the symbol, or
            // below the description when the symbol is null or empty.
            if (symbol == null || symbol.length() == 0) {
                symbolView.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.BELOW, descriptionView.getId());
                typeView.setLayoutParams(layoutParams);
            } else {
                symbolView.setVisibility(View.VISIBLE);
                layoutParams.addRule(RelativeLayout.BELOW, symbolView.getId());
                typeView.setLayoutParams(layoutParams);
                symbolView.setText(symbol);
            }

            // Show or hide the quantity
            if (quantity == null) {
                quantityLabel.setVisibility(View.GONE);
                quantityView.setVisibility(View.GONE);
            } else {
                quantityLabel.setVisibility(View.VISIBLE);
                quantityView.setVisibility(View.VISIBLE);

                // The quantity is shown through plain toString. Price and total go through
                // setAmountDisplay.
                quantityView.setText(quantity.getValue().toString());
            }

            // Show or hide the price
            if (price == null) {
                priceLabel.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
            } else {
                priceLabel.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.VISIBLE);

                TextFormatter.setAmountDisplay(priceView, price);
            }

            // Description
            descriptionView.setText(transaction.getShortDescription());

            // Type
            typeView.setText(transaction.getType());

            // Total value.
            if (totalValue == null) {
                totalValueView.setVisibility(View.GONE);
            } else {
                totalValueView.setVisibility(View.VISIBLE);
                TextFormatter.setAmountDisplay(totalValueView, totalValue);
            }

        }

        @Override
        public void onClick(View v) {
            // Fires only when the row is enabled, which getView allows only in GRANTS mode.
            // setClickListener must have been called first; TransactionListAdapter2 calls it right
            // after construction.
            clickListener.onTransactionClick(transaction);
        }

    }

    /**
     * Transaction handler to react to transaction events.
     */
    public interface TransactionClickListener {

        /**
         * When the given transaction is clicked, call this handler.
         */
        public void onTransactionClick(Transaction transaction);

    }

    public void setClickListener(TransactionClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
