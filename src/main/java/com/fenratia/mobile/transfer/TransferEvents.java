package com.fenratia.mobile.transfer;

/**
 * Different events that can occur during a transfer.
 */
public class TransferEvents {
	
	/** Event fired when user selects account option. */
	public final static String transferAccountSelected = "TRANSFER_ACCOUNT_SELECTED";
	
	/** Event fired when user selects date option. */
	public final static String transferDateSelected = "TRANSFER_DATE_SELECTED";
	
	/** Event fired when user selects second date option. */
	public final static String secondTransferDateSelected = "SECOND_TRANSFER_DATE_SELECTED";
	
	/** Event fired when user selects cancel option. */
	public final static String transferCancelled = "TRANSFER_CANCELLED";
	
	/** Event fired when user selects submit option. */
	public final static String transferSubmitted = "TRANSFER_SUBMITTED";
	
	/** Event fired when user cancels a change. */
	public final static String transferChangeCancelled = "TRANSFER_CHANGE_CANCELLED";
	
	/** Event fired when an error reply is received. */
	public final static String receivedErrorReply = "RECIEVED_ERROR_REPLY";
	
}
