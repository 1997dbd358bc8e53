/*
 * Converts a funds-transfer record from the status service into an immutable, serializable object
 * for the transfer screens. The constructor does all the conversion once: it parses the completion
 * date, resolves the from and to accounts through the account manager, and copies the remaining
 * fields as they are. parseFundsTransfers maps an array of records through that constructor in
 * order, and the getters only return the stored fields.
 */
package com.fenratia.mobile.activity.transfers.transferobject;

import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import schwab.mobile.account.fundstransferstatusservice.ActionType;
import schwab.mobile.account.fundstransferstatusservice.FundsTransfer;
import schwab.mobile.account.fundstransferstatusservice.MediaType;
import schwab.mobile.account.fundstransferstatusservice.TransferStatus;

public class Transfer implements Serializable
{
	/**
	 * Fixed serial id, so standard Java serialization keeps accepting stored instances as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 4990382603877648413L;
	/**
	 * Null when the record had no completion date or the date failed to parse; otherwise midnight
	 * of that day in the New York time zone.
	 */
	private final Calendar transferDate;
	private final TransferStatus status;
	private final BigDecimal amount;
	private final TransferAccount fromAccount;
	private final TransferAccount toAccount;
	private final String frequency;
	private final String[] notes;
	private final ActionType eligableAction;
	private final MediaType mediaType;
	private final Integer requestId;
	private final Integer secondaryRequestId;

	public Transfer(AccountManager accountService, FundsTransfer transfer)
	{
		String transferDate = transfer.getCompletionDate();
		// The parser and the calendar share one zone, so a "yyyy-MM-dd" string becomes midnight
		// Eastern of that day whatever the device zone is. Date grouping in the status list then
		// sees the calendar day the service meant.
		final TimeZone tz =TimeZone.getTimeZone("America/New_York");
		Calendar date = null;
		if (transferDate !=null)
		{
			date = Calendar.getInstance(tz);
			SimpleDateFormat statusDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
			statusDateFormatter.setTimeZone(tz);
			try
			{
				date.setTime(statusDateFormatter.parse(transferDate));
			}
			catch (ParseException e)
			{
				// A malformed date leaves the transfer undated instead of failing the whole
				// record.
				date = null;
			}
		}
		this.transferDate = date;
		this.status = transfer.getStatus();
		this.amount = transfer.getAmount();
		// Both accounts are resolved through TransferAccount.createAccount with the same account
		// manager, so the rows can show names and display ids.
		this.fromAccount = TransferAccount.createAccount(accountService, transfer.getFromAcct());
		this.toAccount = TransferAccount.createAccount(accountService, transfer.getToAcct());
		this.frequency = transfer.getFrequency();
		this.notes = transfer.getNoteList();
		this.eligableAction = transfer.getEligAction();
		this.mediaType = transfer.getMediaType();
		this.requestId =transfer.getRqstId();
		this.secondaryRequestId = transfer.getSecondaryRqstId();
	}
	
	/**
	 * Returns null for a null array, not an empty list. Otherwise it returns one Transfer per
	 * element in array order, so an empty array gives an empty list.
	 */
	public static List<Transfer> parseFundsTransfers(AccountManager accountService, FundsTransfer[] transfers)
	{
		List<Transfer> list;
		if(transfers ==null)
		{
			list = null;
		}
		else
		{
			List<Transfer> retTransfers = new ArrayList<Transfer>(0);
			for (FundsTransfer transfer : transfers)
			{
				retTransfers.add(new Transfer(accountService, transfer));
			}
			list = retTransfers;
		}
		return list;
	}

	public Calendar getTransferDate()
	{
		return transferDate;
	}

	public TransferStatus getStatus()
	{
		return status;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public TransferAccount getFromAccount()
	{
		return fromAccount;
	}

	public TransferAccount getToAccount()
	{
		return toAccount;
	}

	public String getFrequency()
	{
		return frequency;
	}

	public String[] getNotes()
	{
		return notes;
	}
	
	public ActionType getEligableAction()
	{
		return eligableAction;
	}
	
	public MediaType getMediaType()
	{
		return mediaType;
	}

	public Integer getRequestId() 
	{
		return requestId;
	}

	public Integer getSecondaryRequestId() 
	{
		return secondaryRequestId;
	}

	
}
