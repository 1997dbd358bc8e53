/*
 * Presents an array of merchants as list rows for one section of the biller lookup list.
 * setMerchants must supply the array before the list asks for a count, an item or a view, because
 * each of these reads the array directly. getView reuses a recycled row when one is offered: it
 * takes the MerchantRowHolder from the row's tag and rebinds it to the merchant at that position.
 * Every row gets the one click listener given at construction.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.retail.billpay2.Merchant;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

/**
 * Adapter for list of merchants.
 * 
 * 
 */
public class MerchantListAdapter extends OffsetPositionMapper {

    /**
     * Refernce to the logger object.
     */
    private Logger logger;
    private String sectionTitle;

    /**
     * Null until setMerchants runs; getCount, getItem and getView all dereference it.
     */
    private Merchant[] merchants;
    /**
     * Reference to the context object.
     */
    private Context context;
    /**
     * Reference to the on click listener for the results set.
     */
    private View.OnClickListener clickListener;

    /**
     * Constructor.
     *
     * @param context  current context
     * @param logger   logger object
     * @param listener Listener object for view click
     */
    public MerchantListAdapter(Context context, Logger logger, View.OnClickListener listener) {
        this.context = context;
        this.logger = logger;
        // May be null; rows are then bound as not clickable.
        this.clickListener = listener;
    }

    /**
     * Method to get section title.
     */
    String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * Method to get merchants.
     */
    public Merchant[] getMerchants() {
        return merchants;
    }

    @Override
    public int getCount() {
        // The count is exactly the array length; an array of 3 merchants gives 3 rows at positions
        // 0 to 2.
        return getMerchants().length;
    }

    @Override
    public Object getItem(int position) {
        return getMerchants()[position];
    }

    /**
     * method to set merchants.
     */
    public void setMerchants(Merchant[] merchants) {
        // The length is read for the log message before the array is stored, so a null array
        // throws here instead of being stored.
        this.logger.debug(null, "Adding " + merchants.length + " merchants.");
        this.merchants = merchants;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Merchant merchant = getMerchants()[position];

        // Recycled views are rebound instead of rebuilt, so a row moved to a new position shows
        // that position's merchant and index.
        if (convertView == null) {
            convertView = new MerchantRowHolder(parent, this, merchant, position, clickListener)
                    .getRowView();
        } else {
            MerchantRowHolder adapter = (MerchantRowHolder) convertView.getTag();
            adapter.bind(merchant, position, clickListener);
        }

        return convertView;
    }

    /**
     * Method to get item view type.
     */
    @Override
    public int getItemViewType(int itemPosition) {
        // Position 0 reports VIEW_TYPE_MERCHANT_SECTION (2) and every later position reports 1;
        // with 3 merchants the types are 2, 1, 1.
        return itemPosition == 0 ? BillerLookupAdapter.VIEW_TYPE_MERCHANT_SECTION : 1;
    }

    /**
     * inner class MerchantRowHolder.
     */
    public class MerchantRowHolder {
        /**
         * The inflated row; it holds this holder as its tag so getView can rebind it on reuse.
         */
        ClickableSection rowView;

        TextView symbolView;

        Merchant merchant;

        MerchantListAdapter adapter;

        /**
         * Stays -1 until the first bind, after which it is the row's position in this adapter.
         */
        private int position = -1;

        public MerchantRowHolder(ViewGroup parent, MerchantListAdapter adapter, Merchant merchant,
                int position, View.OnClickListener listener) {
            setAdapter(adapter);
            // Inflates with the outer adapter's context instead of the parent's; this works
            // because MerchantRowHolder is an inner class of the adapter.
            this.rowView = (ClickableSection) LayoutInflater.from(context).inflate(
                    R.layout.widget_billpay_biller_lookup_row, parent, false);
            this.rowView.setTag(this);

            this.symbolView = (TextView) this.rowView
                    .findViewById(R.id.billpay_billerlookup_text_symbol);

            bind(merchant, position, listener);
        }

        /**
         * bind method for merchant object.
         */
        public void bind(Merchant merchant, int position, View.OnClickListener listener) {
            // Every field and the clickable flag are rewritten on each bind, because a reused row
            // would otherwise keep the previous merchant's state.
            this.merchant = merchant;
            setPosition(position);

            this.rowView.setCaretModeEnabled(true);

            // A non-null listener makes the row clickable and a null one makes it not clickable,
            // so a reused row does not stay clickable from an earlier bind.
            if (listener != null) {
                com.appdynamics.eumagent.runtime.r.a(this.rowView, listener);
                this.rowView.setClickable(true);
            } else {
                this.rowView.setClickable(false);
            }

            // The row text is the merchant name alone.
            String name = merchant.getName();
            this.symbolView.setText(name);
        }

        public View getRowView() {
            return rowView;
        }

        /**
         * Method to get merchant.
         */
        public Merchant getMerchant() {
            return this.merchant;
        }

        /**
         * Method to get current merchant.
         */
        public Merchant getCurrentMerchant() {
            // Returns the same field as getMerchant.
            return merchant;
        }

        private void setAdapter(MerchantListAdapter adapter) {
            this.adapter = adapter;
        }

        public MerchantListAdapter getAdapter() {
            return adapter;
        }

        private void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return this.position;
        }
    }
}
