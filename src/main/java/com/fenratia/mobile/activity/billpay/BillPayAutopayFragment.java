/*
 * Lists one biller's autopays, with that biller's e-bills above them when the response enables
 * that section, and adds a manage-autopay section and disclosures as footers. Each resume starts
 * an AutopayLoaderTask, which reads this fragment's biller and session and then calls back into
 * hideProgress and onAutopaysLoaded, which rebuilds the merged adapter. Child screens for an
 * e-bill or an autopay are started with request code 0. An OK result from either one marks
 * autopays stale in the injected session object, so the next resume forces a refresh.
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
import com.fenratia.mobile.activity.billpay.model.PaymentDetails;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.activity.billpay.widget.AutopayAdapter;
import com.fenratia.mobile.activity.billpay.widget.BillPayManageAutopayViewSection;
import com.fenratia.mobile.activity.billpay.widget.PaymentListAdapter;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.retail.billpay2.AutoPayDetail;
import com.fenratia.mobile.retail.billpay2.AutoPayResponse;
import com.fenratia.mobile.retail.billpay2.BillSummary;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.ArrayList;
import java.util.List;

public class BillPayAutopayFragment extends BaseFragment implements EBillSelectionListener {
  public static final String EXTRA_BILLER = "INTENTKEY_BILLER";

  private MergeAdapter adapter;
  private PaymentListAdapter eBillAdapter;
  private AutopayAdapter autopayAdapter;

  /**
   * AutopayLoaderTask reads this field's biller id directly, so it must be set before the first
   * resume triggers a load.
   */
  @FieldLabel(label= EXTRA_BILLER) PaymentItem biller;
  /**
   * Package-visible so AutopayLoaderTask can read the session id.
   */
  @Inject FeatureFlags userSession;

  // CONTROLS
  private ListView listView;
  private ProgressBar progressBar;

  // DATA
  private ArrayList<ScheduledPayment> eBills;
  private ArrayList<PaymentDetails> autopays;
  private boolean autopayEnabled;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.inflateContent(R.layout.activity_billpay_autopay_layout, inflater, container);
  }

  @Override
  protected void onViewInflated(View v) {
    listView = (ListView) v.findViewById(R.id.billpay_autopay_list);
    progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Footers are added only while init is pending; adding them again on later activity creation
    // would duplicate them. Asked before super, which clears it.
    boolean initPending = isInitPending();
    super.onActivityCreated(savedInstanceState);

    if (initPending) {
      setupList();
      setupEmptyState();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fresh fetch is forced only when an OK result from a child screen has marked autopays
    // stale.
    loadAutopays(userSession.isAutopaysStale());
  }

  @Override
  public void onRefresh() {
    loadAutopays(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both child screens return here with request code 0, so the result code alone decides.
    if (resultCode == Activity.RESULT_OK) {
      userSession.setAutopaysStale(true);
    }
  }

  private void setupList() {
    listView.setDividerHeight(0);
    listView.setItemsCanFocus(true);
    // Footers sit below all adapter rows, with the manage-autopay section first and the
    // disclosures after it.
    listView.addFooterView(new BillPayManageAutopayViewSection(getActivity(), getString(R.string.widget_billpay_manage_autopay_section_text)));
    listView.addFooterView(new Disclosures(getActivity(), getResources().getIntArray(R.array.disclosures_ids_billpay_autopay), null, 2));
  }

  private void setupEmptyState() {
  }

  @Override
  public void onEBillSelected(final ScheduledPayment payment) {
    final Intent intent = new Intent(getActivity(), BillPayEBillDetailsActivity.class);
    intent.putExtra("INTENTKEY_EBILL", payment);

    startActivityForResult(intent, 0);
  }

  public void onAutopayClick(final PaymentDetails autopay) {
    final Intent intent = new Intent(getActivity(), BillPayAutopayDetailsActivity.class);
    intent.putExtra("INTENTKEY_AUTOPAY", autopay);

    // Request code 0, as for e-bills; an OK result marks autopays stale.
    startActivityForResult(intent, 0);
  }

  void onAutopaysLoaded(final AutoPayResponse response) {
    eBills = new ArrayList<ScheduledPayment>();

    for (BillSummary e : response.getEbillSummary()) {
      // Each e-bill summary is wrapped as a ScheduledPayment for the list adapter.
      eBills.add(new ScheduledPayment(e));
    }

    autopays = new ArrayList<PaymentDetails>();
    // A null autopay array leaves an empty list rather than null.
    if (response.getAutoPays() != null) {
      for (AutoPayDetail a : response.getAutoPays()) {
        PaymentDetails details = new PaymentDetails(a);
        // Each autopay detail is updated from the same biller info object in the response.
        details.updateFromPayment(response.getBillerInfo());
        autopays.add(details);
      }
    }

    // A null flag counts as disabled; the value decides whether the e-bill section appears.
    autopayEnabled = response.getEbillEnabled() != null ? response.getEbillEnabled() : false;

    populateAdapters(autopayEnabled, eBills, autopays);
  }

  /***********************************************************************
   * Populate the list view with the complete set of autopays and e-bills.
   *
   * @param autopayEnabled
   *         Autopay switch setting.
   * @param bills
   *         Set of bills with e-bills enabled.
   * @param autopays
   *         Set of autopays which have been scheduled.
   **********************************************************************/
  private void populateAdapters(boolean autopayEnabled, List<ScheduledPayment> bills, List<PaymentDetails> autopays) {
    adapter = new MergeAdapter();

    if (autopayEnabled) {
      eBillAdapter = new PaymentListAdapter(getActivity(), this);
      eBillAdapter.replaceItems(bills);
      // The e-bill empty message depends only on autopays. Example: two autopays keep it hidden
      // even with no e-bills, and zero autopays show it even if e-bills exist.
      eBillAdapter.setEmptyMessageVisible(autopays == null || autopays.size() < 1);
      adapter.addAdapter(eBillAdapter);
    }

    // The autopay section is always added, after the e-bill section when that one is present.
    autopayAdapter = new AutopayAdapter(this);
    autopayAdapter.replacePayments(autopays);
    adapter.addAdapter(autopayAdapter);

    // Setting a new adapter on each load replaces every row above the footers.
    listView.setAdapter(adapter);
  }

  @Override
  public UtilityBar getUtilityBar() {
    // This screen has no utility bar.
    return null;
  }

   /***********************************************************************
   * Shows the progress indicater (if it has been found).
   **********************************************************************/
   private void showProgress() {
     if (progressBar != null) {
       listView.setVisibility(View.GONE);
       progressBar.setVisibility(View.VISIBLE);
     }
   }

   final void hideProgress() {
     if (progressBar != null) {
       listView.setVisibility(View.VISIBLE);
       progressBar.setVisibility(View.GONE);
     }
   }

  private void loadAutopays(boolean forceRefresh) {
    showProgress();
    // A fresh request id tags each load; the task combines forceRefresh with this fragment's
    // session and biller.
    new AutopayLoaderTask(this, ServiceRequest.newRequestId(), forceRefresh);
  }
}
