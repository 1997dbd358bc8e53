/*
 * Holds one row of period performance for a named sector: a symbol plus six parallel slots, each
 * with a display label and a raw numeric value. Either constructor fills the slots from a sector
 * model. Callers then read or overwrite single slots by index, and nextSlot steps through the
 * slots in a cycle.
 */
package com.fenratia.mobile.activity.marketData.optionchain;

import com.fenratia.mobile.activity.marketData.transferobject.SectorData;
import com.fenratia.mobile.market.model.SectorEntry;

public class OptionChainRow {

	public static final int SLOT_0 = 0;
	public static final int SLOT_1 = 1;
	public static final int SLOT_2 = 2;
	public static final int SLOT_3 = 3;
	public static final int SLOT_4 = 4;
	public static final int SLOT_5 = 5;

    public static final int SLOT_2_ALIAS = SLOT_2;
    public static final int SLOT_0_ALIAS = SLOT_0;

	public static final int SLOT_5_ALIAS = SLOT_5;

	/**
	 * Sizes both arrays, so valid slot indexes are 0 through 5. The getters and setters do no
	 * range check and throw ArrayIndexOutOfBoundsException outside that range.
	 */
	public static final int SLOT_COUNT = 6;

	private String symbol;
	private String[] labels = new String[SLOT_COUNT];
	private double[] values = new double[SLOT_COUNT];

	/**
	 * A null sector leaves symbol and every label null and every value 0.0. Slots run 1 day, 1
	 * month, 3 months, 6 months, year to date, then 1 year.
	 */
	public OptionChainRow(SectorEntry sector) {
		if (sector != null) {
			this.symbol = sector.getName();
			// Values from the sector
			labels[SLOT_0] = sector.getPerformance1Day();
			labels[SLOT_1] = sector.getPerformance1Month();
			labels[SLOT_2] = sector.getPerformance3Month();
			labels[SLOT_3] = sector.getPerformance6Month();
			labels[SLOT_4] = sector.getPerformanceYTD();
			labels[SLOT_5] = sector.getPerformance1Year();
			values[SLOT_0] = sector.getPerformance1DayRaw();
			values[SLOT_1] = sector.getPerformance1MonthRaw();
			values[SLOT_2] = sector.getPerformance3MonthRaw();
			values[SLOT_3] = sector.getPerformance6MonthRaw();
			values[SLOT_4] = sector.getPerformanceYTDRaw();
			values[SLOT_5] = sector.getPerformance1YearRaw();
		}
	}

	/** The markets overview's sector, whose performance indexes are the same slots. */
	public OptionChainRow(SectorData sector) {
		this.symbol = sector.getName();
		for (int slot = SLOT_0; slot < SLOT_COUNT; slot++) {
			labels[slot] = sector.getPerformance(slot);
			values[slot] = sector.getPerformanceRaw(slot);
		}
	}

	/**
	 * Wraps from the last slot back to the first: 2 gives 3, 5 gives 0, and anything above 5 also
	 * gives 0.
	 */
	public static int nextSlot(int slot) {
		return (slot >= SLOT_5) ? SLOT_0 : slot + 1;
	}

	public String getLabel(int slot) {
		return labels[slot];
	}

	public void setLabel(int slot, String label) {
		labels[slot] = label;
	}

	public double getValue(int slot) {
		return values[slot];
	}

	public void setValue(int slot, double value) {
		values[slot] = value;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

}
