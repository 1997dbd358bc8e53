package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.trade.order2.OrderDetail2;

/**
 * Activity class encapsulating all operations and data for the order details screen.
 * <p>
 * This class coordinates interactions between the UI/views and the underlying model.  Similar in function to a
 * controller in an MVC structure.
 */
public class OrderStatusDetailsActivity extends BaseActivity {

    public static final String BROKERAGE_ACCOUNT_ID_KEY = "INTENTKEY_BROKERAGEACCOUNTID";

    public static final String ORDER_IDS_KEY = "INTENTKEY_ORDERIDS";

    public static final String NUMBER_OF_LEGS_KEY = "INTENTKEY_NUMBEROFLEGSFORORDERID";

    public static final int DEFAULT_VALUE = 0;

    private static final String ORDER_DETAILS_STATE_KEY = "STATE_KEY_ORDER_DETAILS";

    private static final String BYPASS_ON_RESUME_STATE_KEY = "STATEKEY_BYPASS_ON_RESUME";

    /**
     * The brokerage account id
     */
    @FieldLabel(label = BROKERAGE_ACCOUNT_ID_KEY)
    private String brokerageAccountId;

    /**
     * The order ids that will be used to retrieve the details information.
     */
    @FieldLabel(label = ORDER_IDS_KEY)
    private String[] orderIds;

    /**
     * The fragment for all the information to populate
     */
    private TradeOrderStatusDetailsFragment detailsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_frame_layout);
        // The saved state is applied after the fragment is found or added. This call leaves the
        // fragment unchanged.
        onStatusChanged(3);
        if (findViewById(R.id.frame_layout_container) != null) {
            detailsFragment = (TradeOrderStatusDetailsFragment) getSupportFragmentManager().findFragmentByTag("TAG_ORDER_STATUS_DETAILS");
            if (detailsFragment == null) {
                detailsFragment = new TradeOrderStatusDetailsFragment();
                detailsFragment.initOrderInfo(brokerageAccountId, orderIds);
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_container, detailsFragment, "TAG_ORDER_STATUS_DETAILS").commit();
            } else {
                detailsFragment.initOrderInfo(brokerageAccountId, orderIds);
            }
        }
        // On recreation, the restored fragment is reused, and the saved order and confirm-pending flag
        // are pushed into it. The order is not reloaded into a blank fragment.
        if (savedInstanceState != null) {
            detailsFragment.setConfirmPending(savedInstanceState.getBoolean(BYPASS_ON_RESUME_STATE_KEY));
            detailsFragment.setOrder((OrderDetail2)savedInstanceState.getSerializable(ORDER_DETAILS_STATE_KEY));
        }
        disableInput();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This must stay paired with the reads in onCreate. It uses the same keys and the same
        // types.
        outState.putSerializable(ORDER_DETAILS_STATE_KEY, detailsFragment.getOrder());
        outState.putBoolean(BYPASS_ON_RESUME_STATE_KEY, detailsFragment.isConfirmPending());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending confirmation uses the flag once and skips one reload. Every other resume
        // reloads the order details.
        if (detailsFragment.isConfirmPending()) {
            detailsFragment.setConfirmPending(false);
        } else {
            detailsFragment.loadOrderDetails(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment handles the result first. Only an unhandled result for request code 0 with
        // RESULT_OK finishes the cancel.
        if (!detailsFragment.handleActivityResult(requestCode, resultCode, data) && (requestCode == 0) && (resultCode == RESULT_OK)) {
            detailsFragment.onCancelFinished(true);
        }
    }

    @Override
    public CharSequence getHeaderTitle() {
        return getString(R.string.trade_orderStatus_details_orderDetails_header);
    }

}
