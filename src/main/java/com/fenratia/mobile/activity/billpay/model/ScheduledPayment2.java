/*
 * Serializable holder for a scheduled payment's biller, funding bank account, confirmation number,
 * and start and end dates, filled either by the full constructor or through setters. Nothing is
 * checked, so any field may be null.
 */
package com.fenratia.mobile.activity.billpay.model;

import com.fenratia.mobile.retail.billpay2.AccountItem;

import java.io.Serializable;
import java.util.Calendar;

public class ScheduledPayment2 implements Serializable
{
    /**
     * Java serialization compares this value when it reads a stored instance back, and a different
     * value makes reading fail.
     */
    private static final long serialVersionUID = 7177909581759191423L;

    private PaymentItem biller;
    private AccountItem bankAccount;
    private String confirmationNumber;
    private Calendar startDate;
    private Calendar endDate;

    public ScheduledPayment2()
    {
        // default
    }

    /**
     * The transactionId argument is stored as the confirmation number. Both dates keep the given
     * Calendar objects, so later changes to those objects show through the getters.
     */
    public ScheduledPayment2(
            PaymentItem biller,
            AccountItem bankAccount,
            String transactionId,
            Calendar startDate,
            Calendar endDate )
    {
        this.biller = biller;
        this.bankAccount = bankAccount;
        this.confirmationNumber = transactionId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public PaymentItem getBiller()
    {
        return biller;
    }

    public void setBiller( PaymentItem biller )
    {
        this.biller = biller;
    }

    public AccountItem getBankAccount()
    {
        return bankAccount;
    }

    public void setBankAccount( AccountItem bankAccount )
    {
        this.bankAccount = bankAccount;
    }

    public String getConfirmationNumber()
    {
        return confirmationNumber;
    }

    public void setConfirmationNumber( String confirmationNumber )
    {
        this.confirmationNumber = confirmationNumber;
    }

    public Calendar getStartDate()
    {
        return startDate;
    }

    public void setStartDate( Calendar startDate )
    {
        this.startDate = startDate;
    }

    public Calendar getEndDate()
    {
        return endDate;
    }

    public void setEndDate( Calendar endDate )
    {
        this.endDate = endDate;
    }
}
