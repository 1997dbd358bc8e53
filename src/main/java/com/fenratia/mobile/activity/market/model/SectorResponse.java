/*
 * Market item that wraps a SectorPerformance result so it can be carried as tile data.
 */
package com.fenratia.mobile.activity.market.model;

import com.fenratia.mobile.market.model.SectorPerformance;

public class SectorResponse implements MarketItem {
	
	public SectorPerformance getSectors() {
		return sectors;
	}



	public void setSectors(SectorPerformance sectors) {
		this.sectors = sectors;
	}



	private SectorPerformance sectors;

}
