/*
 * One tax lot from the available-lots reply, which the client also annotates. Gson fills the
 * annotated fields from the server's keys. quantityAmount, notes and selected have no
 * @SerializedName, so Gson would map them by their Java field names; otherwise they keep their
 * defaults until set in code. CostBasisMapper reads quantityAmount to decide which lots to emit
 * and which quantity to send for each. The class is Serializable, so a lot can be passed around in
 * serialized form.
 */
package com.fenratia.mobile.trade.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CostBasisLot
    implements Serializable
{
    /**
     * Fixed so that serialized lots stay readable after the class changes; a different value makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4858112648549107111L;

    /**
     * Cost basis
     */
    @SerializedName("costbasis")
    private String costBasis;

    /**
     * Cost per share
     */
    @SerializedName("costpershare")
    private String costPerShare;

    /**
     * Holding period
     */
    @SerializedName("holdingPeriod")
    private String holdingPeriod;

    /**
     * Ineligible indicator
     */
    @SerializedName("ineligibleInd")
    private Boolean ineligibleInd;

    /**
     * Open date
     */
    @SerializedName("openDate")
    private String openDate;

    /**
     * Purchase date
     */
    @SerializedName("purchDate")
    private String purchaseDate;

    /**
     * Purchase price
     */
    @SerializedName("purchPrice")
    private String purchasePrice;

    /**
     * Quantity
     */
    @SerializedName("qty")
    private String quantity;

    /**
     * Raw quantity
     */
    @SerializedName("rawQty")
    private double rawQty;

    /**
     * Sequence number
     */
    @SerializedName("seqNr")
    private long seqNr;

    /**
     * Wash sale indicator
     */
    @SerializedName("washSaleInd")
    private Boolean washSaleInd;

    /**
     * Quantity selected from this lot.
     */
    private BigDecimal quantityAmount;

    /**
     * Lot level notes.
     */
    private String notes;

    /**
     * Whether the lot is selected.
     */
    private boolean selected;


    public String getCostBasis()
    {
        return costBasis;
    }

    public void setCostBasis(String costBasis)
    {
        this.costBasis = costBasis;
    }

    public String getCostPerShare()
    {
        return costPerShare;
    }

    public void setCostPerShare(String costPerShare)
    {
        this.costPerShare = costPerShare;
    }

    public String getHoldingPeriod()
    {
        return holdingPeriod;
    }

    public void setHoldingPeriod(String holdingPeriod)
    {
        this.holdingPeriod = holdingPeriod;
    }

    /**
     * Raw wrapper value, null when the reply lacked ineligibleInd; isIneligible gives a null-safe
     * test.
     */
    public Boolean getIneligibleInd()
    {
        return ineligibleInd;
    }

    public void setIneligibleInd(Boolean ineligibleInd)
    {
        this.ineligibleInd = ineligibleInd;
    }

    /**
     * Boolean.TRUE.equals returns false for null, so a missing indicator counts as eligible,
     * whereas unboxing ineligibleInd directly would throw NullPointerException.
     */
    public boolean isIneligible()
    {
        return Boolean.TRUE.equals(ineligibleInd);
    }

    public String getOpenDate()
    {
        return openDate;
    }

    public void setOpenDate(String openDate)
    {
        this.openDate = openDate;
    }

    public String getPurchaseDate()
    {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate)
    {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchasePrice()
    {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice)
    {
        this.purchasePrice = purchasePrice;
    }

    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }

    public String getQuantity()
    {
        return quantity;
    }

    public void setQuantity(String quantity)
    {
        this.quantity = quantity;
    }

    /**
     * Primitive double, so a reply without rawQty leaves 0.0, which cannot be told apart from a
     * real zero quantity.
     */
    public double getRawQty()
    {
        return rawQty;
    }

    public void setRawQty(double rawQty)
    {
        this.rawQty = rawQty;
    }

    /**
     * The key CostBasisMapper.setQuantityBySequence matches on when applying quantity updates; a
     * missing seqNr in the reply leaves 0.
     */
    public long getSeqNr()
    {
        return seqNr;
    }

    public void setSeqNr(long seqNr)
    {
        this.seqNr = seqNr;
    }

    /**
     * Unlike ineligibleInd there is no null-safe helper here; null means the key was absent.
     */
    public Boolean getWashSaleInd()
    {
        return washSaleInd;
    }

    public void setWashSaleInd(Boolean washSaleInd)
    {
        this.washSaleInd = washSaleInd;
    }

    /**
     * The amount chosen from this lot, null until set; every CostBasisMapper converter that takes
     * a list of lots drops lots whose amount is null or numerically zero.
     */
    public BigDecimal getQuantityAmount()
    {
        return quantityAmount;
    }

    /**
     * The scale is kept as given, and the mappers send it through BigDecimal.toString, so 10.50
     * goes out as "10.50" and a value built from "1E+3" as "1E+3".
     */
    public void setQuantityAmount(BigDecimal quantityAmount)
    {
        this.quantityAmount = quantityAmount;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    /**
     * The mappers decide by quantityAmount, not by this flag, so a selected lot with no amount is
     * still left out of their output.
     */
    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

}
