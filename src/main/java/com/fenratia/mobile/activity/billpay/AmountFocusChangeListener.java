/*
 * Ties the amount entry's focus to its error-amount header: gaining focus gives the header the
 * highlight color, and losing focus turns it light gray and hides the keyboard.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.disclosures.KeyboardUtils;

class AmountFocusChangeListener implements View.OnFocusChangeListener {
    private final PayBillFragment fragment;

    AmountFocusChangeListener(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        final TextView otherAmountHeader = (TextView) this.fragment.getContentView().findViewById(R.id.billpay_entry_error_amount_header);
        final Resources resources = this.fragment.getResources();

        if (hasFocus)
        {
            otherAmountHeader.setTextColor(resources.getColor(R.color.common_schwabCoreBlue));
        } else {
            otherAmountHeader.setTextColor(resources.getColor(R.color.common_text_schwablightgray));
            // The keyboard is hidden for otherAmountEntry only when focus is lost, so it stays up
            // while the field is being edited.
            KeyboardUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.otherAmountEntry);
        }
    }
}
