/*
 * Represents one date group in the deposit-status list. When its formatted date text is non-null,
 * the section starts with a header row showing that date, followed by one row per deposit status
 * in the order they were added. Positions coming from the adapter are shifted by one past the
 * header before content is indexed. Each data row's views are held in a Row, which is stored as
 * the row view's tag. This lets recycled views be refilled with setDepositStatus instead of being
 * inflated again.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.remotedeposit.RdcDepositStatusActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.widget.BaseListSection;

import java.util.ArrayList;
import java.util.Calendar;

import schwab.mobile.remotedeposit.remotedepositservice.AccountType;
import schwab.mobile.remotedeposit.remotedepositservice.DepositStatus;

/**
 * Class RdcDepositStatusListViewSection
 *
 * Used for populating Deposit Status List.
 *
 * This class supports showing timestamp and details of Deposit Status transaction, which includes the
 * amount requested for deposit, account name and its type of deposit selected
 */
public class RdcDepositStatusListViewSection extends BaseListSection {

    private final LayoutInflater inflater;

    private final RdcDepositStatusActivity activity;

    /**
     * Formatted long date for the header. When it is null, the section has no header row and
     * position 0 is the first deposit.
     */
    private final String text;

    private final ArrayList<DepositStatus> content;
    /**
     * Both status strings are compared ignoring case; any other status is treated as pending.
     */
    private static final String UNABLE_TO_PROCESS = "UNABLE TO PROCESS";
    private static final String DEPOSITED = "DEPOSITED";

    public RdcDepositStatusListViewSection(RdcDepositStatusActivity activity, LayoutInflater inflater, Calendar date) {
        this.activity = activity;
        this.inflater = inflater;

        this.text = TextFormatter.formatAsLongDate(date);

        this.content = new ArrayList<DepositStatus>();
    }

    /**
     * Gets the list of deposit status items.
     *
     * @return The list of deposit status items.
     */
    public ArrayList<DepositStatus> getContent() {
        return content;
    }

    @Override
    public int getCount() {
        // With a header and three deposits this gives 4.
        return content.size() + getNonDataCount();
    }

    @Override
    public int getNonDataCount() {
        return text == null ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        // With a header, position 3 returns the header-shifted content index 2.
        if (text != null) {
            if (position == 0) {
                return text;
            }

            position--;
        }

        return content.get(position);
    }

    public void addDepositStatus(DepositStatus depositStatus) {
        this.content.add(depositStatus);
    }


    @Override
    public int getItemViewType(int position) {
        // Header rows use view type 2 and data rows use 1. Because of this, a recycled convertView
        // passed in for position 0 is a header view.
        return position == 0 && text != null ? RdcDepositStatusListAdapter.HEADER_VIEW_TYPE
                : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (text != null) {
            if (position == 0) {
                View headerView;
                if (convertView == null) {
                    headerView = inflater.inflate(R.layout.widget_rdc_deposit_status_row_header,
                            parent, false);
                } else {
                    headerView = convertView;
                }

                TextView label = (TextView) headerView
                        .findViewById(R.id.widget_rdc_deposit_status_row_header_text_date);

                label.setText(text);

                return headerView;
            }

            position--;
        }

        DepositStatus status = content.get(position);

        Row row;

        // A new Row inflates its layout and tags it. A recycled view already carries its Row in
        // the tag and only needs to be refilled.
        if (convertView == null) {
            row = new Row(parent, status);
            convertView = row.getView();
        } else {
            row = (Row) convertView.getTag();
            row.setDepositStatus(status);
        }

        return convertView;
    }

    public class Row {

        TextView textStatus;

        TextView labelAmount;

        TextView textAmount;

        TextView textAccountNumber;

        TextView textTimeStamp;
        TextView textConfirmation;

        View rowLayout;

        View contactUs;
        View confirmation;

        private DepositStatus depositStatus;

        public Row(ViewGroup parent, DepositStatus depositStatus) {
            rowLayout = inflater.inflate(R.layout.widget_rdc_deposit_status_row, parent, false);
            rowLayout.setTag(this);

            textStatus = (TextView) rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_text_status);
            labelAmount = (TextView) rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_label_amount);
            textAmount = (TextView) rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_text_amount);
            textAccountNumber = (TextView) rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_account_text_name);
            textTimeStamp = (TextView) rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_timestamp_text_id);
            textConfirmation = (TextView) rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_confirmation_text_name);
            contactUs = rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_contactUs_label);
            confirmation = rowLayout.findViewById(R.id.widget_rdc_deposit_status_row_section_confirmation);
            setDepositStatus(depositStatus);
        }

        public View getView() {
            return rowLayout;
        }

        /**
         * Sets the deposit status internally.
         *
         * @param depositStatus The deposit status item.
         */
        public void setDepositStatus(DepositStatus depositStatus) {
            this.depositStatus = depositStatus;
            Resources r = textStatus.getResources();

            // The status must not be null, because equalsIgnoreCase is called on it. The
            // contact-us label is shown only for the unable-to-process status.
            String itemStatus = depositStatus.getItemStatus();
            textStatus.setText(itemStatus);
            if (itemStatus.equalsIgnoreCase(UNABLE_TO_PROCESS)) {
                contactUs.setVisibility(View.VISIBLE);
                textStatus.setTextColor(r.getColorStateList(R.color.rdc_deposit_status_text_declined));
            } else if (itemStatus.equalsIgnoreCase(DEPOSITED)) {
                contactUs.setVisibility(View.GONE);
                textStatus.setTextColor(r.getColorStateList(R.color.rdc_deposit_status_text_deposited));
            } else {
                contactUs.setVisibility(View.GONE);
                textStatus.setTextColor(r.getColorStateList(R.color.rdc_deposit_status_text_pending));
            }

            // The amount is prefixed with "$" as the service supplies it, with no further number
            // formatting.
            textAmount.setText("$" + depositStatus.getAmount());

            textTimeStamp.setText(TextFormatter.formatAsTimeWithTimeZone(depositStatus.getInsertTimeDateTime()));
            textAccountNumber.setText((TextFormatter.formatAccountId(depositStatus.getAccountId(),toAccountTypeEnum(depositStatus.getAccountType()))));
            textConfirmation.setText(depositStatus.getIrn());
        }

        /**
         * Maps Bank to 2 and every other account type to 3, matching the mode numbers used by the
         * activity and the selector. A null account type would throw here.
         */
        private int toAccountTypeEnum(AccountType accountType) {
            int result = 3;
            if(accountType.equals(AccountType.Bank)) {
                result = 2;
            }
            return result;
        }
    }
}
