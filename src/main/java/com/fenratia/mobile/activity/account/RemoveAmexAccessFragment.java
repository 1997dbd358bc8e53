/*
 * Shows a message for the given OrderDetailsSummary and reports its price to the host. newInstance
 * packs the details into the arguments, and onAttach keeps the host as the widget package's
 * AccountSelectionListener, not the interface of that name in this package. onViewInflated finds
 * the message view. onActivityCreated reads the details back, sets the text to their quantity and
 * calls onSelected with their price.
 */
package com.fenratia.mobile.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountSelectionListener;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.indicator.OrderDetailsSummary;

public class RemoveAmexAccessFragment extends BaseFragment {

    private TextView messageView;
    public static final String FRAGMENT_TAG = "REMOVE_AMEX_FRAG";
    private AccountSelectionListener host2;

    public static RemoveAmexAccessFragment newInstance(final OrderDetailsSummary details) {
        RemoveAmexAccessFragment fragment = new RemoveAmexAccessFragment();
        Bundle b = new Bundle();
        b.putSerializable("CC_BALANCE_DETAILS_INFO", details);
        // The tag is stored with itself as both key and value.
        b.putString(FRAGMENT_TAG, FRAGMENT_TAG);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement AccountSelectionListener, or this cast throws
        // ClassCastException on attach.
        host2 = (AccountSelectionListener) activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return super.inflateContent(R.layout.remove_amex_account_access_fragment_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(final View contentView) {
        messageView = (TextView) contentView.findViewById(R.id.remove_amex_account_access);

    }

    @Override
    public void onActivityCreated(final Bundle state) {
        super.onActivityCreated(state);
        OrderDetailsSummary details = (OrderDetailsSummary) getArguments().getSerializable(
                "CC_BALANCE_DETAILS_INFO");
        // Null details show no text and pass null to onSelected instead of failing; messageView
        // must already be set by onViewInflated.
        messageView.setText(details != null ? details.getQuantity() : null);
        host2.onSelected(details != null ? details.getPrice() : null);
        
    }

}
