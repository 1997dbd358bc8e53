package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Asset group class, used for storing the data of one category of the account summary.
 */
public class AssetGroup {
    /**
     * Group totals are stored as given and never recomputed from the positions, so Position
     * setters leave them unchanged.
     */
    @SerializedName("MarketTotalDayChangeVal")
    private BigDecimal totalDayChangeValue;

    @SerializedName("MarketTotalDayChangePercent")
    private BigDecimal totalDayChangePercent;

    @SerializedName("MarketTotalValue")
    private BigDecimal totalValue;

    /**
     * The positions array is kept and returned by reference. A null or empty array is stored as
     * is.
     */
    @SerializedName("Positions")
    private Position[] positions;

    public AssetGroup(BigDecimal totalDayChangeValue, BigDecimal totalDayChangePercent, BigDecimal totalValue, Position[] positions) {
        this.totalDayChangeValue = totalDayChangeValue;
        this.totalDayChangePercent = totalDayChangePercent;
        this.totalValue = totalValue;
        this.positions = positions;
    }

    /**
     *
     * @return Total day change value for the asset group.
     */
    public BigDecimal getTotalDayChangeValue() {
        return totalDayChangeValue;
    }

    /**
     *
     * @return Total day change percent for the asset group.
     */
    public BigDecimal getTotalDayChangePercent() {
        return totalDayChangePercent;
    }

    /**
     *
     * @return Total market value for the asset group.
     */
    public BigDecimal getTotalValue() {
        return totalValue;
    }

    /**
     *
     * @return List of position items.
     */
    public Position[] getPositions() {
        return positions;
    }
}
