/*
 * Builds the biller lookup list as a sectioned adapter. Its fixed section is a single "add manual
 * biller" button row, and an optional extra section lists merchant matches. showMerchants clears
 * all sections through refresh, tells the owning BillerLookupActivity to hide its manual-biller
 * control, and then adds a MerchantListAdapter section only when the response carries merchants.
 * The button row's holder calls back into that same activity's openAddBiller, so the adapter and
 * its row share one activity reference.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.BillerLookupActivity;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.retail.billpay2.Merchant;
import com.fenratia.mobile.retail.billpay2.MerchantsResponse;
import com.fenratia.mobile.widget.SectionedAdapter;

import org.apache.commons.lang.ArrayUtils;

/**
 * Adapter for the biller lookup list.
 * 
 * 
 */
public class BillerLookupAdapter extends SectionedAdapter {

    /**
     * View type for no view.
     */
    public static final int VIEW_TYPE_NONE = 0;
    /**
     * View type for Merchant row.
     */
    public static final int VIEW_TYPE_MERCHANT_SECTION = 2;
    /**
     * View type for search row.
     */
    public static final int VIEW_TYPE_SEARCH = 3;
    /**
     * View type for manual button.
     */
    public static final int VIEW_TYPE_MANUAL_BUTTON = 4;
    /**
     * View type for header.
     */
    public static final int VIEW_TYPE_HEADER = 5;

    /**
     * The activity passed to the constructor, cast once; both the button row and showMerchants
     * call back into it.
     */
    private BillerLookupActivity activity5;


	private Logger logger;


    
    /**
     * Constructor for the class.
     *
     * @param activity current activity
     * @param logger   logger object to be used
     */
    public BillerLookupAdapter(Activity activity, Logger logger) {
        super(activity);
        this.logger = logger;
        // Because of this cast, the adapter can only be built from a BillerLookupActivity; any
        // other activity makes this line throw ClassCastException.
        this.activity5 = (BillerLookupActivity) activity;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int countItems() {
        // Adds one to the superclass count; getSectionViewType and getSectionView serve exactly
        // one section position, 0, which is the manual button row.
        return super.countItems() + 1;
    }

    /**
     * Method to get section view type.
     */
    @Override
    protected int getSectionViewType(int sectionPosition) {
        // Only position 0 exists, and it is the manual-biller button row; a request for position 1
        // or higher throws instead of returning a type.
        switch (sectionPosition) {
            case 0:
                return VIEW_TYPE_MANUAL_BUTTON;

            default:
                throw new ArrayIndexOutOfBoundsException("position is too high");
        }
    }

    /**
     * Method to get section view.
     */
    @Override
    protected View getSectionView(int sectionPosition, View convertView, ViewGroup parent) {
        // A fresh holder is built only when there is no view to reuse; a recycled row already
        // carries its holder as its tag and is returned as it is.
        if (convertView == null) {
            convertView = new ManualBillerHolder(parent, this.activity5).getRowView();
        } else {
            ManualBillerHolder holder = (ManualBillerHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Holder for manual biller section.
     */
    public static class ManualBillerHolder implements View.OnClickListener {
        /**
         * The button inside the inflated row; onClick compares the clicked view against it, so
         * only this button opens the add-biller flow.
         */
        private Button addButton;

        private LinearLayout rowView;

        private BillerLookupActivity activity;

        public ManualBillerHolder(ViewGroup parent, BillerLookupActivity activity) {
            this.rowView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.widget_billpay_add_manual_biller_button_row, parent, false);
            // Storing the holder as the row's tag lets a recycled row be matched back to its
            // holder.
            this.rowView.setTag(this);
            this.activity = activity;

            this.addButton = (Button) rowView.findViewById(R.id.billpay_add_manual_biller_button);
            com.appdynamics.eumagent.runtime.r.a(this.addButton, this);
        }

        public void setButtonEnabled(boolean enabled) {
            this.addButton.setEnabled(enabled);
        }

        public View getRowView() {
            return rowView;
        }

        @Override
        public void onClick(View v) {
            // Reacts only when the clicked view is this holder's add button, and then hands
            // control to the activity to open the add-biller flow.
            if (v == this.addButton) {
                this.activity.openAddBiller();
            }

        }

    }

    /**
     * Refresh the list after rebuilding it.
     */
    public void refresh() {
        // Removes every section, so any merchant list disappears, and notifies observers so the
        // list redraws.
        clearSections();
        notifyDataSetChanged();
    }

    /**
     * Add merchants.
     */
    public boolean showMerchants(MerchantsResponse merchants, View.OnClickListener onClickListener) {
        // Resetting first means each call replaces, rather than appends to, the previous merchant
        // section; the activity's manual-biller control stays hidden until the caller acts on the
        // return value.
        refresh();
        activity5.hideAddManualBiller();
        boolean showAddManualBiller = false;

        // A null response, a null merchant array and a zero-length array all count as no matches;
        // a response holding an empty array adds no section and returns true.
        boolean hasMerchants = merchants != null && !ArrayUtils.isEmpty(merchants.getMerchants());

        if (hasMerchants) {
            Merchant[] merchantArray = merchants.getMerchants();
            logger.debug(this.toString(), merchantArray.length + " Merchant Matches Returned");
            MerchantListAdapter resultsAdapter = new MerchantListAdapter(getActivity(), logger,
                    onClickListener);
            resultsAdapter.setMerchants(merchantArray);
            addSection(resultsAdapter);
        } else {
            showAddManualBiller = true;
        }
        // True only when there were no merchants, which tells the caller to offer manual biller
        // entry.
        return showAddManualBiller;
    }
}
