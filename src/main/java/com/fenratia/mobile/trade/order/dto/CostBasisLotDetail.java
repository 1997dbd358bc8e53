/*
 * Each lot is either filled by Gson from the service's JSON keys or built by one of two
 * constructors that set different fields. The first suits a lot matched to an order: sequence
 * number, price, dates and both quantities. The second suits a cost basis view: cost basis,
 * holding period and eligibility. Fields a path does not set stay null, or 0 for sequenceNumber.
 * The class implements Serializable under a fixed serialVersionUID.
 */
package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tax lot of a cost basis method: the quantity matched to it and what is known of the lot. The
 * display getters fall back to the plain values when the service sent no display text.
 */
public class CostBasisLotDetail implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -2791436503861740528L;

    /**
     * Gson maps each SerializedName key to the field under it; a key missing from the reply leaves
     * the field at its default, null or 0 here.
     */
    @SerializedName("SequenceNumber")
    private long sequenceNumber;

    @SerializedName("PurchasePrice")
    private String purchasePrice;

    @SerializedName("PurchaseDate")
    private String purchaseDate;

    @SerializedName("Quantity")
    private String quantity;

    @SerializedName("CostPerShare")
    private String costPerShare;

    @SerializedName("OpenDate")
    private String openDate;

    @SerializedName("LotQuantity")
    private String lotQuantity;

    @SerializedName("CostBasis")
    private String costBasis;

    @SerializedName("HoldingPeriod")
    private String holdingPeriod;

    /**
     * Boxed, so a reply without IneligibleInd leaves it null rather than false; callers must check
     * for null before unboxing getIneligibleInd.
     */
    @SerializedName("IneligibleInd")
    private Boolean ineligibleInd;

    /**
     * Only Gson sets the three display fields; neither constructor fills them, so for a
     * constructed lot the display getters return the plain values.
     */
    @SerializedName("PurchasePriceDisplay")
    private String purchasePriceDisplay;

    @SerializedName("PurchaseDateDisplay")
    private String purchaseDateDisplay;

    @SerializedName("QuantityDisplay")
    private String quantityDisplay;

    /**
     * quantity is the amount matched to the lot, lotQuantity the lot's own size.
     */
    public CostBasisLotDetail(long sequenceNumber, String purchasePrice, String purchaseDate, String quantity,
            String costPerShare, String openDate, String lotQuantity) {
        this.sequenceNumber = sequenceNumber;
        this.purchasePrice = purchasePrice;
        this.purchaseDate = purchaseDate;
        this.quantity = quantity;
        this.costPerShare = costPerShare;
        this.openDate = openDate;
        this.lotQuantity = lotQuantity;
    }

    /**
     * This form leaves sequenceNumber at 0 and quantity and lotQuantity null, so getQuantity and
     * getQuantityDisplay return null for a lot built this way.
     */
    public CostBasisLotDetail(String costBasis, String costPerShare, String holdingPeriod, Boolean ineligibleInd,
            String openDate, String purchaseDate, String purchasePrice) {
        this.costBasis = costBasis;
        this.costPerShare = costPerShare;
        this.holdingPeriod = holdingPeriod;
        this.ineligibleInd = ineligibleInd;
        this.openDate = openDate;
        this.purchaseDate = purchaseDate;
        this.purchasePrice = purchasePrice;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCostPerShare() {
        return costPerShare;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getCostBasis() {
        return costBasis;
    }

    public String getHoldingPeriod() {
        return holdingPeriod;
    }

    public Boolean getIneligibleInd() {
        return ineligibleInd;
    }

    public String getPurchasePriceDisplay() {
        // Example: PurchasePrice "12.50" with no PurchasePriceDisplay yields "12.50". An empty
        // display string is not null, so it is returned as it is and shadows the plain value.
        return purchasePriceDisplay != null ? purchasePriceDisplay : purchasePrice;
    }

    public String getPurchaseDateDisplay() {
        return purchaseDateDisplay != null ? purchaseDateDisplay : purchaseDate;
    }

    public String getQuantityDisplay() {
        return quantityDisplay != null ? quantityDisplay : quantity;
    }
}
