package com.fenratia.mobile.activity.billpay.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.EBillSelectionListener;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;

/**
 * AllBillsAdapter is used to populate the eBills section of the bill pay all bills screen.
 */
public class AllBillsAdapter extends OffsetPositionMapper {

    /**
     * getEbills returns this same list, so changes made through it change the rows the adapter
     * shows.
     */
    private ArrayList<ScheduledPayment> ebills;

    private EBillSelectionListener listener;
    private LayoutInflater inflater;

    /**
     * Convenience constructor
     * 
     * @param listener - the listener to be notified for clicking events
     * @param inflater - used to inflate templates
     */
    public AllBillsAdapter(EBillSelectionListener listener, LayoutInflater inflater) {
        super();

        this.listener = listener;
        this.inflater = inflater;
        this.ebills = new ArrayList<ScheduledPayment>();
    }

    /**
     * Returns the live backing list rather than a copy.
     */
    public ArrayList<ScheduledPayment> getEbills() {
        return this.ebills;
    }

    /**
     * With 3 eBills this is 3 + 1 = 4 rows: a header and three eBills. With none it is 0 + 2 = 2
     * rows: a header and the empty row.
     */
    @Override
    public int getCount() {
        //eBills plus the header and, when there are no eBills, the empty row
        return (this.ebills.size() + getViewTypeCount());
    }
    
    /**
     * getCount adds this value to the eBill count, so it must equal the number of rows that are
     * not eBills.
     */
    @Override
    public int getViewTypeCount() {
        //1 for the header, plus 1 for the empty row when there are no eBills
        return ((this.ebills.size() == 0 ? 1 : 0) + 1);
    }

    /**
     * The header at position 0 has no item and returns null. Any position past the list also
     * returns null, so the empty row at position 1 yields null.
     */
    @Override
    public Object getItem(int position) {
        Object result = null;
        
        // Java matches case 0 here even though default is written first, so the header never
        // reaches the offset branch.
        switch (position) {
        default: {
            // offset by 1
            position -= 1;

            if (this.getEbills().size() > position) {
                result = this.getEbills().get(position);
            }
            break;
        }
        case 0:
            break;
        }
        
        return result;
    }

    /**
     * Add a payment to the list of EBills.
     * 
     * @param payment - the eBill to add
     */
    public void addEbill(ScheduledPayment payment) {
        this.ebills.add(payment);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Dispatches on getItemViewType: 1 is an eBill row, 2 the header, 3 the empty row.
        switch (getItemViewType(position)) {
        case 1: {
            // The header takes row 0, so position 1 maps to the first eBill.
            ScheduledPayment ebill = getEbills().get(position - 1);

            // add or update
            if (convertView == null) {
                // The holder tags its view with itself, which lets the else branch recover it from
                // a recycled convertView.
                convertView = new EBillRowHolder(parent, ebill).getView();
            } else {
                ((EBillRowHolder) convertView.getTag()).bind(ebill);
            }
            
            // hide the divider on the last row
            final View divider = convertView.findViewById(R.id.ebill_divider);
            if (position == this.getCount() - 1) {
                // With 3 eBills getCount is 4, so the row at position 3 is the last eBill.
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            break;
        }
        case 2: {
            // add or update
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.widget_billpay_allbills_ebills_row_header, parent, false);
            }
            
            // hide the column titles when there are no eBills
            final View header = convertView.findViewById(R.id.billpay_row_header_titles);
            // Set on every call, because a recycled header may have been built while the list was
            // in the other state.
            header.setVisibility(this.ebills.size() == 0 ? View.GONE : View.VISIBLE);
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
     * With no eBills, every position after 0 maps to the empty row.
     */
    @Override
    public int getItemViewType(int position) {
        // 2: header, 3: empty row, 1: eBill row
        return (position == 0 ? 2 : this.ebills.size() == 0 ? 3 : 1);
    }

    /**
     * EmptyRowHolder handles view creation for an empty eBill row. This is used when there are no eBill entries.
     */
    public class EmptyRowHolder {
        View view;

        /**
         * Convenience constructor. Creates view and sets tag to this object.
         * 
         * @param parent - the container to inflate the template into
         */
        public EmptyRowHolder(ViewGroup parent) {
            this.view = inflater.inflate(R.layout.widget_billpay_allbills_ebills_emptyrow, parent, false);
            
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
     * EBillRowHolder handles view creation and event handling for an eBill transaction entry shown on the view.
     *
     * @see EBillSelectionListener
     */
    public class EBillRowHolder implements View.OnClickListener {
        private View rowView;
        private ClickableSection section;
        private TextView billerName;
        private TextView amount;
        private TextView date;
        private TextView account;
        private TextView nickname;

        /**
         * Replaced on each bind, so a click reports the payment the row shows now, not the one it
         * was built with.
         */
        private ScheduledPayment payment;

		@Override
        public void onClick(View v) {
        	// Reports the currently bound payment to the listener passed to the adapter.
        	listener.onEBillSelected(payment);
        }

        /**
         * Convenience constructor. Creates view, finds views for binding data, and adds this as a click listener to perform
         * actions on rows.
         * 
         * @param parent - the container to inflate the template into
         * @param payment - the payment data to be shown on the row
         */
        public EBillRowHolder(ViewGroup parent, ScheduledPayment payment) {
            this.rowView = inflater.inflate(R.layout.widget_billpay_allbills_ebills_row, parent, false);

            this.rowView.setTag(this);
            section = (ClickableSection) rowView.findViewById(R.id.widget_billpay_allbills_ebills_row);

            billerName = (TextView) section.findViewById(R.id.widget_billpay_allbills_ebill_billername);
            amount = (TextView) section.findViewById(R.id.widget_billpay_allbills_ebill_row_amount);
            date = (TextView) section.findViewById(R.id.widget_billpay_allbills_ebill_row_date);
            nickname = (TextView) section.findViewById(R.id.widget_billpay_allbills_ebill_nickname);
            account = (TextView) section.findViewById(R.id.widget_billpay_allbills_ebill_account);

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
         * Bind the {@link ScheduledPayment} data to the row's views.
         * 
         * @param payment - the payment data to be shown on the row
         */
        public void bind(ScheduledPayment payment) {
        	// Stored first so onClick reports this payment.
        	this.payment = payment;
        	
            // Enabled on every bind, so a recycled row is clickable again.
            section.setEnabled(true);

            //set BillerName
            if (payment.getPayeeName() != null) {
            	billerName.setText(payment.getPayeeName());
            } else {
            	billerName.setText("");
            }
            
            //set Amount
            if (payment.getAmount() != null) {
                TextFormatter.setDecimalDisplay(this.amount, payment.getAmount());
            } else {
            	this.amount.setText("");
            }
            
            //set Date
            if (payment.getDueDate() != null) {
            	date.setText(FormatUtils.formatDateYear(payment.getDueDate()));
            } else {
            	date.setText("");
            }
            
            //set account
            if (TextUtils.isEmpty(payment.getPaymentDetails())) {
            	account.setVisibility(View.GONE);
            } else {
            	account.setVisibility(View.VISIBLE);
            	account.setText(payment.getPaymentDetails());
            }
            
            //set nickname
            if (TextUtils.isEmpty(payment.getMemo())) {
            	nickname.setVisibility(View.GONE);
            } else {
            	nickname.setVisibility(View.VISIBLE);
            	nickname.setText(payment.getMemo());
            }
        }
    }
}
