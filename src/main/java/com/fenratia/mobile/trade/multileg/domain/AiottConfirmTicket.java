/*
 * Gathers what Gson reads from a confirmation response: order and customer messages, the symbol,
 * order ids, a prospectus link and an update timestamp. Each field is set by Gson through its
 * serialized name or by the matching setter, and read back through a getter, with no checks or
 * conversion in between. The array getters return the stored arrays themselves, so a caller that
 * edits an element changes the ticket.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AiottConfirmTicket implements Serializable {

    private static final long serialVersionUID = -3748007046068980242L;
    /**
     * Null, not an empty array, when the response omits orderMessages; the same holds for orderIds
     * and customerMessages.
     */
    @SuppressWarnings("unused")
    @SerializedName ("orderMessages")
    private OrderMessage[]                       orderMessages;

    @SuppressWarnings("unused")
    @SerializedName ("symbol")
    private String                               symbol;

    @SuppressWarnings("unused")
    @SerializedName ("orderIds")
    private String[]                             orderIds;

    @SuppressWarnings("unused")
    @SerializedName ("eProspectusLink")
    private String                               eProspectusLink;

    @SuppressWarnings("unused")
    @SerializedName ("changeResubmitType")
    private int                                  changeResubmitType;

    @SuppressWarnings("unused")
    @SerializedName ("updateTimestamp")
    private String                               updateTimestamp;

    @SuppressWarnings("unused")
    @SerializedName ("customerMessages")
    private CustomerMessage[]                    customerMessages;

    /**
     * Gson can call this no-argument constructor, after which every reference field is null and
     * changeResubmitType is 0 until JSON or a setter fills them.
     */
    public AiottConfirmTicket() {
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String[] getOrderIds() {
        return this.orderIds;
    }

    public void setOrderIds(String[] value) {
        this.orderIds = value;
    }

    public String getEProspectusLink() {
        return this.eProspectusLink;
    }

    public void setEProspectusLink(String value) {
        this.eProspectusLink = value;
    }

    public OrderMessage[] getOrderMessages() {
        return this.orderMessages;
    }

    public void setOrderMessages(OrderMessage[] value) {
        this.orderMessages = value;
    }

    public String getUpdateTimestamp() {
        return this.updateTimestamp;
    }

    public void setUpdateTimestamp(String value) {
        this.updateTimestamp = value;
    }

    public CustomerMessage[] getCustomerMessages() {
        return this.customerMessages;
    }

    public void setCustomerMessages(CustomerMessage[] value) {
        this.customerMessages = value;
    }
}
