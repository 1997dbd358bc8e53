/*
 * Hosts the wire approval flow inside the shell layout. On a fresh start it adds a
 * WireApprovalFragment to contentView and gives that fragment the launching intent's extras, where
 * the wire ID travels under WIRE_ID_EXTRA_KEY.
 */
package com.fenratia.mobile.activity.eauth;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Activity container for the wire approvals
 */
public class WireApprovalActivity extends BaseActivity {
    /**
     * Intent extra key to pass wireID to the activity
     */
    public static final String WIRE_ID_EXTRA_KEY = "EXTRAKEY_WIREID";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shell_layout);
        // A restored state already holds the fragment, so adding another here would stack a
        // duplicate.
        if (savedInstanceState == null) {
            WireApprovalFragment fragment = new WireApprovalFragment(this);
            this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.contentView, fragment)
                .commit();
            fragment.setArguments(getIntent().getExtras());
        }
    }
    
    @Override
    public CharSequence getActionBarTitle() {
        return null;
    }
}
