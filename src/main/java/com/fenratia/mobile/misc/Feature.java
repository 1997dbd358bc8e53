/*
 * Mutable, serializable holder for one feature row: id, on-page and flagged flags, sort order and
 * text, each exposed through IFeature getters and setters.
 */
package com.fenratia.mobile.misc;

import java.io.Serializable;

public class Feature implements IFeature, Serializable {
	/**
	 * Fixed so serialized instances stay readable across builds; changing it breaks reading
	 * previously serialized ones.
	 */
	private static final long serialVersionUID = -4641503785911042043L;
	private int id;
	private boolean isOnpage;
	private boolean isFlagged;
	private int order;
	private String text;
	
	/**
	 * Parameters run id, onpage, flagged, order, text; callers must keep that order, as the two
	 * booleans are easy to swap.
	 */
	public Feature(int id, boolean onpage, boolean flagged, int order, String text) {
		this.id = id;
		this.isFlagged = flagged;
		this.order = order;
		this.isOnpage = onpage;
		this.text = text;
	}
	
	@Override
	public int getId() {
		return this.id;
	}
	
	@Override
	public boolean getIsFlagged() {
		return this.isFlagged;
	}
	
	@Override
	public int getOrder() {
		return this.order;
	}
	
	@Override
	public boolean getIsOnpage() {
		return this.isOnpage;
	}
	
	@Override
	public String getText() {
		return this.text;
	}
	
	@Override
	public void setId(int id) {
		this.id = id;
	}
	
	@Override
	public void setFlagged(boolean flagged) {
		this.isFlagged = flagged;
	}
	
	@Override
	public void setOrder(int order) {
		this.order = order;
	}
	
	@Override
	public void setOnpage(boolean onpage) {
		this.isOnpage = onpage;
	}
	
	@Override
	public void setText(String text) {
		this.text = text;
	}
}
