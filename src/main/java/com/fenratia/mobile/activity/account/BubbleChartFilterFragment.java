/*
 * Offers five switches that turn asset-class columns of the host BubbleChartActivity's chart on
 * and off. On first create, a switch's row is hidden when the host lacks that column header;
 * otherwise the switch is set to the header's selected state. Listeners are attached only after
 * that. Each later toggle goes straight to the matching column setter on the host. After every
 * change, the switch of a lone selected column is disabled, so that column cannot be switched off.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fenratia.mobile.dialog.BaseFragment;

public class BubbleChartFilterFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private Switch equitiesSwitch;
    private Switch optionsSwitch;
    private Switch mutualFundsSwitch;
    private Switch fixedIncomeSwitch;
    private Switch etfsSwitch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.fragment_bubble_chart_filter, inflater, container);
    }

    @Override
    protected void onViewInflated(View view) {
        // The switch fields are bound here and used later by onFirstCreate and the change
        // listener.
        equitiesSwitch = (Switch) view.findViewById(R.id.bubble_chart_equities_switch);
        optionsSwitch = (Switch) view.findViewById(R.id.bubble_chart_options_switch);
        mutualFundsSwitch = (Switch) view.findViewById(R.id.bubble_chart_mutual_switch);
        fixedIncomeSwitch = (Switch) view.findViewById(R.id.bubble_chart_fixed_switch);
        etfsSwitch = (Switch) view.findViewById(R.id.bubble_chart_etfs_switch);
    }

    @Override
    protected void onFirstCreate() {
        // The host must be a BubbleChartActivity, or this cast fails.
        BubbleChartActivity hostActivity = (BubbleChartActivity) getActivity();
        String equitiesHeader = getString(R.string.account_positions_equity_columnHeader);
        // The same check repeats for all five columns: if the host lacks the header, its row is
        // hidden and the column set off; otherwise the switch shows whether the column is
        // selected.
        if (!hostActivity.isHeaderAvailable(equitiesHeader)) {
                getContentView().findViewById(R.id.bubble_chart_equites_container).setVisibility(View.GONE);
            hostActivity.setEquityColumn(false);
        } else {
            equitiesSwitch.setChecked(hostActivity.isHeaderSelected(equitiesHeader));

        }
        String optionsHeader = getString(R.string.account_positions_options_columnHeader);
        if (!hostActivity.isHeaderAvailable(optionsHeader)) {
                getContentView().findViewById(R.id.bubble_chart_options_container).setVisibility(View.GONE);
            hostActivity.setOptionsColumn(false);
        } else {
            optionsSwitch.setChecked(hostActivity.isHeaderSelected(optionsHeader));
        }
        String mutualHeader = getString(R.string.account_positions_mutualFunds_columnHeader);
        if (!hostActivity.isHeaderAvailable(mutualHeader)) {
                getContentView().findViewById(R.id.bubble_chart_mutual_container).setVisibility(View.GONE);
            hostActivity.setMutualFundsColumn(false);
        } else {
            mutualFundsSwitch.setChecked(hostActivity.isHeaderSelected(mutualHeader));
        }
        String fixedIncomeHeader = getString(R.string.account_positions_fixedIncome_columnHeader);
        if (!hostActivity.isHeaderAvailable(fixedIncomeHeader)) {
                getContentView().findViewById(R.id.bubble_chart_fixed_container).setVisibility(View.GONE);
            hostActivity.setFixedIncomeColumn(false);
        } else {
            fixedIncomeSwitch.setChecked(hostActivity.isHeaderSelected(fixedIncomeHeader));
        }
        String etfsHeader = getString(R.string.account_positions_etfs_columnHeader);
        if (!hostActivity.isHeaderAvailable(etfsHeader)) {
                getContentView().findViewById(R.id.bubble_chart_etfs_container).setVisibility(View.GONE);
            hostActivity.setEtfsColumn(false);
        } else {
            etfsSwitch.setChecked(hostActivity.isHeaderSelected(etfsHeader));
        }

        // Listeners are attached only after the initial setChecked calls, so setting the switches'
        // starting state does not call back into the host.
        equitiesSwitch.setOnCheckedChangeListener(this);
        optionsSwitch.setOnCheckedChangeListener(this);
        mutualFundsSwitch.setOnCheckedChangeListener(this);
        fixedIncomeSwitch.setOnCheckedChangeListener(this);
        etfsSwitch.setOnCheckedChangeListener(this);

        // Runs once after setup, so a single selected column starts with its switch locked.
        updateSwitchStates();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch maps to its own column setter on the host, and the lock state is recomputed
        // afterwards.
        BubbleChartActivity hostActivity = (BubbleChartActivity) getActivity();
        if (buttonView == equitiesSwitch) {
            hostActivity.setEquityColumn(isChecked);
        } else if (buttonView == optionsSwitch) {
            hostActivity.setOptionsColumn(isChecked);
        } else if (buttonView == mutualFundsSwitch) {
            hostActivity.setMutualFundsColumn(isChecked);
        } else if (buttonView == fixedIncomeSwitch) {
            hostActivity.setFixedIncomeColumn(isChecked);
        } else if (buttonView == etfsSwitch) {
            hostActivity.setEtfsColumn(isChecked);
        }
        updateSwitchStates();
    }

    private void updateSwitchStates() {
        BubbleChartActivity hostActivity = (BubbleChartActivity) getActivity();
        // With exactly one column selected, its switch is disabled so the last column cannot be
        // turned off. For example, if only equities is on, the equities switch is greyed out;
        // turning options on makes the count 2 and re-enables all five.
        if (hostActivity.getSelectedCount() == 1) {
            // Headers are checked in a fixed order, and only the first selected one is disabled,
            // which with a count of 1 is the only selected one.
            if (hostActivity.isHeaderSelected(getString(R.string.account_positions_equity_columnHeader))) {
                equitiesSwitch.setEnabled(false);
            } else if (hostActivity.isHeaderSelected(getString(R.string.account_positions_options_columnHeader))) {
                optionsSwitch.setEnabled(false);
            } else if (hostActivity.isHeaderSelected(getString(R.string.account_positions_mutualFunds_columnHeader))) {
                mutualFundsSwitch.setEnabled(false);
            } else if (hostActivity.isHeaderSelected(getString(R.string.account_positions_fixedIncome_columnHeader))) {
                fixedIncomeSwitch.setEnabled(false);
            } else if (hostActivity.isHeaderSelected(getString(R.string.account_positions_etfs_columnHeader))) {
                etfsSwitch.setEnabled(false);
            }
        } else {
            // Any other count enables every switch, including one that was disabled earlier.
            equitiesSwitch.setEnabled(true);
            optionsSwitch.setEnabled(true);
            mutualFundsSwitch.setEnabled(true);
            fixedIncomeSwitch.setEnabled(true);
            etfsSwitch.setEnabled(true);
        }
    }
}
