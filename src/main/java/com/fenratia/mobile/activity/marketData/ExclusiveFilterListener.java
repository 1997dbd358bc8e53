/*
 * Keeps the first checkbox of a filter subsection exclusive with the other options. Checking it
 * clears every sibling after it. Unchecking it is undone when no sibling is checked, so the row
 * never ends with nothing checked.
 */
package com.fenratia.mobile.activity.marketData;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fenratia.mobile.activity.marketData.MarketNewsFiltersActivity.SectionCheckBoxes;

    /*
     * Listener for the first checkbox in filter subsections
     */
    class ExclusiveFilterListener implements CompoundButton.OnCheckedChangeListener
    {
        final SectionCheckBoxes filterGroup;

        ExclusiveFilterListener(SectionCheckBoxes filterGroup)
        {
            this.filterGroup = filterGroup;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The row is the checkbox's parent LinearLayout, with this box at child 0 and the
            // options from child 1 on; every child must be a CheckBox or the casts fail.
            LinearLayout parent = (LinearLayout)buttonView.getParent();
            if (isChecked) {
                for (int i = 1; i < parent.getChildCount(); i++) {
                    ((CheckBox)parent.getChildAt(i)).setChecked(false);
                }
            } else {
                boolean othersChecked = false;
                for (int i = 1; i < parent.getChildCount(); i++) {
                    if (((CheckBox)parent.getChildAt(i)).isChecked()) {
                        othersChecked = true;
                    }
                }
                // Example with children [first, A, B] where A and B are clear: unchecking first
                // finds othersChecked false, so first is checked again. With A checked, first
                // stays off.
                buttonView.setChecked(!othersChecked);
            }
        }
    }
