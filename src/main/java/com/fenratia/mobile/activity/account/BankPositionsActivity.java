/*
 * Tab content that shows only a fixed positions layout for a bank account, with no data loading or
 * shared state.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

public class BankPositionsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_bankpositions);
    }
}
