/*
 * Handles the option checkboxes after the first in a filter subsection, keeping the first box as
 * the state for no option chosen. While the filters screen has no filters yet, checking an option
 * also gathers the current selection and navigates back to MarketNewsActivity with it.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fenratia.mobile.activity.marketData.MarketNewsFiltersActivity.SectionCheckBoxes;

import java.util.List;

    /*
     * Listener for the non-first checkboxes in filter subsections
     */
    class FilterOptionListener implements CompoundButton.OnCheckedChangeListener
    {
        final SectionCheckBoxes filterGroup;

        FilterOptionListener(SectionCheckBoxes filterGroup)
        {
            this.filterGroup = filterGroup;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LinearLayout cp = (LinearLayout)buttonView.getParent();
            // Child 0 of the row is the box guarded by ExclusiveFilterListener. Setting it here
            // fires that listener, which finds this option still checked and leaves the others
            // alone.
            CheckBox first = (CheckBox)cp.getChildAt(0);
            if (isChecked) {
                first.setChecked(false);
            } else {
                // check if others in this group are checked:
                boolean othersChecked = false;
                for (int i = 1; i < cp.getChildCount(); i++) {
                    if (((CheckBox)cp.getChildAt(i)).isChecked()) {
                        othersChecked = true;
                    }
                }
                // The first box is rechecked when the last option is cleared, so the row always
                // has something checked.
                if (!othersChecked) {
                    first.setChecked(true);
                }
            }
            // The jump starts only on a check, never an uncheck, and only while hasFilters() is
            // false.
            if (!filterGroup.activity.hasFilters() && isChecked) {
                //navigate over:
                Intent activityResult = new Intent();
                boolean value = filterGroup.activity.includeCommentaryCheckBox.isChecked();
                filterGroup.activity.filterInfo.setIncludeCommentary(value);
                //get list of options:
                List<String> sectorOptions = filterGroup.activity.sectorCheckBoxes.getSelectedValues();
                filterGroup.activity.filterInfo.setSectors(sectorOptions);
                List<String> regionOptions = filterGroup.activity.regionCheckBoxes.getSelectedValues();
                filterGroup.activity.filterInfo.setRegions(regionOptions);
                // This key makes MarketNewsFragment open the filters screen again when it is
                // freshly created.
                activityResult.putExtra(MarketNewsFragment.JUMP_TO_FILTERS_KEY, true);
                activityResult.putExtra(MarketNewsFragment.FILTER_KEY, filterGroup.activity.filterInfo);
                filterGroup.activity.userPreferences.navigateWithIntent(filterGroup.activity, MarketNewsActivity.class, activityResult, true);
                // Clearing the triggering box re-enters this listener with isChecked false, which
                // rechecks the first box if no other option remains.
                buttonView.setChecked(false);
            }
        }
    }
