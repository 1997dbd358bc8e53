package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardDetailsActivity;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.view.DashboardDonutChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * From the account summary, the equity awards row opens the overview's Summary tab;
 * Its award totals by category lead on to the award details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class AwardSummaryTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Idles the main looper until the view shows the text, scrolling its lists through. */
    static boolean waitFor(View view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !scrolledTo(view, text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shows(view, text);
    }

    /** Whether the view shows the text once a list under it is scrolled to one of its rows. */
    static boolean scrolledTo(View view, String text) {
        if (shows(view, text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof RecyclerView && child.isShown()) {
                RecyclerView list = (RecyclerView) child;
                for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getItemCount(); row++) {
                    list.scrollToPosition(row);
                    shadowOf(Looper.getMainLooper()).idle();
                    if (shows(list, text)) {
                        return true;
                    }
                }
            } else if (scrolledTo(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** The first shown view with the id under the view, or null. */
    static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shown(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    /** Taps the clickable row holding the shown text (scrolling to it). */
    static void tap(View root, String text) throws InterruptedException {
        assertTrue(text, waitFor(root, text));
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Finger.tap(view);
    }

    /** The shown text view with the text under the view, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** Taps the donut's slice with the index, half-way between its hole and its rim. */
    static void tapSlice(DashboardDonutChart chart, int index) {
        double angle = Math.toRadians(chart.getRotationAngle() + chart.getAbsoluteAngles()[index] - chart.getDrawAngles()[index] / 2);
        PointF center = chart.getCenterCircleBox();
        tap(chart, center.x + 0.75f * chart.getRadius() * (float) Math.cos(angle),
                center.y + 0.75f * chart.getRadius() * (float) Math.sin(angle));
    }

    /** Taps the donut at the point. */
    static void tap(DashboardDonutChart chart, float x, float y) {
        Finger.reach(chart);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the chart turns the slice to the top
    }

    /** Logs in and taps the summary's equity awards row: the overview. */
    static AwardSummaryActivity openOverview() throws InterruptedException {
        Activity summary = logIn("demo", "demo1234");
        View row = null;
        for (int i = 0; i < 100 && (row == null || !row.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            row = shown(summary.getWindow().getDecorView(), R.id.equityAwardsRow);
        }
        Finger.tap(row);
        Intent intent = next(summary, AwardSummaryActivity.class);
        return Robolectric.buildActivity(AwardSummaryActivity.class, intent).setup().get();
    }

    /** The screen made again from its saved state, parceled as when the system stopped the app. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T restored(T screen) {
        Bundle state = new Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        state = Bundle.CREATOR.createFromParcel(parcel);
        state.setClassLoader(screen.getClassLoader());
        return (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(state).get();
    }

    @Test
    public void overviewShowsTheCompanies() throws Exception {
        AwardSummaryActivity overview = openOverview();
        View root = overview.getWindow().getDecorView();
        assertTrue(waitFor(root, "$141,781.25"));
        assertTrue(waitFor(root, "AAPL"));
        assertTrue(waitFor(root, "MSFT"));
        // Restored after the system stopped the app, the overview shows its companies again.
        assertTrue(waitFor(restored(overview).getWindow().getDecorView(), "Microsoft Corp"));
    }

    @Test
    public void totalsByCategoryLeadToTheAwardDetails() throws Exception {
        AwardSummaryActivity overview = openOverview();
        View root = overview.getWindow().getDecorView();
        assertTrue(waitFor(root, "$5,805.00"));
        assertTrue(waitFor(root, "$10,463.75"));
        // A slice of the donut shows the parts of its category.
        DashboardDonutChart chart = (DashboardDonutChart) shown(root, R.id.dashboardDonutChart);
        tap(chart, 1, 1); // outside the slices, before any is chosen: nothing changes
        tapSlice(chart, 0);
        assertTrue(shows((View) chart.getParent(), "$4,025.00")); // exercisable options
        tapSlice(chart, 1);
        assertTrue(shows((View) chart.getParent(), "$5,707.50")); // held shares
        // Reset clears the choice; the same slice, tapped again, is chosen at once.
        View reset = ((View) chart.getParent()).findViewById(R.id.resetIndicator);
        Finger.tap(reset);
        assertFalse(reset.isShown());
        tapSlice(chart, 1);
        assertTrue(reset.isShown());
        assertTrue(shows((View) chart.getParent(), "$5,707.50"));
        tap(root, "Unvested");
        Intent details = next(overview, AwardDetailsActivity.class);
    }
}
