package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner for displaying and selecting a string from a list of options. 
 * 
 */
public class StringPicker extends FrameLayout {
    /**
     * Listener used to be notified of when an item is chosen
     * 
     */
    public interface OnItemSelectedListener {
        void onItemSelected(PickerListView.PickerItem item);
    }

    View arrowUpView;
    View arrowDownView;

    PickerListView pickerListView;
    OnItemSelectedListener onItemSelectedListener;

    public StringPicker(Context context) {
        super(context);
        init(context, null, R.attr.stringPickerDefaultStyle);
    }

    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, R.attr.stringPickerDefaultStyle);
    }

    /**
     * defStyle is not passed to the superclass. It is only used for the styled-attribute lookup in
     * init.
     */
    public StringPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init(context, attrs, defStyle);
    }

    /**
     * Inflation must come before the findViewById calls below, or they find nothing.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_string_picker, this, true);

        // Load custom styling
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StringPicker, defStyle, 0);

        // The typed array must be recycled once it has been obtained.
        a.recycle();

        pickerListView = (PickerListView) findViewById(R.id.itemsListView);
        pickerListView.setOnItemSelectedListener(new StringPickerItemSelectedListener(this));

        arrowUpView = findViewById(R.id.btnArrowUp);
        r.a(arrowUpView, new StringPickerBackListener(this));

        arrowDownView = findViewById(R.id.btnArrowDown);
        r.a(arrowDownView, new StringPickerForwardListener(this));
    }

    /**
     * Register listener to be notified when an item is selected
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Set the items to be displayed by this picker
     * 
     * @param items
     *            list of items to be displayed
     */
    public void setItems(List<PickerListView.PickerItem> items) {
        // Add blank entries before and after list to make scrolling look correct
        List<PickerListView.PickerItem> scrollableItems = new ArrayList<PickerListView.PickerItem>(items);
        // Each blank entry has an empty label and a null value. Caller item i sits at adapter
        // position i + 1. For example, 3 items give 5 rows.
        scrollableItems.add(0, new PickerListView.PickerItem("", null));
        scrollableItems.add(new PickerListView.PickerItem("", null));

        PickerListView.PickerItemAdapter adapter = new PickerListView.PickerItemAdapter(getContext(), scrollableItems);
        pickerListView.setAdapter(adapter);

        // Up arrow - enabled unless no items above selected
        arrowUpView.setEnabled(pickerListView.hasPrevious());

        // Down arrow - enabled unless no items below selected
        arrowDownView.setEnabled(pickerListView.hasMoreBelow());
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);

        // The child list and both arrows get the same state. Enabling turns both arrows on
        // whatever the scroll position.
        pickerListView.setEnabled(isEnabled);

        arrowUpView.setEnabled(isEnabled);
        arrowDownView.setEnabled(isEnabled);
    }

    /**
     * Get the selected item
     * 
     * @return selected item; null if none selected
     */
    public PickerListView.PickerItem getSelectedItem() {
        return pickerListView.getItemSelected();
    }

    /**
     * Programmatically select an item in the list
     */
    public void selectPosition(int position) {
        // The position goes unchanged to the list view, whose adapter holds the padded list.
        pickerListView.setSelection(position);
    }
}
