/*
 * Shows one page of the pager that StayConnectedActivity builds. On first creation it reads the
 * item, the page count and its position from its arguments and binds them to the widget found in
 * the inflated layout. bindWidget needs that widget, so onViewInflated has to run before
 * onFirstCreate.
 */
package com.fenratia.mobile.activity.tradesource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.activity.tradesource.widget.StayConnectedWidget;
import com.fenratia.mobile.dialog.BaseFragment;

public class StayConnectedFragment extends BaseFragment {

    private StayConnectedWidget widget;
    private ReportTile data;
    private int pageCount;
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.fragment_stay_connected_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View root) {
        widget = (StayConnectedWidget)root.findViewById(R.id.trade_source_template_holder_stay_connected_hero);
    }

    @Override
    protected void onFirstCreate() {
        readArguments();
        bindWidget(data, position, pageCount);
    }

    private void bindWidget(ReportTile chart, int index, int pageCount) {
        // Page info is set before the item is bound; index is the zero-based pager position.
        widget.setPageInfo(pageCount, index);
        widget.bindItem(chart, true);

    }

    private void readArguments() {
        // The keys match those written by StayConnectedActivity.createPageFragment; a missing int
        // key reads as 0.
        data = (ReportTile)this.getArguments().getSerializable(StayConnectedActivity.STAYCONNECTED_DATA_KEY);
        pageCount = this.getArguments().getInt(StayConnectedActivity.STAYCONNECTED_COUNT_KEY);
        position = this.getArguments().getInt(StayConnectedActivity.STAYCONNECTED_POSITION_KEY);
    }
}
