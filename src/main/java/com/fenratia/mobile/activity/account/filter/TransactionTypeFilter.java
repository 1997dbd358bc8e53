/*
 * Builds filter criteria from a transaction filter. The filter's type value is looked up in
 * TransactionCategoryAdapter.categories, and that position is mapped to a string resource id, with
 * its own shorter case table. The dates are copied from the filter and the memo is always null.
 */
package com.fenratia.mobile.activity.account.filter;

import com.fenratia.mobile.R;
import com.fenratia.mobile.f.adapters.TransactionCategoryAdapter;
import com.fenratia.mobile.domainmodel.transactions.TransactionFilter;

import org.apache.commons.lang.ArrayUtils;

public class TransactionTypeFilter extends FilterCriteria {
	
	private static final long serialVersionUID = -1790989513524567341L;

	public TransactionTypeFilter(TransactionFilter transactionFilter) {
		super();
		String[] categories = TransactionCategoryAdapter.categories;
		int transactionCode = 0;
		// A missing value (-1) or index 0 maps to the default "all" resource.
		int transactionTypeIdIndex = ArrayUtils.indexOf(categories, transactionFilter.getTxnType().getValue());
		
		switch (transactionTypeIdIndex) {
			case 1:
				transactionCode = R.string.account_transaction_type_atmActivity;
				break;
			case 2:
				transactionCode = R.string.account_transaction_type_checks;
				break;
			case 3:
				transactionCode = R.string.account_transaction_type_transfers;
				break;
			case 4:
				transactionCode = R.string.account_transaction_type_wire;
				break;
			case 5:
				transactionCode = R.string.account_transaction_type_visaDebitCard;
				break;
			case 6:
				transactionCode = R.string.account_transaction_type_others;
				break;
			default:
				transactionCode = R.string.account_transaction_type_all;
				break;
		}
		
		setTransactionType(transactionCode);
		setFromDate(transactionFilter.getToDate());
		setToDate(transactionFilter.getFromDate());
		setMemo(null);
	}

}
