/*
 * Backs the dashboard chart row by wrapping award totals in a donut model, a groups list and a
 * subcategory adapter, and by building a ChartViewHolder that binds them. The holder registers the
 * model as the chart's slice listener, so a slice tap reaches onSliceSelected, which records the
 * index, refills the subcategory adapter and moves the matching group first. onSelectionChanged
 * stores the filter flag and tells the bound holder, which shows the reset button only while
 * filtered. setMetricManager must be called before createHolder, because the holder's constructor
 * hands the tracker to the chart.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.common.base.Preconditions;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.AwardGroupsView;
import com.fenratia.mobile.equityawards.view.AwardSubcategories;
import com.fenratia.mobile.equityawards.view.DashboardDonutChart;
import com.fenratia.mobile.equityawards.viewmodel.summary2.AwardSummaryViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.retail.equityawards.model.summary.AwardTotals;

public class AwardTotalsViewModel extends ViewModel implements DashboardDonutChart.SliceSelectedListener {
	private ChartViewHolder viewHolder;
	private AnalyticsTracker metricManager;

	@StringRes private int sectionTitleResId;

	private AwardTotals totals;
	private AwardSummaryViewModel donutModel;
	/**
	 * Starts empty and is filled only by onSliceSelected, so hasSubcategories stays false until a
	 * slice is chosen.
	 */
	private AwardTotalsAdapter subcategories = new AwardTotalsAdapter();
	private SelectionList groupsModel;
	private RecyclerView.AdapterDataObserver listener;

	/**
	 * Computed once in initialize from the donut model; later selections do not change it.
	 */
	private boolean hasAnyAwards;
	private boolean filtered;
	/**
	 * Index of the selected slice, or -1 when none; the two-argument constructor passes -1.
	 */
	private int selectedIndex;
	private boolean ipoVisible;
	private VisibilityListener visibilityListener;

	public AwardTotalsViewModel(@NonNull AwardTotals totals, boolean ipoVisible) {
		this(totals, -1, ipoVisible);
	}

	public AwardTotalsViewModel(@NonNull AwardTotals totals, int index, boolean ipoVisible) {
		initialize(totals, index, ipoVisible);
	}

	private void initialize(@NonNull AwardTotals totals, int index, boolean ipoVisible) {
		// A null totals throws NullPointerException here, before any field is set.
		Preconditions.checkNotNull(totals);

		this.ipoVisible = ipoVisible;

		this.totals = totals;
		selectedIndex = index;
		// -1 means no slice is selected
		filtered = index != -1;

		donutModel = new AwardSummaryViewModel(totals, index);
		groupsModel = new SelectionList(totals, index, ipoVisible);

		// True if at least one of the five award categories is present; false means the totals
		// hold nothing to chart.
		this.hasAnyAwards = donutModel.hasExercisable()
				|| donutModel.hasSharePosition()
				|| donutModel.hasCash()
				|| donutModel.hasDeferred()
				|| donutModel.hasUnvested();
	}

	public void setVisibilityListener(VisibilityListener listener) {
		this.visibilityListener = listener;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public void onSliceSelected(int index, @StringRes int labelResId) {
		// The label resource, not the index, decides which totals the adapter shows and which
		// group is moved first.
		selectedIndex = index;

		updateSubcategories(labelResId);

		groupsModel.showResIdFirst(labelResId);
	}

	@Override
	public void onSelectionChanged(boolean filtered) {
		this.filtered = filtered;

		// The listener is the bound holder; before bind it is null and only the model's own state
		// changes.
		if (visibilityListener != null) {
			visibilityListener.onVisibilityChanged(filtered);
		}

		// Turning the filter on keeps the current index; turning it off clears it, e.g. an index
		// of 2 becomes -1.
		if (!filtered) {
			selectedIndex = -1;
		}
	}

	private void updateSubcategories(@StringRes int labelResId) {
		// Matches the label against each category label from the donut model; a label that matches
		// none leaves the adapter's previous totals in place.
		if (labelResId == donutModel.getExercisableLabelRes()) {
			subcategories.setTotals(totals.getExercisableTotal());
		} else if (labelResId == donutModel.getSharePositionLabelRes()) {
			subcategories.setTotals(totals.getShareTotals());
		} else if (labelResId == donutModel.getCashLabelRes()) {
			subcategories.setTotals(totals.getCashTotal());
		} else if (labelResId == donutModel.getUnvestedLabelRes()) {
			subcategories.setTotals(totals.getUnvestedTotals());
		} else if (labelResId == donutModel.getDeferredLabelRes()) {
			subcategories.setTotals(totals.getDeferredTotals());
		}
	}

	public int getTotalLabelResId() {
		return R.string.award_summary_total;
	}

	public String getTotalText() {
		return totals.getTotalDisplayValue();
	}

	public AwardSummaryViewModel getDonutModel() {
		return donutModel;
	}

	public SelectionList getGroupsModel() {
		return groupsModel;
	}

	public AwardTotalsAdapter getSubcategories() {
		return subcategories;
	}

	public boolean hasSubcategories() {
		return subcategories.getCount() > 0;
	}

	public boolean hasAnyAwards() {
		return hasAnyAwards;
	}

	public boolean isFiltered() {
		return filtered;
	}

	public boolean isIpoVisible() {
		return ipoVisible;
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent) {
		viewHolder = new ChartViewHolder(parent);
		return viewHolder;
	}

	public void setMetricManager(AnalyticsTracker metricManager) {
		this.metricManager = metricManager;
	}

	class ChartViewHolder extends ViewModelHolder<AwardTotalsViewModel> implements VisibilityListener {
		private Resources resources = itemView.getResources();

		DashboardDonutChart donutChart = (DashboardDonutChart) itemView.findViewById(R.id.dashboardDonutChart);

		private ImageButton resetButton;
		private TextView totalLabel;
		private TextView totalValue;

		AwardSubcategories subcategoriesView;
		AwardGroupsView groupsView;
		private TextView ipoMessage;

		public ChartViewHolder(ViewGroup parent) {
			super(parent, R.layout.view_holder_dashboard_chart_section);
			// Reads metricManager at construction, so a tracker set after this point never reaches
			// this chart.
			donutChart.setAppDynamicMetricManager(metricManager);

			resetButton = (ImageButton) itemView.findViewById(R.id.resetIndicator);
			r.a(resetButton, new AwardTotalsClickListener(this, AwardTotalsViewModel.this));

			totalLabel = (TextView) itemView.findViewById(R.id.awardOverviewTotalLabel);
			totalValue = (TextView) itemView.findViewById(R.id.awardOverviewTotalValue);

			subcategoriesView = (AwardSubcategories) itemView.findViewById(R.id.subcategories);
			groupsView = (AwardGroupsView) itemView.findViewById(R.id.awardGroups);
			ipoMessage = (TextView) itemView.findViewById(R.id.ipoMessage);
		}

		@Override
		public void bind(AwardTotalsViewModel model) {
			// Registers this holder so later onSelectionChanged calls toggle the reset button of
			// the row now bound.
			model.setVisibilityListener(this);

			// The label string is parsed as HTML, so markup in the resource is rendered rather
			// than shown as text.
			totalLabel.setText(Html.fromHtml(resources.getString(model.getTotalLabelResId())));
			totalValue.setText(model.getTotalText());

			donutChart.setSliceSelectedListener(model);
			donutChart.setViewModel(model.getDonutModel());

			groupsView.setViewModel(model.getGroupsModel());

			subcategoriesView.setSubcategories(model.getSubcategories());

			// Applies the stored filter state so a rebound row shows the reset button only when
			// the model is filtered.
			onVisibilityChanged(model.isFiltered());

			ipoMessage.setVisibility(model.isIpoVisible() ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				resetButton.setVisibility(View.VISIBLE);
			} else {
				resetButton.setVisibility(View.GONE);
			}
		}
	}

	public interface VisibilityListener {
		void onVisibilityChanged(boolean visible);
	}
}
