package com.fenratia.mobile.activity.billpay.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.BillPayAutopayFragment;
import com.fenratia.mobile.activity.billpay.model.PaymentDetails;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;
import java.util.List;

public class AutopayPaymentsAdapter extends OffsetPositionMapper {

    /**
     * getPayments returns this same list, so changes made through it change the rows shown.
     */
    private ArrayList<PaymentDetails> payments;

    private BillPayAutopayFragment fragment;
    private LayoutInflater inflater;

    /**
     * Convenience constructor
     * 
     * @param fragment - the fragment to be notified for clicking events
     * @param inflater - used to inflate templates
     */
    public AutopayPaymentsAdapter(BillPayAutopayFragment fragment, LayoutInflater inflater) {
        super();

        this.fragment = fragment;
        this.inflater = inflater;
        this.payments = new ArrayList<PaymentDetails>();
    }

    /**
     * Add a payment to the list of payments.
     * 
     * @param payment - the payment to add
     */
    public void addPayment(PaymentDetails payment) {
        this.payments.add(payment);
    }
    
    /**
     * Get the current list of payments added to the list.
     */
    public List<PaymentDetails> getPayments() {
        return this.payments;
    }
    
    /**
     * With 2 payments this is 2 + 1 = 3 rows. With none it is 0 + 2 = 2 rows: a header and the
     * empty row.
     */
    @Override
    public int getCount() {
        //payments plus the header and, when there are no payments, the empty row
        return (this.payments.size() + getViewTypeCount());
    }
    
    /**
     * getCount adds this value to the payment count, so it must equal the number of rows that are
     * not payments.
     */
    @Override
    public int getViewTypeCount() {
        //1 for the header, plus 1 for the empty row when there are no payments
        return ((this.payments.size() == 0 ? 1 : 0) + 1);
    }

    /**
     * The header at position 0 and the empty row have no item. Any other position is shifted back
     * by one for the header.
     */
    @Override
    public Object getItem(int position) {
        return (position == 0 || this.payments.isEmpty() ? null : this.payments.get(position - 1));
    }
    
    /**
     * With no payments, every position after 0 maps to the empty row.
     */
    @Override
    public int getItemViewType(int position) {
        // 2: header, 3: empty row, 1: payment row
        return (position == 0 ? 2 : this.getPayments().size() == 0 ? 3 : 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
        case 1: {
            // The header takes row 0, so position 1 maps to the first payment.
            PaymentDetails payment = this.getPayments().get(position - 1);

            // add or update
            if (convertView == null) {
                // The holder tags its view with itself, which lets the else branch recover it from
                // a recycled convertView.
                convertView = new AutopayRowHolder(parent, payment).getView();
            } else {
                ((AutopayRowHolder) convertView.getTag()).bind(payment);
            }
            break;
        }
        case 2: {
            // add or update
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.widget_billpay_autopay_payments_row_header, parent, false);
            }
            final View header = convertView.findViewById(R.id.billpay_row_header_titles);
            // Set on every call, because a recycled header may have been built while the list was
            // in the other state.
            header.setVisibility(this.payments.size() == 0 ? View.GONE : View.VISIBLE);
            break;
        }
        case 3: {
            // add or update
            if (convertView == null) {
                convertView = (new EmptyRowHolder(parent).getView());
            }
            break;
        }
          default:
              // getItemViewType only returns 1, 2 or 3, so any other type is reported with its
              // position.
              throw new ArrayIndexOutOfBoundsException(position);
        }

        return convertView;
    }

    /**
     * EmptyRowHolder handles view creation for an empty row. This is used when there are no autopay payments.
     */
    public class EmptyRowHolder {
        View view;

        /**
         * Convenience constructor. Creates view and sets tag to this object.
         * 
         * @param parent - the container to inflate the template into
         */
        public EmptyRowHolder(ViewGroup parent) {
            this.view = inflater.inflate(R.layout.widget_billpay_autopay_payments_emptyrow, parent, false);
            
            // The tag lets the holder be found again from the view.
            this.view.setTag(this);
        }
        
        /**
         * Get the view.
         */
        public View getView() {
            return this.view;
        }
    }

    /**
     * AutopayRowHolder handles view creation and event handling for a data transaction entry shown on the view.
     */
    public class AutopayRowHolder implements View.OnClickListener {
        private View rowView;
        private ClickableSection section;
        private TextView amountText;
        private TextView frequencyText;
        private TextView dateText;

        /**
         * Replaced on each bind, so a click reports the payment currently shown.
         */
        private PaymentDetails payment;

		@Override
        public void onClick(View v) {
        	// Forwards the bound payment to the fragment given to the adapter.
        	fragment.onAutopayClick(payment);
        }

        /**
         * Convenience constructor. Creates view, finds views for binding data, and adds this as a click listener to perform
         * actions on rows.
         * 
         * @param parent - the container to inflate the template into
         * @param payment - the payment data to be shown on the row
         */
        public AutopayRowHolder(ViewGroup parent, PaymentDetails payment) {
            this.rowView = inflater.inflate(R.layout.widget_billpay_autopay_payments_row, parent, false);

            this.rowView.setTag(this);
            section = (ClickableSection) rowView.findViewById(R.id.widget_billpay_autopay_payments_row);

            amountText = (TextView) section.findViewById(R.id.widget_billpay_autopay_payments_row_amount);
            frequencyText = (TextView) section.findViewById(R.id.widget_billpay_autopay_payments_row_frequency);
            dateText = (TextView) section.findViewById(R.id.widget_billpay_autopay_payments_row_date);

            r.a(section, this);
            // bind needs the text views found above, so it runs after the lookups.
            bind(payment);
        }

        /**
         * Get the inflated view for this row.
         */
        public View getView() {
            return this.rowView;
        }

        /**
         * Bind the {@link PaymentDetails} data to the row's views.
         * 
         * @param payment - the payment data to be shown on the row
         */
        public void bind(PaymentDetails payment) {
        	// Stored first so onClick reports this payment.
        	this.payment = payment;
        	
            // Enabled on every bind, so a recycled row is clickable again.
            section.setEnabled(true);

            // A null reference number is shown as empty text, so a recycled row does not keep the
            // previous value.
            amountText.setText(payment.getReferenceNumber() != null ? payment.getReferenceNumber() : "");
            frequencyText.setText(payment.getCategory());
            dateText.setText(payment.getDeliveryMethod());
        }
    }
}
