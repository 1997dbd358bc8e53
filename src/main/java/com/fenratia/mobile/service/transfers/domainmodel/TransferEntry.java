/*
 * Describes one funds transfer between two TransferAccounts and keeps the service TransferRequest
 * that the transfer operations send. Amount, date and media type are read back from that request
 * rather than stored separately. updateValues copies the reply's actual transfer date into it, so
 * getTransferDate gives the requested date before a reply and the actual date after.
 */
package com.fenratia.mobile.service.transfers.domainmodel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.account.fundstransferservice.MediaType;
import schwab.mobile.account.fundstransferservice.Message;
import schwab.mobile.account.fundstransferservice.TransferReply;
import schwab.mobile.account.fundstransferservice.TransferRequest;

public class TransferEntry implements Serializable {

    private static final long serialVersionUID = 1769444276126404630L;

    /**
     * Null until updateValues stores a reply's messages.
     */
    private Message[] messages;
    private TransferAccount fromAccount;
    private TransferAccount toAccount;
    private TransferRequest innerData;

    public TransferEntry(final TransferAccount fromAccount,
            final TransferAccount toAccount, final BigDecimal amount,
            final Calendar transferDate, final MediaType mediaType,
            final Integer requestId, final Integer secondaryRequestId) {
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        // Both accounts must be non-null; their original service records become the request's from
        // and to accounts.
        this.innerData = new TransferRequest(fromAccount.getOriginalAccount(),
                toAccount.getOriginalAccount(), mediaType, requestId,
                secondaryRequestId, transferDate, amount, true);
    }

    public void updateValues(final TransferReply reply) {
        this.innerData.setRqstXferDate(reply.getActualXferDate());
        this.messages = reply.getMessages();
    }

    /**
     * Changes the same request object that getRequest returns, so set it before that request is
     * sent.
     */
    public void setValidateModeEnabled(final boolean enabled) {
        innerData.setValidateOnly(enabled);
    }

    // getters
    public Message[] getMessages() {
        return messages;
    }

    public TransferRequest getRequest() {
        return innerData;
    }

    public TransferAccount getFromAccount() {
        return fromAccount;
    }

    public TransferAccount getToAccount() {
        return toAccount;
    }

    public BigDecimal getAmount() {
        return innerData.getRqstAmount();
    }

    public Calendar getTransferDate() {
        return innerData.getRqstXferDate();
    }

    public MediaType getMediaType() {
        return innerData.getMediaType();
    }

}
