/*
 * A composite control that shows a spinner of option roots, with a caret image pinned to the right
 * edge. The caret is built in code and added first. The layout resource is then inflated into this
 * view and passes through the overridden addView, which lays it out beside the caret. setOptions
 * stores the array and an adjusted flag, and both are read later while drop-down rows are built,
 * so it must be called before the list opens. Clicks on the whole control and item-selected events
 * are passed on to the inner spinner.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.options.model.OptionRoot2;
import com.fenratia.mobile.widget.BetterSpinner;
import com.fenratia.mobile.widget.CheckedLinearLayout;

import org.apache.commons.lang.StringUtils;

public class OptionsChainsRootSelector extends RelativeLayout {
    private View carat;
    private BetterSpinner spinner;
    /**
     * The last array given to setOptions; isLastPosition reads its length while drop-down rows are
     * built.
     */
    private OptionRoot2[] options;
    /**
     * Set by setOptions from containsAdjusted and passed unchanged to the deliverables view of
     * every drop-down row.
     */
    private boolean adjusted = false;

    public OptionsChainsRootSelector(Context context) {
        this(context, null);
    }

    public OptionsChainsRootSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public OptionsChainsRootSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);

        // isInEditMode is true in layout preview tools, and there the caret is built without the
        // themed style attribute.
        if(isInEditMode()){
            carat = new ImageView(getContext());
        }else{
            carat = new ImageView(getContext(), null, R.attr.clickableSectionImageDefaultStyle);
        }

        // Calling super directly skips the filter in the overridden addView, so the caret always
        // becomes child zero.
        super.addView(carat, -1, layoutParams);

        // Inflating with attachToRoot true routes the layout's root through addView below, at a
        // point where the caret is the only child.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_marketdata_optionschains_rootselector_layout, this, true);

        spinner = (BetterSpinner) findViewById(R.id.marketData_optionsChains_rootSelector_spinner);
    }

    /**
     * Accepts a child only while the caret is the sole child. A child offered at any other count
     * is not added, so any further views must be added through super.addView, as the caret is.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the inflated content view is added, placed left of the caret
        if (getChildCount() == 1) {
            // Duplicating the parent's state lets the content show the pressed and enabled look of
            // the whole selector.
            child.setDuplicateParentStateEnabled(true);

            // The cast holds because inflating into this view supplies RelativeLayout parameters.
            LayoutParams layoutParams = (LayoutParams)params;
            layoutParams.addRule(LEFT_OF, child.getId());
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.addRule(CENTER_VERTICAL);

            super.addView(child, index, params);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // INVISIBLE keeps the caret's space, so the content does not shift. This override does not
        // call super, so only the caret and the spinner change.
        carat.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        spinner.setEnabled(enabled);
    }

    public void setCaretVisibility(boolean visible){
         carat.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean performClick() {
        // Forwarding lets a tap anywhere on the control open the spinner's list.
        return spinner.performClick();
    }

    /**
     * Rebuilds the adapter on every call. options must be non-null. The position stays 0 when
     * selected is null or no root symbol matches. The loop has no break, so with roots ABC, XYZ
     * and abc and a selected root abc, the case-insensitive match at index 2 wins over index 0.
     */
    public void setOptions(OptionRoot2[] options, OptionRoot2 selected) {
        this.options = options;
        this.adjusted = containsAdjusted(options);

        int selectedPosition = 0;

        if (selected != null) {
            for (int i = 0; i < options.length; i++) {
                if (StringUtils.equalsIgnoreCase(options[i].getRootSymbol(), selected.getRootSymbol())) {
                    selectedPosition = i;
                }
            }
        }

        OptionsChainsRootAdapter adapter = new OptionsChainsRootAdapter(getContext(), R.layout.widget_spinner_display_bold, options);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedPosition);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Used to drop the divider under the final drop-down row; with three options only position 2
     * returns true.
     */
    private boolean isLastPosition(int currentPosition){
        return options.length - 1 == currentPosition;
    }

    /**
     * String.valueOf turns a null cash value into the text null, which has no dollar sign. The
     * scan stops at the first deliverable whose cash text contains one.
     */
    private boolean containsAdjusted(OptionRoot2[] roots) {
        for (OptionRoot2 root : roots) {
            if (root.getDeliverable() != null) {
                if (String.valueOf(root.getDeliverable().getCash()).contains("$")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An inner class, so its rows can read the enclosing selector's options array and adjusted
     * flag.
     */
    public class OptionsChainsRootAdapter extends ArrayAdapter<OptionRoot2> {
        public OptionsChainsRootAdapter(Context context, int textViewResourceId, OptionRoot2[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            // Tagging the closed-spinner view with its root lets a listener read the chosen item
            // straight from the view.
            view.setTag(getItem(position));

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            OptionRoot2 item = getItem(position);

            // A recycled row is reused as it is, so every field below is set again on every call
            // to overwrite the earlier item.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_marketdata_optionschains_rootselector_dropdown_layout, parent, false);
            }

            CheckedLinearLayout root = (CheckedLinearLayout) convertView.findViewById(R.id.dialog_optionsChains_rootSelector_root);
            TextView text = (TextView) root.findViewById(R.id.text1);
            OptionsChainsDeliverables deliverables = (OptionsChainsDeliverables) convertView.findViewById(R.id.dialog_optionsChains_rootSelector_deliverables);
            View divider = convertView.findViewById(R.id.dialog_optionsChains_rootSelector_divider);

            divider.setVisibility(isLastPosition(position) ? View.GONE : View.VISIBLE);
            text.setText(item.getRootSymbol());
            // setRoot runs even when the deliverable is null; the visibility check below then
            // hides the view in that case.
            deliverables.setRoot(item, true, adjusted);

            if (item.getDeliverable() != null) {
                deliverables.setVisibility(View.VISIBLE);
            } else {
                deliverables.setVisibility(View.GONE);
            }

            convertView.setTag(item);

            return convertView;
        }
    }
}
