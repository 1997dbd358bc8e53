/*
 * Holds a transfer-status reply. The superclass keeps the Error given to the constructor, and this
 * class adds a timestamp, the transfer list and a message list. Getters return these stored
 * references directly.
 */
package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;
import java.util.List;

/**
 * API model for transfer statuses for MoneyMove funds transferred.
 */
public class MoveMoneyTransferStatusReply extends ServiceResponse {

    @SerializedName("UpdateTs")
    private Calendar transactionDate;

    public Calendar getTransactionDate() {
        return transactionDate;
    }

    public List<TransferDetail> getFundTransfers() {
        return fundTransfers;
    }

    @SerializedName("FundsTransfers")
    List<TransferDetail> fundTransfers;


    /**
     * The constructor never sets this list, so it stays null unless Gson fills it from MsgLst or
     * same-package code assigns it, which it can because the field has no access modifier.
     */
    @SerializedName("MsgLst")
    List<MoveMoneyTransferMessage> messageList;

    public MoveMoneyTransferStatusReply(Error error, Calendar transactionDate, List<TransferDetail> moveMoneyFundTransferredList) {

        super(error);

        this.transactionDate = transactionDate;
        this.fundTransfers = moveMoneyFundTransferredList;

    }

    public List<MoveMoneyTransferMessage> getMessageList() {
        return messageList;
    }

    @Override
    public String toString() {
        return "MoveMoneyTransferStatusReply{" +
                "transactionDate=" + transactionDate +
                ", moveMoneyFundTransferredList=" + fundTransfers +
                ", moveMoneyTransferMessageList=" + messageList +
                '}';
    }
}
