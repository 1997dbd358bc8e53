/*
 * One asset-class group within an account reply: the group's market totals and the array of
 * individual Position records, with value equality over all four fields.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Arrays;

public class AssetPositions {
    @SerializedName("MarketTotalDayChangeVal")
    private BigDecimal dayChangeValue;
    @SerializedName("MarketTotalDayChangePercent")
    private BigDecimal dayChangePercent;
    @SerializedName("MarketTotalValue")
    private BigDecimal totalValue;
    @SerializedName("Positions")
    private Position[] positions;

    /**
     * The positions array is kept by reference, and getPositions returns that same array.
     */
    public AssetPositions(
            BigDecimal dayChangeValue, BigDecimal dayChangePercent,
            BigDecimal totalValue, Position[] positions) {
        this.dayChangeValue = dayChangeValue;
        this.dayChangePercent = dayChangePercent;
        this.totalValue = totalValue;
        this.positions = positions;
    }

    public BigDecimal getDayChangeValue() { return dayChangeValue; }
    public BigDecimal getDayChangePercent() { return dayChangePercent; }
    public BigDecimal getTotalValue() { return totalValue; }
    public Position[] getPositions() { return positions; }

    @Override
    public boolean equals(Object value) {
        boolean isEqual = false;
        if (value != null && value instanceof AssetPositions) {
            AssetPositions other = (AssetPositions)value;
            // Arrays.equals compares positions element by element through Position.equals, so
            // order matters: the same positions in a different order make two groups unequal.
            isEqual = (dayChangeValue == null ? other.getDayChangeValue() == null : dayChangeValue.equals(other.getDayChangeValue()))
                    & (dayChangePercent == null ? other.getDayChangePercent() == null : dayChangePercent.equals(other.getDayChangePercent()))
                    & (totalValue == null ? other.getTotalValue() == null : totalValue.equals(other.getTotalValue()))
                    & (positions == null ? other.getPositions() == null : Arrays.equals(positions, other.getPositions()));
        }
        return isEqual;
    }

    /** Consistent with equals. */
    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one. A null list and an
        // empty list therefore hash apart, matching equals, which also treats them as unequal.
        return Arrays.hashCode(new Object[] {
                dayChangeValue, dayChangePercent, totalValue, Arrays.hashCode(positions) });
    }
}
