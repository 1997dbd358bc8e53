package com.fenratia.mobile.activity.trade.transferobject;

import com.fenratia.mobile.service.trade.domainmodel.OrderMessage;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import schwab.mobile.trade.Eqtytradeservice.ConfirmEqtyOrderReply;
import schwab.mobile.trade.MFtradeservice.ConfirmMFOrderReply;
import schwab.mobile.trade.Optiontradeservice.ConfirmOptionOrderReply;

/**
 * This class contains the information included in confirmation replies for orders. It is used to transfer this
 * information between activities.
 *
 */
public class OrderAcknowledgment implements Serializable
{
	private static final long serialVersionUID = 3889320118932869350L;

	private String orderId;
	/**
	 * Always null for option confirmations, because that constructor passes null.
	 */
	private String EProspLink;
	private Calendar updateTs;
	/**
	 * Serializing this object requires the list and each OrderMessage to be serializable.
	 */
	private List<OrderMessage> messages;

	/**
	 * Constructor that takes an equity ConfirmEqtyOrderReply to get the order acknowledgment. The reservation orderId
	 * parameter must be specified as the ConfirmEqtyOrderReply class does not include an order ID.
	 * 
	 * @param reply
	 * @param resOrderId
	 *            the order ID used for the reservation
	 */
	public OrderAcknowledgment( ConfirmEqtyOrderReply reply, String resOrderId )
	{
		// reply must be non-null, or the getter calls throw NullPointerException. The ID comes
		// from the caller because equity replies carry none.
		this( resOrderId, reply.getEProspLink(), reply.getUpdateTs(), OrderMessage.parseMessages( reply.getMessages() ) );
	}

	/**
	 * Constructor that takes an option ConfirmOptionOrderReply to get the order acknowledgment. The reservation orderId
	 * parameter must be specified as the ConfirmOptionOrderReply class does not include an order ID.
	 * 
	 * @param reply
	 * @param resOrderId
	 *            the order ID used for the reservation
	 */
	public OrderAcknowledgment( ConfirmOptionOrderReply reply, String resOrderId )
	{
		// Option replies supply no prospectus link, so getEProspLink returns null here.
		this( resOrderId, null, reply.getUpdateTs(), OrderMessage.parseMessages( reply.getMessages() ) );
	}

	/**
	 * Constructor that takes an MF ConfirmMFOrderReply to get the order acknowledgment.
	 * 
	 * @param reply
	 */
	public OrderAcknowledgment( ConfirmMFOrderReply reply )
	{
		// Mutual fund replies carry their own order ID, so no reservation ID is needed.
		this( reply.getOrderId(), reply.getEProspLink(), reply.getUpdateTs(), OrderMessage.parseMessages( reply.getMessages() ) );
	}

	// Constructor populating the Acknowledgment object fields
	private OrderAcknowledgment( String orderId, String EProspLink, Calendar updateTs, List<OrderMessage> messages )
	{
		this.orderId = orderId;
		this.EProspLink = EProspLink;
		this.updateTs = updateTs;
		this.messages = messages;
	}

	/**
	 * @return the orderId
	 */
	public String getOrderId( )
	{
		return orderId;
	}

	/**
	 * @return the eProspLink
	 */
	public String getEProspLink( )
	{
		return EProspLink;
	}

	/**
	 * @return the updateTs
	 */
	public Calendar getUpdateTs( )
	{
		return updateTs;
	}

	/**
	 * @return the messages
	 */
	public List<OrderMessage> getMessages( )
	{
		return messages;
	}
}
