/*
 * A FrameLayout that shows one of two child views by checked state, with the children named by the
 * uncheckedView and checkedView XML attributes. Child references are captured in the
 * hierarchy-change callbacks as children are added and removed, and every state or child change
 * reruns updateViewVisibility.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;


public class CheckableListItem extends FrameLayout implements ViewGroup.OnHierarchyChangeListener, Checkable {


    private boolean checked;

    private int uncheckedViewId, checkedViewId;

    private View uncheckedView, checkedView;

    public CheckableListItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableListItem, 0, 0);

        uncheckedViewId = typedArray.getResourceId(R.styleable.CheckableListItem_uncheckedView, -1);
        checkedViewId = typedArray.getResourceId(R.styleable.CheckableListItem_checkedView, -1);

        typedArray.recycle();

        // getResourceId returns the -1 default when the attribute is absent, so a missing
        // uncheckedView fails construction.
        if (uncheckedViewId == -1)
        {
            throw new IllegalArgumentException("uncheckedView is not set.");
        }

        if (checkedViewId == -1)
        {
            // With one id for both, the same child is captured twice; updateViewVisibility sets it
            // last from the checked branch, so it shows only while checked.
            checkedViewId = uncheckedViewId;
        }

        // Registers this view as its own hierarchy change listener
        com.appdynamics.eumagent.runtime.r.a(this, this);

    }

    @Override
    public void setChecked(boolean checked)
    {
        this.checked = checked;

        updateViewVisibility();
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }

    public View getCurrentView()
    {
        return checked ? checkedView : uncheckedView;

    }

    public View getUncheckedView()
    {
        return uncheckedView;
    }

    public View getCheckedView()
    {
        return checkedView;
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        int childId = child.getId();

        // Only the first child with a matching id is kept; later ones with the same id are ignored
        // until the captured one is removed.
        if (checkedView == null && childId == checkedViewId)
        {
            checkedView = child;

        }

        if (uncheckedView == null && childId == uncheckedViewId)
        {
            uncheckedView = child;
        }

        updateViewVisibility();
    }

    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        if (child == checkedView)
        {
            // findViewById searches the whole subtree, so it may pick another view with the same
            // id, or return null.
            checkedView = findViewById(checkedViewId);
        }

        if (child == uncheckedView)
        {
            uncheckedView = findViewById(uncheckedViewId);
        }

        updateViewVisibility();
    }

    /**
     * Children not yet captured are skipped; an item checked before its children arrive gets their
     * visibility set as they are added.
     */
    public void updateViewVisibility()
    {
        if (uncheckedView != null)
        {
            uncheckedView.setVisibility(checked ? View.GONE : View.VISIBLE);
        }

        if (checkedView != null)
        {
            checkedView.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

}
