/*
 * Handles a tap on one phone row. It unchecks every radio button the fragment tracks, checks the
 * one in the tapped row, and passes that option's raw and masked numbers to selectPhone.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;
import android.widget.RadioButton;

import com.fenratia.mobile.R;

class PhoneOptionClickListener implements View.OnClickListener {

    final private FdsTelephoneSelectFragment owner;
    final private FdsTelephoneSelectFragment.PhoneOption option;

    PhoneOptionClickListener(FdsTelephoneSelectFragment owner, FdsTelephoneSelectFragment.PhoneOption option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the row, so this finds that row's own radio button.
        RadioButton tapped = (RadioButton) view.findViewById(R.id.fds_select_row_radioButton);
        for(RadioButton rb : owner.radioButtons){
            rb.setChecked(false);
        }

        tapped.setChecked(true);
        owner.selectPhone(option.number, option.maskedNumber);
    }
}
