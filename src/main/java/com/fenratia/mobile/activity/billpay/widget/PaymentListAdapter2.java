/*
 * Renders a list of bill payments, optionally preceded by one date header row. Each payment row
 * shows the amount or cancelled status, the source account, the payee name with its details, and
 * the frequency. The constructor decides whether the header exists, from whether a date is given,
 * and records the total count used to hide the last row's divider; payments are then added one at
 * a time with addPayment. getCount, getItem, getView and getItemViewType share one offset rule:
 * with a header, list position 0 is the header and position n is payment n - 1. Row clicks go to
 * the owning BillPayFragment.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.BillPayFormatter;
import com.fenratia.mobile.activity.billpay.BillPayFragment;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter for allowing for rendering of PaymentRow's.
 */
public class PaymentListAdapter2 extends OffsetPositionMapper {

    /**
     * Receives row clicks through PaymentRowHolder.onClick.
     */
    private BillPayFragment fragment;

    private LayoutInflater inflater;

    /**
     * Formatted once in the constructor; null means there is no header row and no position offset.
     */
    private String headerDate;

    /**
     * Starts empty and is filled only through addPayment; getPayments returns this same list.
     */
    private ArrayList<BillPayment> payments;

    /**
     * Number of payments; the row at {@code lastIndex - 1} hides its divider.
     */
    private int lastIndex;


    public PaymentListAdapter2(
        BillPayFragment fragment, LayoutInflater inflater, Calendar date,
            Integer totalCount) {
        this.fragment = fragment;
        this.inflater = inflater;
        // A null date leaves headerDate null, which turns off the header row everywhere.
        this.headerDate = date == null ? null : FormatUtils
                .formatLongDate(date);
        this.payments = new ArrayList<BillPayment>();
        // totalCount is unboxed here, so it must not be null; it is kept independently of how many
        // payments are actually added.
        this.lastIndex = totalCount;
    }

    String getHeaderDate() {
        return headerDate;
    }

    public ArrayList<BillPayment> getPayments() {
        return payments;
    }

    @Override
    public int getCount() {
        // One extra row when a header exists; 4 payments with a date give 5 rows.
        return payments.size() + getHeaderCount();
    }

    public int getHeaderCount() {
        return headerDate == null ? 0 : 1;
    }

    /**
     * get item.
     */
    @Override
    public Object getItem(int position) {
        // With a header, position 0 returns the formatted date string and position 3 returns
        // payment 2.
        if (headerDate != null) {
            if (position == 0) {
                return getHeaderDate();
            } else {
                position--;
            }
        }

        return getPayments().get(position);
    }

    public void addPayment(BillPayment payment) {
        payments.add(payment);
    }

