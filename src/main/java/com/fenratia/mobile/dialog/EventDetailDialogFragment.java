/*
 * Shows a titled dialog listing event items in a RecyclerView, sized to two thirds of the screen
 * height. setContent must be called before onCreateDialog, which builds the title view and the
 * content view. Because the instance is retained, the title and list survive configuration
 * changes. A global layout listener on the content view is handed this fragment. setupRecyclerView
 * depends on the contentView and context that createContentView stores, so it only works once the
 * dialog has been created.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.adapters.EventAdapter;
import com.fenratia.mobile.configuration.event.EventItem;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;

import java.util.List;

public class EventDetailDialogFragment extends DialogFragment {

  private List<EventItem> events;
  private String title;
  View contentView;
  private Context context;

  public void setContent(String title, List<EventItem> events) {
    this.events = events;
    this.title = title;
  }

  @Override
  public void onResume() {

    super.onResume();

    // Keeps the current window width and sets the height to the screen height divided by 1.5; for
    // example, 1920 pixels gives 1280, and the int cast drops any fraction.
    getDialog().getWindow().setLayout(
        getDialog().getWindow().getAttributes().width,
        (int) (getResources().getDisplayMetrics().heightPixels / 1.5));
  }

  @Override
  public void onDestroyView() {
    // On a retained instance, clearing the dismiss message keeps the dialog's teardown during a
    // configuration change from dismissing the fragment.
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    setRetainInstance(true);

    // The title comes from setContent, so that call must come before the dialog is created.
    View titleView = getActivity().getLayoutInflater().inflate(R.layout.chart_detail_titlebar, null);
    TextView titleText = (TextView) titleView.findViewById(R.id.chart_detail_title);
    titleText.setText(title);

    AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity());
    dlgBuilder.setCustomTitle(titleView).setView(createContentView()).setCancelable(true).setNegativeButton(getString(R.string.popup_close), new CloseClickListener(this));
    
    AlertDialog r = dlgBuilder.create();
    ViewUtils.setTransparentBackground(r);
    
    return r;
  }

  private View createContentView() {

    contentView = getActivity().getLayoutInflater().inflate(R.layout.event_detail_dialog, null);

    context = contentView.getContext();
    // The listener is registered on the content view's tree observer and receives this fragment,
    // so it can reach setupRecyclerView and the stored views.
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new EventsLayoutListener(this));

    return contentView;
  }

  final void setupRecyclerView(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));

    recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
    // The adapter receives the list given to setContent as it stands.
    recyclerView.setAdapter(new EventAdapter(events));
  }
}
