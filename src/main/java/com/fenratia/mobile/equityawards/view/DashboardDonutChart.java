/*
 * Donut chart of an award summary. setViewModel() turns each category the AwardSummaryViewModel
 * reports as present into a label, value and color in a fixed order, builds the pie data, and
 * spins the chart toward 12:00. Slice taps go to DonutSliceSelectionListener, which reads
 * labelResIds, selectedEntry, sliceSelectedListener and the analytics tracker kept here, then
 * calls spin(). refresh() reruns setViewModel() with a short spin and without restoring a
 * selection.
 */
package com.fenratia.mobile.equityawards.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.fenratia.mobile.equityawards.view.chart.AwardsPieChartRenderer;
import com.fenratia.mobile.equityawards.viewmodel.summary2.AwardSummaryViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class DashboardDonutChart extends PieChart {
    private static final int DEFAULT_DURATION = 1500;
    private static final int FAST_DURATION = 200;
    private static final int LONG_DURATION = 2000;

    private Resources resources;
    private AwardSummaryViewModel viewModel;
    /**
     * Kept index-aligned with entries, so slice x index N maps to labelResIds.get(N) in the
     * selection listener; it stays empty in the all-zero case.
     */
    List<Integer> labelResIds = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private List<Entry> entries = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    SliceSelectedListener sliceSelectedListener;
    /**
     * True only while refresh() is rerunning setViewModel(); it picks the fast spin and skips
     * restoring the selection.
     */
    private boolean reloading = false;
    AnalyticsTracker appDynamicMetricManager;
    /**
     * Last slice selected by a tap, reused to re-highlight that slice when a touch lands outside
     * every slice.
     */
    Entry selectedEntry;
    private ObjectAnimator rotationAnimator;

    public DashboardDonutChart(Context context) {
        super(context);
        init(context);
    }

    public DashboardDonutChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DashboardDonutChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Initialize instance variables.
        resources = getResources();

        // Replace the default renderer and selection listener.
        setRenderer(new AwardsPieChartRenderer(this, mAnimator, mViewPortHandler));
        // The listener gets this chart so it can read the chart's package-visible fields and call
        // spin().
        setOnChartValueSelectedListener(new DonutSliceSelectionListener(this));
    }

    /**
     * Animates the rotationAngle property between the two angles, so a later spin cancels the
     * earlier one and starts from the given angle rather than from where the old one stopped.
     */
    @Override
    public void spin(int duration, float fromAngle, float toAngle, Easing.EasingOption easing) {
        // Set the starting rotation of the chart, where animation will begin.
        setRotationAngle(fromAngle);

        // Cancel any currently - running animation.
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }

        // Build an object to perform the animation.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotationAngle", fromAngle, toAngle);
        rotationAnimator.setDuration(duration);
        rotationAnimator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        // A listener is added to each new animator so every animation frame is handled by
        // DonutChartAnimationListener.
        rotationAnimator.addUpdateListener(new DonutChartAnimationListener(this));
        rotationAnimator.start();
    }

    public void setSliceSelectedListener(SliceSelectedListener sliceSelectedListener) {
        this.sliceSelectedListener = sliceSelectedListener;
    }

    public void setAppDynamicMetricManager(AnalyticsTracker appDynamicMetricManager) {
        this.appDynamicMetricManager = appDynamicMetricManager;
    }

    /**
     * Needs a prior setViewModel(), which creates rotationAnimator through spin() and stores the
     * model that is reloaded here.
     */
    public void refresh() {
        if (rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        clear();
        reloading = true;
        setViewModel(viewModel);
    }

    private void clearData() {
        labelResIds.clear();
        labels.clear();
        entries.clear();
        colors.clear();
    }

    public void setViewModel(AwardSummaryViewModel viewModel) {
        // Store the view model for later reference.
        this.viewModel = viewModel;

        // Remove existing data and selection.
        clearData();

        // Add numerical values to the chart in a fixed order.
        // If a particular slice is not shown, skip it.
        int index = 0;
        if (viewModel.hasExercisable()) {
            labelResIds.add(viewModel.getExercisableLabelRes());
            labels.add(resources.getString(viewModel.getExercisableLabelRes()));
            entries.add(new Entry(viewModel.getExercisableValue(), index));
            colors.add(ContextCompat.getColor(getContext(), viewModel.getExercisableTypeRes()));
            index++;
        }
        if (viewModel.hasSharePosition()) {
            labelResIds.add(viewModel.getSharePositionLabelRes());
            labels.add(resources.getString(viewModel.getSharePositionLabelRes()));
            entries.add(new Entry(viewModel.getSharePositionValue(), index));
            colors.add(ContextCompat.getColor(getContext(), viewModel.getEsppTypeRes()));
            index++;
        }
        if (viewModel.hasCash()) {
            labelResIds.add(viewModel.getCashLabelRes());
            labels.add(resources.getString(viewModel.getCashLabelRes()));
            entries.add(new Entry(viewModel.getCashValue(), index));
            colors.add(ContextCompat.getColor(getContext(), viewModel.getCashTypeRes()));
            index++;
        }
        if (viewModel.hasUnvested()) {
            labelResIds.add(viewModel.getUnvestedLabelRes());
            labels.add(resources.getString(viewModel.getUnvestedLabelRes()));
            entries.add(new Entry(viewModel.getUnvestedValue(), index));
            colors.add(ContextCompat.getColor(getContext(), viewModel.getUnvestedTypeRes()));
            index++;
        }
        // Deferred is the last slice, so the index is not advanced after it.
        if (viewModel.hasDeferred()) {
            labelResIds.add(viewModel.getDeferredLabelRes());
            labels.add(resources.getString(viewModel.getDeferredLabelRes()));
            entries.add(new Entry(viewModel.getDeferredValue(), index));
            colors.add(ContextCompat.getColor(getContext(), viewModel.getDeferredTypeRes()));
        }

        // Compute the sum of all values.
        float sum = 0;
        for (Entry entry : entries) {
            sum += entry.getVal();
        }

        // With every value zero, or no slices at all, one gray placeholder of value 1 fills the
        // ring; making the chart non-clickable stops the selection listener from indexing the
        // emptied labelResIds.
        if (sum == 0) {
            // Don't show any sections of the chart.  Show a gray color instead, and disable
            // rotation and highlighting.
            clearData();
            labels.add(""); // Use a single placeholder entry.
            entries.add(new Entry(1, 0));
            colors.add(ContextCompat.getColor(getContext(), viewModel.getEmptyTypeRes()));
            setClickable(false);
            setHighlightPerTapEnabled(false);
        } else {
            setClickable(true);
            setHighlightPerTapEnabled(true);
        }

        // The data set has no label, and values are not drawn on the slices.
        PieDataSet pieDataSet = new PieDataSet(entries, null);
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(false);
        PieData pieData = new PieData(labels, pieDataSet);
        setData(pieData);

        // Tell the listener that no slice is selected.
        if (sliceSelectedListener != null) {
            // Reported before any saved selection is restored below, so a restored selection
            // arrives as a later change to true.
            sliceSelectedListener.onSelectionChanged(false);
        }

        // Redraw the pie chart.
        invalidate();

        // Perform an initial rotation to emphasize the creation of the chart.
        float currentAngle = getRotationAngle();
        // The target is the nearer full turn: a chart at 270 degrees spins forward to 360, and one
        // at 90 degrees spins back to 0.
        float targetAngle = currentAngle > 180 ? 360 : 0; // Spin toward the 12:00 position.
        spin(!reloading ? DEFAULT_DURATION : FAST_DURATION, currentAngle, targetAngle,
                !reloading ? Easing.EasingOption.EaseOutCirc : Easing.EasingOption.EaseInCirc);

        // If a slice should be selected, highlight and select it.  Skipped when reloading.
        if (!reloading) {
            // The selected index must refer to a slice that is actually shown, because it indexes
            // the entries built above.
            if (viewModel.hasSelection() && mSelectionListener != null) {
                int selectedIndex = viewModel.getSelectedIndex();
                Entry entry = pieData.getDataSet().getEntryForIndex(selectedIndex);

                // Select the slice by notifying the selection listener directly.
                Highlight highlight = new Highlight(selectedIndex, 0);
                // Calling the listener directly runs its centering spin, which cancels the initial
                // spin started above.
                mSelectionListener.onValueSelected(entry, 0, highlight);
            } else {
                // With no saved selection, the first load is drawn a second time through
                // refresh(), which cancels the spin just started and reruns this method with the
                // fast spin.
                refresh();
            }
        }

        // Be sure to reset the reloading flag.
        reloading = false;
    }

    public interface SliceSelectedListener {
        void onSliceSelected(int index, @StringRes int labelRessId);

        void onSelectionChanged(boolean selected);
    }
}
