package com.fenratia.mobile.activity.billpay.widget;

import com.fenratia.mobile.activity.billpay.BillPayAutopayFragment;
import com.fenratia.mobile.activity.billpay.model.PaymentDetails;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

/**
 * Holds a single AutopayPaymentsAdapter section, which supplies the header, the empty row and the
 * payment rows.
 */
public class AutopayAdapter extends SectionedAdapter {
    public static final int VIEW_TYPE_HEADER   = 2;
    public static final int VIEW_TYPE_ROW      = 3;
    public static final int VIEW_TYPE_EMPTY    = 4;

    BillPayAutopayFragment fragment;
    
    /**
     * Default constructor
     * 
     * @param fragment - the fragment notified when a payment row is clicked
     */
    public AutopayAdapter(BillPayAutopayFragment fragment) {
        super(fragment.getActivity());

        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {
        // Fixed at 4 view types.
        return 4;
    }

    /**
     * Same as <code>rebuildPayments(payments)</code> followed by <code>notifyDataSetChanged()</code>.
     * 
     * @param payments - the list of available payments to populate rows for
     */
    public void replacePayments(List<PaymentDetails> payments) {
        rebuildPayments(payments);

        notifyDataSetChanged();
    }

    /**
     * Remove old payment data and call <code>notifyDataSetChanged()</code>.
     */
    public void clearPayments() {
        clearSections();

        notifyDataSetChanged();
    }
    
    /**
     * Does the following steps:
     * <ul>
     * <li>Removes old data</li>
     * <li>Adds a single section holding the payments</li>
     * </ul>
     * 
     * @param payments - the list of available payments to populate rows for
     * @return <code>true</code> if no valid payments were added, else <code>false</code>
     */
    protected boolean rebuildPayments(List<PaymentDetails> payments) {
        // Stays true unless at least one payment is added.
        boolean result = true;
        
        // clearPayments notifies observers too, so replacePayments notifies twice.
        clearPayments();

        AutopayPaymentsAdapter autopaySection = new AutopayPaymentsAdapter(this.fragment, this.getInflater());
        // The section is added even for a null or empty list, so its header and empty row still
        // show.
        this.addSection(autopaySection);
        
        // add the payment data to the list
        if ((payments != null) && (payments.size() >= 1)) {
            
            for (PaymentDetails payment : payments) {
                autopaySection.addPayment(payment);
            }
            result = false;
        }
        return result;
    }


}
