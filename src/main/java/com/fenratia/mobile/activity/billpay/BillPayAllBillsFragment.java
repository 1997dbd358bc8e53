/*
 * Shows the user's bills in one list: e-bills first when the response enables them, then billers,
 * with a disclosures footer. Each resume starts an AllBillsLoaderTask, which calls back into
 * hideProgress, handleError or onBillsLoaded, and onBillsLoaded rebuilds the merged adapter each
 * time. A stale flag in the injected session object ties reloads to child screens: an OK result
 * marks bills stale, and the next resume forces a refresh and clears the flag. A biller passed in
 * the intent is scrolled to once, after the first load, and then discarded.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.activity.billpay.widget.EntityAdapter;
import com.fenratia.mobile.activity.billpay.widget.PaymentListAdapter;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay2.Biller;
import com.fenratia.mobile.retail.billpay2.BillersResponse;
import com.fenratia.mobile.retail.billpay2.BillSummary;
import com.fenratia.mobile.retail.billpay2.PaymentInfo;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.ArrayList;
import java.util.List;

public class BillPayAllBillsFragment extends BaseFragment implements EBillSelectionListener {
  /**
   * Intent extra holding a serialized Biller to scroll to; it is read in onFirstCreate and removed
   * after the first load.
   */
  public static final String EXTRA_BILLER_INFO = "INTENTKEY_BILLER_INFO";
  private static final String ARG_SESSION_ID = "LOADERARG_SESSIONID";
  private static final String ARG_FORCE_REFRESH = "LOADERARG_FORCEREFRESH";

  private MergeAdapter adapter;
  private PaymentListAdapter eBillAdapter;
  private EntityAdapter billerAdapter;
  private Biller biller;

  /**
   * Supplies the session id and holds the bills-stale flag, which is read on resume and set on an
   * OK activity result.
   */
  @Inject private FeatureFlags userSession;

  public static void startBillerTab(final Activity acitivty, final PaymentItem biller) {
    BillPayBillerTabActivity.start(acitivty, 0, biller);
  }

  public static void startBillerLookup(final Activity activity) {
    activity.startActivity(new Intent(activity, BillerLookupActivity.class));
  }

  // CONTROLS
  private ListView billList;
  private ProgressBar progressBar;
  private UtilityBar utilityBar;

  @Override
  protected void onFirstCreate() {
    // Null when the intent has no such extra; onResume then forces a refresh only if bills are
    // stale.
    biller = (Biller) getActivity().getIntent().getSerializableExtra(EXTRA_BILLER_INFO);
    setupList();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.inflateContent(R.layout.activity_billpay_allbills_layout, inflater, container);
  }

  @Override
  protected void onViewInflated(View v) {
    billList = (ListView) v.findViewById(R.id.billpay_allbills_list);
    progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
    utilityBar = (UtilityBar) v.findViewById(R.id.common_utilityBar);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A passed-in biller forces a fresh load so it can be found in the list; otherwise cached data
    // is used unless the stale flag is set. Example: no biller and stale false gives
    // loadBills(false).
    loadBills(biller != null || userSession.isBillsStale());
  }

  @Override
  public void onRefresh() {
    loadBills(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The e-bill details screen is started with request code 0, so any OK result counts and the
    // next onResume forces a refresh.
    if (resultCode == Activity.RESULT_OK) {
      userSession.setBillsStale(true);
    }
  }

  private void setupList() {
    utilityBar.setHidden(true);
    billList.setItemsCanFocus(true);
    billList.setDividerHeight(0);
    // Added only from onFirstCreate, so the footer sits below every later adapter built by
    // populateAdapters.
    billList.addFooterView(new Disclosures(getActivity(), getResources().getIntArray(R.array.disclosures_ids_billpay_allbills), null, 2));
  }

  private void populateAdapters(boolean billsEnabled, List<ScheduledPayment> electronicBills, List<PaymentItem> entities) {
    // A new MergeAdapter is built on every load rather than updating the old one; sections are
    // appended in order, so e-bills come before billers.
    adapter = new MergeAdapter();

    if (billsEnabled) {
      // add your e-bills...
      eBillAdapter = new PaymentListAdapter(getActivity(), this);
      eBillAdapter.replaceItems(electronicBills);
      eBillAdapter.setEmptyMessageVisible(false);
      eBillAdapter.setHeaderVisible(false);
      adapter.addAdapter(eBillAdapter);
    }

    // add your billers...
    billerAdapter = new EntityAdapter(getHostActivity());
    billerAdapter.replaceEntities(entities);
    // Both sections hide their header and empty message, so an empty response shows only the
    // footer.
    billerAdapter.setEmptyMessageVisible(false);
    billerAdapter.setHeaderVisible(false);
    adapter.addAdapter(billerAdapter);

    // attach adapter to view...
    billList.setAdapter(adapter);
    // Must run after setAdapter, since it scans the list's items by position.
    selectCurrentBiller();
  }

  private void selectCurrentBiller() {
    if (biller != null) {
      // The count includes the footer view; its item is not a PaymentItem, so the instanceof check
      // skips it.
      int count = billList.getCount();
      for (int i = 0; i < count; i++) {
        Object object = billList.getItemAtPosition(i);

        if (object != null && object instanceof PaymentItem) {
          PaymentItem item = (PaymentItem) object;
          // Ids are compared ignoring case, and the first match wins. Example: biller id abc
          // matches item id ABC at position 3, giving setSelection(3).
          if (item.getBillerId().equalsIgnoreCase(biller.getId())) {
            billList.setSelection(i);
            break;
          }
        }
      }
    }
  }

  private void loadBills(boolean forceRefresh) {
    showProgress();
    // Cleared as the load starts, so a later OK result sets it again and forces the following
    // resume to refresh.
    userSession.setBillsStale(false);
    final String sessionId = userSession.getSessionId();

    // Each load gets a fresh request id as its tag; the task reports back through hideProgress,
    // handleError and onBillsLoaded.
    new AllBillsLoaderTask(this,ServiceRequest.newRequestId(), forceRefresh, sessionId);
  }

  @Override
  public void onEBillSelected(ScheduledPayment payment) {
    final Intent intent = new Intent(getActivity(), BillPayEBillDetailsActivity.class);
    intent.putExtra("INTENTKEY_EBILL", payment);

    // Request code 0; an OK result marks bills stale in onActivityResult.
    startActivityForResult(intent, 0);
  }

  private void showProgress() {
    // When the layout has no progress bar, the list's visibility is left as it is.
    if (progressBar != null) {
      billList.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  final void hideProgress() {
    if (progressBar != null) {
      billList.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
    }
  }

  public boolean handleError(final com.fenratia.mobile.domainmodel.common.Error error) {
    hideProgress();
    // Returns whatever reportError returns for the host activity.
    return ActivityDialogs.reportError(getHostActivity(), error);
  }

  void onBillsLoaded(BillersResponse response) {
    // Uses the response's own timestamp, not the local clock.
    utilityBar.setLastUpdated(response.getUpdateTimeStamp());

    final List<ScheduledPayment> electronicBills = new ArrayList<ScheduledPayment>();
    BillSummary[] es = response.getEbillSummary();
    // A null array from the response is treated as an empty list, here and for billers below.
    if (es != null) {
      for (BillSummary e : es) {
        electronicBills.add(new ScheduledPayment(e));
      }
    }

    final List<PaymentItem> entities = new ArrayList<PaymentItem>();
    PaymentInfo[] bs = response.getBillers();
    if (bs != null) {
      for (PaymentInfo e : bs) {
        entities.add(new PaymentItem(e));
      }
    }

    // The flag is boxed, and null counts as disabled, which leaves the e-bill section out.
    boolean ebillsEnabled = response.getEbillsEnabled() != null ? response.getEbillsEnabled() : false;
    populateAdapters(ebillsEnabled, electronicBills, entities);
    // Clearing both the field and the intent extra makes the scroll-to-biller and its forced
    // refresh happen only once, even if onFirstCreate reads the intent again.
    biller = null;
    getActivity().getIntent().removeExtra(EXTRA_BILLER_INFO);
  }

  @Override
  public UtilityBar getUtilityBar() {
    return utilityBar;
  }
}
