/*
 * Serializable holder for a placed order's confirmation details, built from one of three reply
 * types and read through getters. Every public constructor passes its values to the private one,
 * which fills name, detail, date and a list of OrderOption values.
 */
package com.fenratia.mobile.activity.trade.summary;

import com.fenratia.mobile.trade.order.dto.ConfirmOrderResponse;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderReply;
import com.fenratia.mobile.trade.order.OrderOption;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class TradeOrderInfo implements Serializable {
    private static final long serialVersionUID = 3889320118932869350L;

    private String name;
    private String detail;
    private Calendar date;
    private List<OrderOption> lots;

    /**
     * Name is the given confirmation number and detail is the reply's getEProspLink value; the
     * options are built from the reply's messages with listFromAnnotations.
     */
    public TradeOrderInfo(ConfirmOrderResponse reply, String confirmationNumber) {
        this(confirmationNumber, reply.getEProspLink(), reply.getUpdateTs(),
                OrderOption.listFromAnnotations(reply.getMessages()));
    }

    public TradeOrderInfo(OrderMessagesResponse response, String confirmationNumber) {
        // This response supplies no link, so detail stays null.
        this(confirmationNumber, null, response.getUpdateTs(), OrderOption.listFromAnnotations(response.getMessages()));
    }

    /**
     * The reply's order id serves as the name, and its messages are converted with listFromUnits
     * instead.
     */
    public TradeOrderInfo(ConfirmMFOrderReply reply) {
        this(reply.getOrderId(), reply.getEProspLink(), reply.getUpdateTs(),
            OrderOption.listFromUnits(reply.getMessages()));
    }

    private TradeOrderInfo(String name, String detail, Calendar date, List<OrderOption> lots) {
        this.name = name;
        this.detail = detail;
        this.date = date;
        this.lots = lots;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public Calendar getDate() {
        return date;
    }

    public List<OrderOption> getLots() {
        return lots;
    }
}
