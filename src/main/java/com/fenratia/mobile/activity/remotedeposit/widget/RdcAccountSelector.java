/*
 * Subclasses the generic account selector for remote-deposit accounts and chooses its prompt text
 * by mode. Mode 2 uses the bank prompt and mode 3 the brokerage prompt for both the prompt and the
 * select-one text. Any other mode leaves both prompts as they were.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.R;
import com.fenratia.mobile.service.remotedeposit.domainmodel.RdcAccount;
import com.fenratia.mobile.widget.AccountSelector;

public class RdcAccountSelector  extends AccountSelector<RdcAccount> {

    public RdcAccountSelector(Context context) {
        super(context);
    }

    public RdcAccountSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RdcAccountSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Should be called before the prompts are displayed, since it only sets the string resources.
     */
    public void setMode(int mode) {
        switch(mode) {
            case 2:
                setPromptId(R.string.rdc_deposit_selectAccount_bank);
                setSelectOnePrompt(R.string.rdc_deposit_selectAccount_bank);
                break;
            case 3:
                setPromptId(R.string.rdc_deposit_selectAccount_brokerage);
                setSelectOnePrompt(R.string.rdc_deposit_selectAccount_brokerage);
                break;
        }
    }

}
