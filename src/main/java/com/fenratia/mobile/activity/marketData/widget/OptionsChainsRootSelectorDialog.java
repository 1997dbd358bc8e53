/*
 * A list row that inflates its layout into itself and implements Checkable by passing isChecked,
 * setChecked and toggle to the inner CheckedLinearLayout, so a list's choice state reaches that
 * view.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.fenratia.mobile.widget.CheckedLinearLayout;

public class OptionsChainsRootSelectorDialog extends LinearLayout implements Checkable {
    private CheckedLinearLayout root;

    public OptionsChainsRootSelectorDialog(Context context) {
        super(context);

        initViews();
    }

    public OptionsChainsRootSelectorDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_marketdata_optionschains_rootselector_layout, this, true);

        // With attachToRoot true, inflate returns this layout. The lookup must succeed before any
        // Checkable method is called.
        root =  (CheckedLinearLayout) view.findViewById(R.id.dialog_optionsChains_rootSelector_root);
    }

    @Override
    public boolean isChecked() {
        return root.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        root.setChecked(checked);
    }

    @Override
    public void toggle() {
        root.toggle();
    }
}