    /**
     * get the view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            // payment row
            case 1:
                // Shifts from list position to payment index, so list position 1 under a header
                // shows payment 0.
                if (headerDate != null) {
                    position--;
                }

                BillPayment payment = getPayments().get(position);
                // A new holder is built only when there is no view to reuse; otherwise the tagged
                // holder is rebound to this payment.
                if (convertView == null) {
                    convertView = new PaymentRowHolder(parent, payment)
                            .getRootView();
                } else {
                    PaymentRowHolder holder = (PaymentRowHolder) convertView
                            .getTag();
                    holder.bind(payment);
                }

                // Compares the payment index, not the list position. With totalCount 4 and a
                // header, payment 3 at list position 4 hides its divider. Both branches set
                // visibility because a recycled view may carry the other state.
                if (position == lastIndex - 1) {
                    if (convertView != null
                            && convertView.findViewById(R.id.status_divider) != null) {
                        convertView.findViewById(R.id.status_divider)
                        .setVisibility(View.GONE);
                    }
                } else {
                    convertView.findViewById(R.id.status_divider).setVisibility(
                            View.VISIBLE);
                }
                return convertView;

            // date header row
            case 3:
                // The header layout is inflated only when there is no view to reuse; its text is
                // reset on every call.
                if (convertView == null) {
                    convertView = inflater.inflate(
                            R.layout.widget_billpay_status_row_header, parent,
                            false);
                }
                TextView dateState = (TextView) convertView.findViewById(
                        R.id.widget_billpay_status_row_header_text_date);
                dateState.setText(getHeaderDate());
                return convertView;

            // Reached only if getItemViewType returns something other than 1 or 3, which the
            // method below never does.
            default:
                throw new ArrayIndexOutOfBoundsException(position);
        }
    }

    /**
     * Item view type: 3 for the date header row, 1 for a payment row.
     */
    @Override
    public int getItemViewType(int position) {
        // The header type applies only at position 0 and only when a date was given; every other
        // position is a payment row.
        if (position == 0 && headerDate != null) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * PaymentRowHolder class.
     */
    public class PaymentRowHolder implements View.OnClickListener {
        private Context context;

        private BillPayment payment;

        private View rootView;

        private TextView payeeView;

        private TextView fromNameView;

        private TextView fromAccountNumberView;

        private TextView frequencyView;

        private TextView amountView;

        private LinearLayout fromSection;

        private TableLayout accountSection;

        private LinearLayout frequencySection;

        private LinearLayout eBillSection;

        public PaymentRowHolder(ViewGroup parent, BillPayment payment) {
            // Context taken from the parent, used in bind for string and resource lookups.
            this.context = parent.getContext();
            rootView = inflater.inflate(
                    R.layout.widget_billpay_status_row, parent, false);
            // The holder is stored as the root view's tag so getView can recover and rebind it.
            rootView.setTag(this);

            ClickableSection section = (ClickableSection) rootView
                    .findViewById(R.id.widget_billpay_common_status_row);

            payeeView = (TextView) section
                    .findViewById(R.id.widget_billpay_status_row_to_text_name);
            fromNameView = (TextView) section
                    .findViewById(R.id.widget_billpay_status_row_from_text_account_name);
            fromAccountNumberView = (TextView) section
                    .findViewById(R.id.widget_billpay_status_row_from_text_account_number);
            frequencyView = (TextView) section
                    .findViewById(R.id.widget_billpay_status_row_text_frequency);
            amountView = (TextView) section
                    .findViewById(R.id.widget_billpay_status_row_text_amount);

            fromSection = (LinearLayout) section
                    .findViewById(R.id.widget_billpay_status_row_section_from);
            accountSection = (TableLayout) section.
                    findViewById(R.id.widget_billpay_status_row_section_account);
            frequencySection = (LinearLayout) section
                    .findViewById(R.id.widget_billpay_status_row_section_frequency);
            eBillSection = (LinearLayout) section
                    .findViewById(R.id.widget_billpay_status_row_section_filedEBill);

            com.appdynamics.eumagent.runtime.r.a(section, this);

            // Binding in the constructor fills a new row with its first payment straight away.
            bind(payment);
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * bind method.
         */
        public void bind(BillPayment payment) {
            // Each section's visibility is set in both branches, because this view may be reused
            // for a payment in a different state.
            this.payment = payment;
            String text = null;

           // A cancelled payment shows the cancelled label in place of its dollar amount.
           if (payment.getStatus() == BillPayment.PaymentStatus.Cancelled) {
                text = context
                        .getString(R.string.billpay_common_status_text_paymentstatus_cancelled);
            } else {
                text = FormatUtils.formatDollars(payment.getAmount());
            }
            amountView.setText(text);

            // A modified payment hides the from and frequency sections and shows the e-bill
            // section; an unmodified one does the reverse.
            if (payment.isModified()) {
                fromSection.setVisibility(View.GONE);
                frequencySection.setVisibility(View.GONE);
                eBillSection.setVisibility(View.VISIBLE);

            } else {
                fromSection.setVisibility(View.VISIBLE);
                frequencySection.setVisibility(View.VISIBLE);
                eBillSection.setVisibility(View.GONE);
            }

            AccountItem bankAccount = payment.getBankAccount();

            // With no bank account the whole account section is hidden, and its name and number
            // texts keep whatever they held before.
            if (bankAccount == null) {
                accountSection.setVisibility(View.GONE);
            } else {
                accountSection.setVisibility(View.VISIBLE);
                fromNameView.setText(bankAccount.getNickname());
                fromAccountNumberView.setText(bankAccount.getAccountNumber());
            }

            PaymentItem payee = payment.getBiller();

            if (payee == null) {
                payeeView.setVisibility(View.GONE);
            } else {
                payeeView.setVisibility(View.VISIBLE);
                // Builds "name, primary, secondary" and skips empty details; a payee named A with
                // only a secondary detail B gives "A, B".
                StringBuffer fullPayeeNameBuffer = new StringBuffer(
                        payee.getName());
                if (!TextUtils.isEmpty(payee.getPrimaryDetail())) {
                    fullPayeeNameBuffer.append(", " + payee.getPrimaryDetail());
                }
                if (!TextUtils.isEmpty(payee.getSecondaryDetail())) {
                    fullPayeeNameBuffer.append(", " + payee.getSecondaryDetail());
                }
                payeeView.setText(fullPayeeNameBuffer.toString());
            }

            // The frequency text is always set, even when the frequency section is hidden for a
            // modified payment.
            frequencyView.setText(BillPayFormatter.formatFrequency(context.getResources(),
                    payment));
        }

        @Override
        public void onClick(View view) {
            // The choice uses getPayee, which is a separate value from the getBiller result shown
            // in the row.
            if (payment.getPayee() != null) {
                fragment.showPayee(payment.getPayee());
            } else {
                fragment.showPayment(payment);
            }
        }
    }
}
