package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountInfoView;
import com.fenratia.mobile.account.RoleAccount;

import java.math.BigDecimal;

public class BankAccountInfoView extends AccountInfoView {
    public BankAccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankAccountInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * When the type changes, the name, label and amount are stored and the reconfigured view shows
     * them. A repeat call with the same type fills the unformatted id and the amount in place.
     */
    public void setAccount(RoleAccount account) {
        int accountType = account.getType();
        String custodian = account.getNumber();
        BigDecimal value = account.getAmount();
        if (accountType != getAccountType()) {
            setAccountName(custodian);
            setAccountId(account.getLabel());
            setAccountValue(value);
            setAccountType(accountType);
        } else {
            setAccountName(custodian);
            setAccountIdUnformatted(account);
            setAccountValue(value);
        }
    }

    @Override
    protected int getLayoutForType(int type) {
        // The parent returns -1 when it has no layout for the type. Only then does type 2 fall
        // back to the bank layout.
        int inflateLayout = super.getLayoutForType(type);
        // Type 2 is the bank account layout
        if (inflateLayout == -1 && type == 2)
            inflateLayout = R.layout.widget_common_accountinfo_bank;
        return inflateLayout;
    }

}
