/*
 * Builds filter criteria from a history request. The request's transaction type value is looked up
 * in TRANSACTION_TYPE_NAMES, and that position is mapped to a string resource id, which is stored
 * as the transaction type. The dates and the symbol, stored as the memo, are then copied from the
 * request.
 */
package com.fenratia.mobile.activity.account.filter;

import com.fenratia.mobile.R;

import com.fenratia.mobile.f.adapters.TransactionTypeAdapter;
import com.fenratia.mobile.domainmodel.history.DateValue;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;

import java.util.Calendar;

import org.apache.commons.lang.ArrayUtils;

public class CategoryFilter extends FilterCriteria {
	private static final long serialVersionUID = 7193043629114435226L;

	public CategoryFilter(HistoryRequest historyRequest) {
		super();
		String[] categories = TransactionTypeAdapter.TRANSACTION_TYPE_NAMES;
		int transactionCode = 0;
		// indexOf returns -1 when the value is missing. -1 and index 0 both fall to the default
		// "all" resource.
		int transactionTypeIdIndex = ArrayUtils.indexOf(categories, historyRequest.getTranTypeFilter().getValue());
		
		switch (transactionTypeIdIndex) {
		case 1:
			transactionCode = R.string.account_transaction_type_depositsWithdrawals;
			break;
		case 2:
			transactionCode = R.string.account_transaction_type_checks;
			break;
		case 3:
			transactionCode = R.string.account_transaction_type_trades;
			break;
		case 4:
			transactionCode = R.string.account_transaction_type_dividendsInterest;
			break;
		case 5:
			transactionCode = R.string.account_transaction_type_securityTransfers;
			break;
		case 6:
			transactionCode = R.string.account_transaction_type_atmActivity;
			break;
		case 7:
			transactionCode = R.string.account_transaction_type_electronicTransfers;
			break;
		case 8:
			transactionCode = R.string.account_transaction_type_bankSweepTransfers;
			break;
		case 9:
    		transactionCode = R.string.account_transaction_type_visaDebitCard;
			break;
		case 10:
			transactionCode = R.string.account_transaction_type_others;
			break;
		case 11:
			transactionCode = R.string.account_transaction_type_grants;
			break;
		case 12:
			transactionCode = R.string.account_transaction_type_contributions;
			break;
		default:
			transactionCode = R.string.account_transaction_type_all;
			break;
		}
		
		setTransactionType(transactionCode);
		
		DateValue dateValue1 = historyRequest.getToDate();
		DateValue dateValue2 = historyRequest.getFromDate();
		if (dateValue1 != null)  {
			Calendar calendar1 = dateValue1.getValue();
			setFromDate(calendar1);
		} else {
			setFromDate((Calendar)null);
		}
		if (dateValue2 != null)  {
			Calendar calendar2 = dateValue2.getValue();
			setToDate(calendar2);
		} else {
			setToDate((Calendar)null);
		}
		// The request's symbol becomes the memo.
		setMemo(historyRequest.getSymbol());
	}

}
