/*
 * Lists the bank transactions of one day. Position 0 is a header showing the date, formatted once
 * when the adapter is created, and each later position shows one transaction added through
 * addTransaction. getItem and getView shift positions by one, so position n maps to list index n -
 * 1. Each transaction row is wrapped in a TransactionRow holder stored as the view's tag, so
 * recycled views are rebound instead of inflated again. Binding picks withdrawal or deposit text
 * from the primary and secondary amounts and hides the type line and running balance for
 * first-source transactions.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.filter.TransactionView;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

public class BankTransactionsAdapter extends OffsetPositionMapper {

    private LayoutInflater inflater;
    /**
     * Starts empty and grows only through addTransaction; rows are shown in the order they were
     * added.
     */
    private ArrayList<TransactionView> transactions;
    private String dateLabel;

    public BankTransactionsAdapter(LayoutInflater inflater, Calendar transactionDate) {

        this.inflater = inflater;

        dateLabel = FormatUtils.formatLongDate(transactionDate);
        
        this.transactions = new ArrayList<TransactionView>();
    }

    String getDateLabel() {

        return this.dateLabel;
    }

    @Override
    public int getCount() {

        // getViewTypeCount returns 1 here, which counts the date header: three transactions give
        // four positions.
        return transactions.size() + this.getViewTypeCount();
    }

    @Override
    public int getViewTypeCount() {

        return 1;
    }

    @Override
    public Object getItem(int position) {

        // Example: position 2 returns transactions.get(1), while position 0 returns the date label
        // string.
        return position == 0 ? this.getDateLabel() : transactions.get(position - 1);
    }

	public void addTransaction(TransactionView transactionRecord) {
		transactions.add(transactionRecord);
	}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Position 0 is always the date header. Its text is set on every call, so recycled header
        // views show it too.
        if (position == 0) {

            if (convertView == null) {

                convertView = inflater.inflate(R.layout.widget_account_bank_txns_section_header,
                    parent, false);
            }

            ((TextView) convertView.findViewById(R.id.widget_row_header_text)).setText(this
                    .getDateLabel());
        }
        else {
            TransactionView tx = (TransactionView)getItem(position);
            if (convertView == null) {
		        TransactionRow txRow = new TransactionRow(parent, tx);
		        convertView = txRow.getView();
            } else {
            	// A recycled row carries the TransactionRow set as its tag in the constructor, and
            	// that holder is rebound to the transaction at this position.
            	TransactionRow txRow = (TransactionRow)convertView.getTag();
            	txRow.bind(tx);
            }
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {

        // 2 marks the header and 1 a transaction row, so the list recycles header views only for
        // the header.
        return position == 0 ? 2 : 1;
    }

    public class TransactionRow {

        private ViewGroup rowView;

        public TransactionRow(ViewGroup container, TransactionView _txn) {
            LayoutInflater inflater = BankTransactionsAdapter.this.inflater;
            rowView = (ViewGroup)inflater.inflate(
                R.layout.widget_account_bank_txn_details_row, container, false);

            rowView.setTag(this);
            rowView.setEnabled(false);

            r.a(rowView, (View.OnClickListener) null); // no click listener on the row

            bind(_txn); // bind the view to the txn
        }

        public View getView() {
            return rowView;
        }

        public void bind(TransactionView tx) {
            bindTransaction(tx);
        }

        public void bindTransaction(TransactionView txn) {
            TextView description = (TextView)rowView.findViewById(R.id.account_bank_txn_description_text);
            TextView type = (TextView)rowView.findViewById(R.id.account_bank_txn_type_text);
            TextView amtType = (TextView)rowView.findViewById(R.id.account_bank_txn_amount_type_lbl);
            TextView amtValue = (TextView)rowView.findViewById(R.id.account_bank_txn_amount_type_txt);
            TextView balValue = (TextView)rowView.findViewById(R.id.account_bank_txn_running_bal_txt);

            description.setText(txn.getTypeName());
            // First-source transactions hide the second text line and the running-balance section.
            // Other transactions show getDescription on that line.
            if (txn.isFirstSource()) {
            	type.setVisibility(View.GONE);
            } else {
                type.setVisibility(View.VISIBLE);
                type.setText(txn.getDescription());
            }

            View balSection = rowView.findViewById(R.id.account_bank_txn_running_bal_section);
            balSection.setVisibility(txn.isFirstSource() ? View.GONE : View.VISIBLE);

            BigDecimal amount = txn.getPrimaryAmount();
            BigDecimal amount2 = txn.getSecondaryAmount();

            // compareTo ignores scale, so 0.00 counts as zero. The primary amount is checked
            // first: for example, primary 0.00 with secondary 25.50 shows "Deposit:" with 25.50.
            if (amount != null && 0 != BigDecimal.ZERO.compareTo(amount)) {
                amtType.setVisibility(View.VISIBLE);
                amtType.setText("Withdrawal:");
                TextFormatter.setDecimalDisplay(amtValue, amount);
            } else if (amount2 != null && 0 != BigDecimal.ZERO.compareTo(amount2)) {
                amtType.setVisibility(View.VISIBLE);
                amtType.setText("Deposit:");
                TextFormatter.setDecimalDisplay(amtValue, amount2);
            }
            else {
            	// With both amounts null or zero, the label is hidden and the value text is
            	// cleared, so a recycled row shows no old amount.
            	amtType.setVisibility(View.GONE);
            	amtValue.setText(null);
            }
            // The balance is written even when its section is hidden for a first-source
            // transaction.
            TextFormatter.setDecimalDisplay(balValue, txn.getBalance());
        }
    }
}
