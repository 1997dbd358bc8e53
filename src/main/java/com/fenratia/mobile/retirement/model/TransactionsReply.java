/*
 * ServiceResponse holding two Gson-filled arrays: Transactions of AccountTransaction and
 * TransactionSummary of TransactionSummary. Each is null when its key is absent and is returned
 * without copying.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class TransactionsReply extends ServiceResponse {

	@SerializedName("Transactions")
	private AccountTransaction[] transactions;
	
	@SerializedName("TransactionSummary")
	private TransactionSummary[] transactionSummary;

	public AccountTransaction[] getTransactions() {
		return transactions;
	}

	public TransactionSummary[] getTransactionSummary() {
		return transactionSummary;
	}
}
