package com.fenratia.mobile.activity.remotedeposit.model;

import java.math.BigDecimal;

import com.fenratia.mobile.account.Account2;

/**
 * Plain holder for one deposit's values. It does no arithmetic or validation, so each field keeps
 * whatever its setter last stored, and unset object fields stay null.
 */
public class DepositDetails
{
    /**
     * Stays 0 until setStatus is called.
     */
    private int status;
    /**
     * Whether the deposit is confirmed.
     * @see DepositDetails#setConfirmed(boolean)
     */
    private boolean confirmed = false;
    
    /**
     * The deposit amount.
     */
    private BigDecimal amount;

    /**
     * The deposit limit.
     */
    private BigDecimal limit;

    /**
     * The deposit memo.
     */
    private String     memo;

    /**
     * The deposit fee.
     */
    private BigDecimal fee;

    /**
     * The reference id for the deposit.
     */
    private String     reference;

    /**
     * The front check image for the deposit.
     */
    private Account2    frontImage;

    /**
     * The back check image for the deposit.
     */
    private Account2    backImage;

    /**
     * The total amount.
     */
    private BigDecimal total;

    /**
     * Default No argument constructor.
     */
    public DepositDetails()
    {
    }
    
    public int getStatus() {
        return status;
    }

    /**
     * There is no range check, so any int is stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * 
     * @see DepositDetails#confirmed
     * @return confirmed
     */
    public boolean isConfirmed() {
        return confirmed;
    }
    
    /**
     * 
     * @see DepositDetails#confirmed
     * @param confirmed
     */
    public void setConfirmed(boolean confirmed) {
        // This starts false, and nothing else in this class changes it.
        this.confirmed = confirmed;
    }


    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#amount
     * 
     * @return amount
     */
    public BigDecimal getAmount()
    {
        return amount;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#amount
     * 
     * @param amount
     */
    public void setAmount(final BigDecimal amount)
    {
        // Stored as given: null and negative amounts are accepted, and nothing here compares the
        // amount with the limit.
        this.amount = amount;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#limit
     * 
     * @return limit
     */
    public BigDecimal getLimit()
    {
        return limit;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#limit
     * 
     * @param limit
     */
    public void setLimit(final BigDecimal limit)
    {
        this.limit = limit;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#memo
     * 
     * @return memo
     */
    public String getMemo()
    {
        return memo;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#memo
     * 
     * @param memo
     */
    public void setMemo(final String memo)
    {
        this.memo = memo;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#fee
     * 
     * @return fee
     */
    public BigDecimal getFee()
    {
        return fee;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#fee
     * 
     * @param fee
     */
    public void setFee(final BigDecimal fee)
    {
        // The fee is not added into total here.
        this.fee = fee;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#reference
     * 
     * @return reference
     */
    public String getReference()
    {
        return reference;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#reference
     * 
     * @param reference
     */
    public void setReference(final String reference)
    {
        this.reference = reference;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#frontImage
     * 
     * @return frontImage
     */
    public Account2 getFrontImage()
    {
        return frontImage;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#frontImage
     * 
     * @param frontImage
     */
    public void setFrontImage(final Account2 frontImage)
    {
        this.frontImage = frontImage;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#backImage
     * 
     * @return backImage
     */
    public Account2 getBackImage()
    {
        return backImage;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#backImage
     * 
     * @param backImage
     */
    public void setBackImage(final Account2 backImage)
    {
        this.backImage = backImage;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#total
     * 
     * @return total
     */
    public BigDecimal getTotal()
    {
        return total;
    }

    /**
     * @see com.fenratia.mobile.activity.remotedeposit.model.DepositDetails#total
     * 
     * @param total
     */
    public void setTotal(BigDecimal total)
    {
        // Total is kept apart from amount and fee. Changing either of those leaves it as it was,
        // so callers must keep the three consistent themselves.
        this.total = total;
    }
}
