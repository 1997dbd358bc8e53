/*
 * Holds one transaction-history filter: a string resource id for the type, a from/to date pair and
 * an optional symbol. It can be built empty, from explicit values, or from either of two service
 * filter objects. Each service-filter constructor finds the filter's type value in the matching
 * serializer's enumValues array and maps that position to a string id. Position 0, a value that is
 * not found (-1) or any unmapped position falls back to the "all" string. The FilterCriteria
 * overrides map the type onto the string id and the memo onto the symbol, so both views share one
 * state.
 */
package com.fenratia.mobile.activity.account.transferobject;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.filter.FilterCriteria;
import com.fenratia.mobile.service.serialization.JsonBankTransactionTypeSerializer;
import com.fenratia.mobile.service.serialization.JsonTranTypesSerializer;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.bankhistoryservice.Filters;
import schwab.mobile.account.brkrhistoryservice.DateTimeHolder;
import schwab.mobile.account.brkrhistoryservice.FilterOptions;

/**
 * The older form of FilterCriteria, built from the legacy history filters: the type is a string
 * resource id and the symbol is the criteria's memo.
 */
public class TransactionFilterOptions extends FilterCriteria implements Serializable
{
    /**
     * A fixed id keeps earlier serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -7408574727288390494L;

    /*
     * Member List
     */
    private int transactionTypeStringId = -1;
    private Calendar toDate = null;
    private Calendar fromDate = null;
    private String symbol = null;
    
    /*
     * Constructor
     */
    public TransactionFilterOptions(int transactionTypeStringId, Calendar toDate, Calendar fromDate)
    {
        // The parameter order is toDate then fromDate, the reverse of the usual range order, so
        // callers must pass the end date first.
        this.transactionTypeStringId = transactionTypeStringId;
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.symbol = null;
    }
    
    /**
     * Default state: the type is -1, which is not a string resource id, and both dates and the
     * symbol are null.
     */
    public TransactionFilterOptions()
    {
        this.transactionTypeStringId = -1;
        this.toDate = null;
        this.fromDate = null;
        this.symbol = null;
    }
    
    public TransactionFilterOptions(FilterOptions filterOptions)
    {
        // Update Transaction Type (the index of "tranTypeFilter" in the serializer's enum values selects the corresponding string Id)
        int index = ArrayUtils.indexOf(JsonTranTypesSerializer.enumValues, filterOptions.getTranTypeFilter().getValue());
        // For example, a filter value found at position 3 selects trades, and one at position 0
        // keeps "all".
        int id = R.string.account_transaction_type_all;
        switch (index)
        {
            case 1:
                id = R.string.account_transaction_type_depositsWithdrawals;
                break;
            case 2:
                id = R.string.account_transaction_type_checks;
                break;
            case 3:
                id = R.string.account_transaction_type_trades;
                break;
            case 4:
                id = R.string.account_transaction_type_dividendsInterest;
                break;
            case 5:
                id = R.string.account_transaction_type_securityTransfers;
                break;
            case 6:
                id = R.string.account_transaction_type_atmActivity;
                break;
            case 7:
                id = R.string.account_transaction_type_electronicTransfers;
                break;
            case 8:
                id = R.string.account_transaction_type_bankSweepTransfers;
                break;
            case 9:
                id = R.string.account_transaction_type_visaDebitCard;
                break;
            case 10:
                id = R.string.account_transaction_type_others;
                break;
        }
        this.transactionTypeStringId = id;
        
        // Update date range
        DateTimeHolder toDateHolder = filterOptions.getToDate();
        DateTimeHolder fromDateHolder = filterOptions.getFromDate();
        // A missing date holder becomes a null date instead of throwing.
        toDate = toDateHolder!=null?toDateHolder.getValue():null;
        fromDate = fromDateHolder!=null?fromDateHolder.getValue():null;
        
        // Update symbol
        this.symbol = filterOptions.getSymbol();
    }

    public TransactionFilterOptions(Filters filterOptions)
    {
        // Update Transaction Type (the index of "txnType" in the serializer's enum values selects the corresponding string Id)
        int index = ArrayUtils.indexOf(JsonBankTransactionTypeSerializer.enumValues, filterOptions.getTxnType().getValue());
        // The bank list has its own ordering, so the same position means something different here;
        // for example, position 4 gives wire and position 1 gives ATM activity.
        int id = R.string.account_transaction_type_all;
        switch (index)
        {
            case 1:
                id = R.string.account_transaction_type_atmActivity;
                break;
            case 2:
                id = R.string.account_transaction_type_checks;
                break;
            case 3:
                id = R.string.account_transaction_type_transfers;
                break;
            case 4:
                id = R.string.account_transaction_type_wire;
                break;
            case 5:
                id = R.string.account_transaction_type_visaDebitCard;
                break;
            case 6:
                id = R.string.account_transaction_type_others;
                break;
        }
        this.transactionTypeStringId = id;
        
        // Update date range
        this.toDate = filterOptions.getToDt();
        this.fromDate = filterOptions.getFromDt();
        
        // Bank filters carry no symbol.
        this.symbol = null;
    }
    
	/*
     * Get and Sets
     */
    public int getTransactionTypeStringId() {
		return transactionTypeStringId;
	}

	public void setTransactionTypeStringId(int transactionTypeStringId) {
		this.transactionTypeStringId = transactionTypeStringId;
	}

	public Calendar getToDate() {
		return toDate;
	}

	public void setToDate(Calendar toDate) {
		this.toDate = toDate;
	}

	public Calendar getFromDate() {
		return fromDate;
	}

	public void setFromDate(Calendar fromDate) {
		this.fromDate = fromDate;
	}
	
    @Override
    public int getTransactionType() {
        // The "transaction type" seen through FilterCriteria is the string resource id, not a
        // service code.
        return transactionTypeStringId;
    }

    @Override
    public void setTransactionType(int transactionType) {
        this.transactionTypeStringId = transactionType;
    }

    @Override
    public String getMemo() {
        // The memo and the symbol are one field, so setMemo and setSymbol overwrite each other.
        return symbol;
    }

    @Override
    public void setMemo(String memo) {
        this.symbol = memo;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
