/*
 * Builds a sectioned list of bill payments for a bill pay fragment, with an optional header row
 * and an optional empty-message row ahead of the payment sections. rebuildPayments first counts
 * each run of consecutive payments that share a due day, then creates one PaymentListAdapter2 per
 * run with that count. getItemViewType, getView and getItem each shift positions past the extra
 * rows in the same way, so they must be changed together. When separatorsEnabled is set, each
 * extra row sits at offset 1 and uses two positions.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.BillPayFragment;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BillPaySection extends SectionedAdapter {

    public static final int VIEW_TYPE_HEADER   = 2;
    public static final int VIEW_TYPE_ROW      = 3;
    public static final int VIEW_TYPE_EMPTY    = 4;
    public static final int VIEW_TYPE_OTHER    = 5;

    private BillPayFragment fragment;

    /**
     * Kept only so shouldShowEmpty can tell whether any payments were given; it is replaced on
     * every rebuild.
     */
    private List<BillPayment> payments;
    
    /**
     * A non-null header adds one row at the top; totalText is written only while it is non-null.
     */
    private String headerText;
    private String emptyMessage;
    private String totalText;
    private boolean expandable;
    /**
     * Defaults to true so rows are selectable until a caller turns this off.
     */
    private boolean selectable = true;

    public BillPaySection(Activity context, BillPayFragment fragment) {
		super(context);
		this.fragment = fragment;
	}
    
    /** Whether the header row collapses the section. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** Whether the list may select the section's rows (their own buttons work either way). */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return selectable && super.isEnabled(position);
    }

    public void setHeader(String text, String totalText) {
        this.headerText = text;
        this.totalText = totalText;
        notifyDataSetChanged();
    }
    
    public void setEmptyMessage(String text) {
        this.emptyMessage = text;
        notifyDataSetChanged();
    }
    
    /**
     * The empty row needs both a message and no payments; with no message set, an empty list shows
     * no extra row.
     */
    private boolean shouldShowEmpty() {
        return this.emptyMessage != null && (this.payments == null || this.payments.size() < 1);
    }
    
    @Override
    public int getViewTypeCount() {
    	return 5;
    }
    
    @Override
    public int countItems() {
    	// Example: header and empty message set, payments null and no sections: 0 + 1 + 1 = 2
    	// rows.
    	int count = super.countItems();
    	count += (this.headerText != null ? 1 : 0);
        count += (this.shouldShowEmpty() ? 1 : 0);
    	return count;
    }
    
    @Override
    public int getItemViewType(int position) {
        if (this.headerText != null) {
            // Without separators the header is position 0 and later positions drop by one, so
            // position 3 is checked as 2.
            if (position - (this.separatorsEnabled ? 1 : 0) == 0) {
                return VIEW_TYPE_HEADER;
            }
            
            position -= (this.separatorsEnabled ? 2 : 1);
        }

        // Position 0 after the header shift is the empty row, and anything beyond it is shifted
        // once more and passed to the sections.
        if (this.shouldShowEmpty()) {
            if (position - (this.separatorsEnabled ? 1 : 0) == 0) {
                return VIEW_TYPE_EMPTY;
            } else {
            	position -= (this.separatorsEnabled ? 2 : 1);
                return super.getItemViewType(position);
            }
        }

    	return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
        case VIEW_TYPE_HEADER: {
            // add or update
            if (convertView == null) {
                convertView = this.getInflater().inflate(R.layout.widget_billpay_status_row_title, parent, false);
            }
            TextView title = (TextView) convertView.findViewById(R.id.widget_billpay_status_row_title_text);
            title.setText(this.headerText);
            
            if (this.totalText != null) {
                title = (TextView) convertView.findViewById(R.id.widget_billpay_status_row_title_total_value);
                title.setText(this.totalText);
            }
            break;
        }
        case VIEW_TYPE_EMPTY: {
            if (convertView == null) {
                convertView = this.getInflater().inflate(R.layout.widget_billpay_status_emptyrow, parent, false);
            }
            TextView emptyText = (TextView) convertView.findViewById(R.id.widget_billpay_status_emptyrow_message);
            emptyText.setText(this.emptyMessage);
            break;
        }
        default: {
        	// Removes the same header and empty-row offsets as getItemViewType before delegating.
        	// Example: header set, no empty row, no separators: list position 4 becomes section
        	// position 3.
        	position = position - (this.headerText == null ? 0 : (this.separatorsEnabled ? 2 : 1));
            position = position - (this.shouldShowEmpty() ? (this.separatorsEnabled ? 2 : 1) : 0);
            convertView = super.getView(position, convertView, parent);
        	break;
        }
        }
        
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // The header and empty rows return their own strings as items instead of payments.
        if (this.headerText != null) {
            if (position - (this.separatorsEnabled ? 1 : 0) == 0) {
                return this.headerText;
            }
            
            position = position - (this.separatorsEnabled ? 2 : 1);
        }

        if (this.shouldShowEmpty()) {
            if (position - (this.separatorsEnabled ? 1 : 0) == 0) {
                return this.emptyMessage;
            } else {
            	position -= (this.separatorsEnabled ? 2 : 1);
                return super.getItem(position);
            }
        }

    	return super.getItem(position);
    }

    @Override
    public boolean isEmpty() {
        // With a header set the list never reports empty, so the header row stays shown with no
        // payments; otherwise the sections decide.
        boolean empty = false;
        
        if (this.headerText == null) {
        	empty = super.isEmpty();
        }

        return empty;
    }

    public boolean setPayments(List<BillPayment> payments) {
        // Returns true when no payment was added, for a null or an empty list alike.
        boolean retVal = rebuildPayments(payments);

        notifyDataSetChanged();
        
        return retVal;
    }

    
    
    public void clearPayments() {
        clearSections();

        notifyDataSetChanged();
    }
    
    protected boolean rebuildPayments(List<BillPayment> payments) {
        boolean result = true;
        
        // Clears the old sections and notifies observers before the new list is stored and
        // regrouped.
        clearPayments();

        this.payments = payments;

        if (payments != null) {
            // If getCurrentSection returns null, the first payment always opens a new section.
            PaymentListAdapter2 section = (PaymentListAdapter2) getCurrentSection();
            Calendar date2 = null;
            boolean groupStarted = false;
            
            ArrayList<Integer> counts = new ArrayList<Integer>();
            
            // count the payments of each run with the same due date
            int index = 0;
            // First pass: due days A, A, B give counts [2, 1]. Two null dates count as the same
            // day because date1 == date2.
            for (BillPayment payment : payments) {
                Calendar date1 = payment.getDueDate();
                
                if (groupStarted && 
                        (date1 == date2 || date1 != null && date2 != null && DateHelper.daysBetween(date2, date1) == 0)) {
                    // Keeps the run's first date as the reference for the next comparison.
                    date1 = date2;
                } else {
                    if (groupStarted) {
                        counts.add(index);
                    }
                    
                    groupStarted = true;
                    
                    index = 0;
                }
                
                date2 = date1;
                index ++;
            }
            // Stores the last run. An empty list leaves counts as [0], which the second pass never
            // reads.
            counts.add(index);
            
            // add the payment data to the list, one section per due date
            index = 0;
            for (BillPayment payment : payments) {
                Calendar date1 = payment.getDueDate();
                
                // Uses the same day test as the counting pass, so each new section takes the next
                // entry of counts in step.
                if ((section == null) || (date1 != date2 && (date1 == null || date2 == null || DateHelper.daysBetween(date2, date1) != 0))) {
                	section = new PaymentListAdapter2(this.fragment, this.getInflater(), date1, counts.get(index++));
                    this.addSection(section);
                    date2 = date1;
                }
                section.addPayment(payment);
                // Any added payment makes the result false.
                result = false;
            }
        }
        return result;
    }

}
