/*
 * Hosts a TransactionsFragment for one bank account. accountId and pendingTransactions carry
 * FieldLabel annotations naming Intent keys. onCreate copies their values into the fragment's
 * arguments under the same keys. On re-creation the restored fragment is found by tag, so no
 * second copy is added. Display mode 2 is set and input is disabled on every create.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.retail.bank.history.model.BankBookmark;

public class BankTransactionsActivity extends BaseActivity {
	
	public static final String EXTRA_PENDING_TRANSACTIONS = "INTENTKEY_PENDINGTRANSACTIONS";
	
	private static final String FILTERS_SAVE_KEY = "SAVEKEY_FILTERS";

	private static final int DEFAULT_PAGE = 1;
	private static final int DEFAULT_TAB = 1;
	private static final int PAGE_TWO = 2;
	private static final int PAGE_THREE = 3;

	private static final String TAG = BankTransactionsActivity.class.getName();

	private BankBookmark transactionFilter;
	
	private TransactionsFragment transactionsFragment;

	@FieldLabel(label = "INTENTKEY_ACCOUNTID")
	private String accountId;
	
	/**
	 * Marked required; it stays false unless something sets it before onCreate reads it.
	 */
	@FieldLabel(label = "INTENTKEY_PENDINGTRANSACTIONS", required = true)
	private boolean pendingTransactions = false;
	
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_frame_layout);
		setDisplayMode(2);
		logger.debug(TAG, "account id: "+this.accountId);
		// Check the activity layout we have loaded
        if (findViewById(R.id.frame_layout_container) != null) {

            // After re-creation the fragment manager has already restored the fragment, so it is
            // reused.
            if (savedInstanceState != null) {
                this.transactionsFragment = (TransactionsFragment) getSupportFragmentManager().findFragmentByTag("TAG_TRANSACTIONS");
            }
            // A new fragment is added only when none was found by tag.
            if (this.transactionsFragment == null) {
                this.transactionsFragment = new TransactionsFragment();

                Bundle args = new Bundle();
                // Argument keys match the FieldLabel labels on the fields.
                args.putString("INTENTKEY_ACCOUNTID", this.accountId);
                
                args.putBoolean("INTENTKEY_PENDINGTRANSACTIONS", this.pendingTransactions);
                
                transactionsFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_container, transactionsFragment, "TAG_TRANSACTIONS").commit();
            }
       
        }
        
        disableInput();
	}
	

	@Override
	public CharSequence getScreenTitle() {
		return null;
	}

}
