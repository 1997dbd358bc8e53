/*
 * Describes one tile to show: its position in the tile container, its type string, its data and
 * whether that data should be pushed to the view. MarketFragment.populateTiles reads the index,
 * the type and the update flag.
 */
package com.fenratia.mobile.activity.market.model;

public class TileEntry<D> {
	
	
	public int getTileIndex() {
		return tileIndex;
	}
	public String getTileType() {
		return tileType;
	}
	
	public void setData(D data) {
		this.data = data;
	}
	public D getData() {
		return data;
	}
	
	public void copyFrom(TileEntry<D> aEntry ) {
	}



	/**
	 * Defaults to 0, the first slot in the container.
	 */
	private int tileIndex;
	private String tileType;
	private D data;
	
	/**
	 * Defaults to false, so an entry's data reaches its tile only after setNeedsUpdate(true).
	 */
	private boolean needsUpdate ;

	
	
	public void setTileIndex(int tileIndex) {
		this.tileIndex = tileIndex;
	}
	public void setTileType(String tileType) {
		this.tileType = tileType;
	}
	public boolean isNeedsUpdate() {
		return needsUpdate;
	}
	/**
	 * @param aNeedsUpdate the needsUpdate to set
	 */
	public void setNeedsUpdate(boolean aNeedsUpdate) {
		needsUpdate = aNeedsUpdate;
	}
	
	

	

}
