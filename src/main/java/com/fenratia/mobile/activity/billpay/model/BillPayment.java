/*
 * Holds one bill payment as a serializable model that is filled from several bill-pay service
 * types. A payment starts empty, from a ScheduledPayment, or from a BillPayment2. The apply
 * methods then refresh it in place, and each copies only the fields its source type carries.
 * Several apply methods write the same fields, so the values seen afterwards depend on which ran
 * last; applyPaymentUpdate and applyPaymentDetail, for instance, both replace biller, amount and
 * scheduledDate. The optional payee gets the bill's due date and amount due from
 * applyPaymentUpdate when it exists, and from applyPaymentDetail when the detail is flagged as an
 * eBill.
 */
package com.fenratia.mobile.activity.billpay.model;

import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.retail.billpay2.Address;
import com.fenratia.mobile.retail.billpay2.BillDetailResponse;
import com.fenratia.mobile.retail.billpay2.BillPayment2;
import com.fenratia.mobile.retail.billpay2.PaymentConfirmation;
import com.fenratia.mobile.retail.billpay2.PaymentConfirmation2;
import com.fenratia.mobile.retail.billpay2.PaymentSummary;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class BillPayment implements Serializable
{
    /**
     * Java serialization compares this value when it reads a stored instance back, and a mismatch
     * makes reading fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Status strings from the service are looked up with valueOf, so these names must match them
     * exactly; any other string, even one that differs only in case, throws
     * IllegalArgumentException.
     */
    public enum PaymentStatus
    {
        Undefined,
        Unapproved,
        Pending,
        InProcess,
        Processed,
        Cancelled,
        Failed,
        Filed
    }

    /**
     * applyHistory looks these up by name from the delivery method value, so the names must match
     * those values exactly.
     */
    public enum DeliveryType
    {
        RegularPayment,
        ExpeditedPayment,
        OvernightCheck
    }

    private AccountItem bankAccount;
    private PaymentItem biller;
    /**
     * Becomes Undefined when a BillPayment2 source has no status, but becomes null when
     * applyScheduleUpdate gets no status, so readers must handle both.
     */
    private PaymentStatus status;
    /**
     * Receives the transaction id in the BillPayment2 constructor and in applyScheduleUpdate,
     * applyHistory and applyPaymentSummary.
     */
    private String referenceNumber;
    /**
     * No constructor or apply method writes this field; the service types' confirmation numbers go
     * into memo, and this changes only through setConfirmationNumber.
     */
    private String confirmationNumber;
    /**
     * Holds the check number from BillPayment2 and PaymentConfirmation2.
     */
    private String note;
    private String memo;
    private Calendar dueDate;
    private String nickname;
    private BigDecimal amount;
    /**
     * Holds the payment fee string from BillPayment2 and PaymentConfirmation2.
     */
    private String accountNumber;
    private boolean expedited;

    private DeliveryType deliveryType;
    private Calendar scheduledDate;
    private String comments;
    /**
     * Holds the overnight delivery address from applyHistory, which overwrites it even when that
     * address is null.
     */
    private Address category;

    private ScheduledPayment payee;
    /**
     * Taken from the eBill flag in the BillPayment2 constructor and from isEbill in
     * applyPaymentDetail, and set to true by applyPaymentUpdate when a payee exists.
     */
    private boolean modified;
    private BigDecimal paymentAmount;
    private BigDecimal maximumAmount;
    private BigDecimal totalAmount;

    private boolean recurring;

    public void setModified( boolean b )
    {
        modified = b;
    }

    public BillPayment()
    {
        // nothing needed
    }

    /**
     * The payment id becomes the nickname, and a new PaymentItem takes the payee's account number,
     * name and memo. The payee field keeps a reference to the argument itself, so changes made
     * through getPayee reach the caller's object.
     */
    public BillPayment( ScheduledPayment payment )
    {
        payee = payment;

        PaymentItem biller = new PaymentItem();

        this.biller = biller;

        this.amount = payment.getAmount();
        this.nickname = payment.getPaymentId();

        biller.setAccountNumber( payment.getAccountNumber() );
        biller.setName( payment.getPayeeName() );
        biller.setMemo( payment.getMemo() );
    }

    /**
     * Each nested object is wrapped in a new model object only when present and is left null
     * otherwise, and a null status becomes Undefined. A null Boolean for automatic payment or for
     * the eBill flag counts as false, so unboxing never meets null.
     */
    public BillPayment( BillPayment2 source )
    {
        this.bankAccount = source.getBankAccount() == null
                ? null
                : new AccountItem( source.getBankAccount() );
        this.biller = source.getPayee() == null
                ? null
                : new PaymentItem( source.getPayee() );
        this.payee = source.getEBill() == null
                ? null
                : new ScheduledPayment( source.getEBill() );
        this.status = source.getStatus() == null
                ? PaymentStatus.Undefined
                : PaymentStatus.valueOf( source.getStatus() );
        this.referenceNumber = source.getTransactionId();
        this.note = source.getCheckNumber();
        this.memo = source.getConfirmationNumber();
        this.dueDate = source.getPaymentDate();
        this.nickname = source.getEbillId();
        this.amount = source.getAmount();
        this.accountNumber = source.getPaymentFee();

        // expedited takes the automatic-payment flag.
        this.expedited = source.getAutomaticPayment() == null
                ? false
                : source.getAutomaticPayment();

        this.modified = source.getEBillFlag() != null
                && source.getEBillFlag();

        this.comments = source.getMemo();
    }

    /**
     * Both amount and paymentAmount take the amount due, totalAmount takes the balance, and
     * maximumAmount takes the minimum amount due. biller is always replaced, so a null biller info
     * goes straight to the PaymentItem constructor.
     */
    public void applyPaymentUpdate( BillDetailResponse bill )
    {
        this.totalAmount = bill.getBalance();
        this.paymentAmount = bill.getAmountDue();

        this.biller = new PaymentItem( bill.getBillerInfo() );
        this.recurring = bill.getIsPaperPaymentsInd() == null
                ? false
                : bill.getIsPaperPaymentsInd();

        this.scheduledDate = bill.getNextPaymentDate();

        this.maximumAmount = bill.getMinAmountDue();
        this.amount = bill.getAmountDue();

        // Only an existing payee is updated; without a payee, modified keeps its old value.
        if ( payee != null )
        {
            modified = true;

            payee.setDueDate( bill.getDueDate() );
            payee.setAmount( bill.getAmountDue() );
        }
    }

    /**
     * Unlike applyPaymentUpdate, amount here takes the payment amount rather than the amount due,
     * and dueDate takes the original payment date.
     */
    public void applyPaymentDetail( com.fenratia.mobile.retail.billpay2.BillPayment bp )
    {
        this.amount = bp.getPaymentAmount();
        this.paymentAmount = bp.getAmountDue();
        this.totalAmount = bp.getBalance();
        this.biller = new PaymentItem( bp.getBillerInfo() );

        this.recurring = bp.getIsPaperPaymentsInd() == null
                ? false
                : bp.getIsPaperPaymentsInd();

        this.maximumAmount = bp.getMinAmountDue();
        this.scheduledDate = bp.getNextPaymentDate();
        this.dueDate = bp.getOriginalPaymentDate();
        // A null memo keeps the current comments instead of clearing them.
        this.comments = bp.getPaymentMemo() != null ? bp.getPaymentMemo() : this.comments;
        this.modified = bp.getIsEbill() != null ? bp.getIsEbill() : false;

        // An eBill detail needs a payee to carry its due date and amount, so one is created if
        // missing; a detail that is not an eBill leaves any existing payee untouched.
        if ( modified )
        {
            payee = payee == null ? new ScheduledPayment() : payee;

            payee.setDueDate( bp.getDueDate() );
            payee.setAmount( bp.getAmountDue() );
        }
    }

    /**
     * The bank account and biller keep their current values when the summary has none. Status,
     * reference number, memo, due date, amount, expedited, nickname and comments are overwritten,
     * with null where the summary has null.
     */
    public void applyScheduleUpdate( PaymentSummary payment )
    {
        if ( payment.getBankAccount() != null )
        {
            this.bankAccount = new AccountItem( payment.getBankAccount() );
        }

        this.biller = payment.getPayee() != null
                ? new PaymentItem( payment.getPayee() )
                : this.biller;
        // Here a missing status becomes null, not Undefined as in the BillPayment2 constructor.
        this.status = payment.getStatus() != null
                ? PaymentStatus.valueOf( payment.getStatus() )
                : null;
        this.referenceNumber = payment.getTransactionId();
        this.memo = payment.getConfirmationNumber();
        this.dueDate = payment.getPaymentDate();
        this.amount = payment.getAmount();
        this.expedited = payment.getAutomaticPayment() == null
                ? false
                : payment.getAutomaticPayment();
        this.nickname = payment.getEbillId();
        this.comments = payment.getMemo();
    }

    /**
     * The bank account, delivery type and scheduled date are kept when the confirmation leaves
     * them null; every other field this touches is overwritten, nulls included.
     */
    public void applyHistory( PaymentConfirmation2 pc )
    {
        if ( pc.getBankAccount() != null )
        {
            this.bankAccount = new AccountItem( pc.getBankAccount() );
        }

        this.dueDate = pc.getPaymentDate();
        this.comments = pc.getPaymentMemo();
        this.nickname = pc.getEbillId();
        this.accountNumber = pc.getPaymentFee();
        // valueOf throws IllegalArgumentException if the method value is not exactly a
        // DeliveryType name.
        this.deliveryType = pc.getDeliveryMethod() != null
                ? DeliveryType.valueOf( pc.getDeliveryMethod().getValue() )
                : this.deliveryType;
        this.category = pc.getOvernightDeliveryAddress();
        this.scheduledDate = pc.getNextPaymentDate() != null
                ? pc.getNextPaymentDate()
                : this.scheduledDate;
        this.referenceNumber = pc.getTransactionId();
        this.note = pc.getCheckNumber();
        this.memo = pc.getConfirmationNumber();
    }

    /**
     * Copies only the confirmation number (into memo), the transaction id and the next payment
     * date; a null next payment date clears scheduledDate.
     */
    public void applyPaymentSummary( PaymentConfirmation pc )
    {
        this.memo = pc.getConfirmationNumber();
        this.referenceNumber = pc.getTransactionId();
        this.scheduledDate = pc.getNextPaymentDate();
    }

    public AccountItem getBankAccount()
    {
        return bankAccount;
    }

    public void setBankAccount( AccountItem bankAccount )
    {
        this.bankAccount = bankAccount;
    }

    public PaymentItem getBiller()
    {
        return biller;
    }

    public void setBiller( PaymentItem biller )
    {
        this.biller = biller;
    }

    public PaymentStatus getStatus()
    {
        return status;
    }

    public void setStatus( PaymentStatus status )
    {
        this.status = status;
    }

    public String getReferenceNumber()
    {
        return referenceNumber;
    }

    public void setReferenceNumber( String referenceNumber )
    {
        this.referenceNumber = referenceNumber;
    }

    public String getNote()
    {
        return note;
    }

    public void setNote( String note )
    {
        this.note = note;
    }

    public Calendar getDueDate()
    {
        return dueDate;
    }

    public void setDueDate( Calendar dueDate )
    {
        this.dueDate = dueDate;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname( String nickname )
    {
        this.nickname = nickname;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public void setAmount( BigDecimal amount )
    {
        this.amount = amount;
    }

    public boolean isExpedited()
    {
        return expedited;
    }

    public void setExpedited( boolean expedited )
    {
        this.expedited = expedited;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public void setAccountNumber( String accountNumber )
    {
        this.accountNumber = accountNumber;
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments( String comments )
    {
        this.comments = comments;
    }

    public DeliveryType getDeliveryType()
    {
        return deliveryType;
    }

    public void setDeliveryType( DeliveryType deliveryType )
    {
        this.deliveryType = deliveryType;
    }

    public Address getCategory()
    {
        return category;
    }

    public void setCategory( Address category )
    {
        this.category = category;
    }

    public Calendar getScheduledDate()
    {
        return scheduledDate;
    }

    public void setScheduledDate( Calendar scheduledDate )
    {
        this.scheduledDate = scheduledDate;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo( String memo )
    {
        this.memo = memo;
    }

    public void setConfirmationNumber( String s )
    {
        this.confirmationNumber = s;
    }

    public String getConfirmationNumber()
    {
        return this.confirmationNumber;
    }

    public ScheduledPayment getPayee()
    {
        return payee;
    }

    public void setPayee( ScheduledPayment payee )
    {
        this.payee = payee;
    }

    public boolean isRecurring()
    {
        return recurring;
    }

    public void setRecurring( boolean recurring )
    {
        this.recurring = recurring;
    }

    public boolean isModified()
    {
        return modified;
    }

    /**
     * Writes the same field as setModified.
     */
    public void setModifiedState( boolean modified )
    {
        this.modified = modified;
    }

    public BigDecimal getPaymentAmount()
    {
        return paymentAmount;
    }

    public void setPaymentAmount( BigDecimal paymentamount )
    {
        this.paymentAmount = paymentamount;
    }

    public BigDecimal getMaximumAmount()
    {
        return this.maximumAmount;
    }

    public void setMaximumAmount( BigDecimal bigDecimal )
    {
        this.maximumAmount = bigDecimal;
    }

    public BigDecimal getTotalAmount()
    {
        return totalAmount;
    }

    public void setTotalAmount( BigDecimal bigDecimal )
    {
        this.totalAmount = bigDecimal;
    }

}
