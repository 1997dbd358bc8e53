package com.fenratia.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;

/**
 * Taps as a finger does: the window gets a layout pass, the control (or list row) is scrolled into
 * view, and the test fails unless it is shown, enabled and has room on the screen (more than 0 px
 * wide and high, and some of it inside the window). Then it is clicked and the main looper idles.
 */
public final class Finger {

    private Finger() {
    }

    /** Taps the control. */
    public static void tap(View control) {
        reach(control);
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the window at the middle of where the view lies: what lies on top there takes the touch. */
    public static void touchAt(View view) {
        layout(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list at the position, as the list hands a tapped row on. */
    public static void tapRow(AdapterView<?> list, int position) {
        reach(list);
        assertTrue(name(list) + " row " + position + " is not there", position < list.getCount());
        assertTrue(name(list) + " row " + position + " is not enabled", !(list.getAdapter() instanceof ListAdapter)
                || ((ListAdapter) list.getAdapter()).isEnabled(position));
        if (list instanceof AbsListView
                && (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition())) {
            ((AbsListView) list).setSelection(position);
            layout(list);
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull(name(list) + " row " + position + " is not drawn", row);
        reach(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen draw for a second, as a phone does after a tap: a page or drawer slides in. */
    public static void frames(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the field as a finger does: it must first be reachable, as {@link #reach} checks. */
    public static void type(View field, CharSequence text) {
        reach(field);
        ((TextView) field).setText(text);
    }

    /** Runs a layout pass and fails unless the view can be tapped, scrolling it into view first. */
    public static void reach(View view) {
        layout(view);
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is not enabled", view.isEnabled());
        assertTrue(name + " measures " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layout(view);
        Rect visible = new Rect();
        assertTrue(name + " is outside the window", view.getGlobalVisibleRect(visible) && !visible.isEmpty());
    }

    /** Idles the main looper and lays out the view's window where it still asks for a layout. */
    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
            int width = root.getWidth() > 0 ? root.getWidth() : screen.widthPixels;
            int height = root.getHeight() > 0 ? root.getHeight() : screen.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
    }

    /** The view's id name and, for a text view, its text. */
    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // an id made at run time
            }
        }
        if (view instanceof TextView) {
            name += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                && ((ViewGroup) view).getChildAt(0) instanceof TextView) {
            name += " \"" + ((TextView) ((ViewGroup) view).getChildAt(0)).getText() + "\"";
        }
        return name;
    }
}
