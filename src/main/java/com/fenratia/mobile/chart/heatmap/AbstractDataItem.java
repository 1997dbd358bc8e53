/*
 * Holds the shared state of one heatmap data item: name, weight, sort order, optional value,
 * depth, layout type and a child list, so that items form a tree. Getters and setters read and
 * write the fields directly, with no checks and no copying.
 */
package com.fenratia.mobile.chart.heatmap;

import com.fenratia.mobile.chart.ArgbColor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractDataItem implements DataItem {

	protected float weight;
	protected String name;
	protected int sortOrder;
	
	/**
	 * Stays null until setValue is called; a tile then gets the fixed gray tint instead of a
	 * value-based one.
	 */
	protected Float value;

	protected List<DataItem> children = new ArrayList<DataItem>();

	protected int depth;
	protected Comparator<DataItem> comparator;
	protected LayoutType layoutType;

	public AbstractDataItem() {
		super();
	}
	
	public void addChild(DataItem dataItem) {
		getChildren().add(dataItem);
	}
	
	public List<DataItem> getChildren() {
		return children;
	}

	public void setChildren(List<DataItem> children) {
		this.children = children;
	}
	public Comparator<DataItem> getComparator() {
		return comparator;
	}

	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}

	/**
	 * Always null here, so a tile takes its tint from the item's value instead.
	 */
	@Override
	public ArgbColor getBounds() {
		return null;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	public Float getValue() {
		return value;
	}
	public void setValue(float value) {
		this.value = value;
	}
	public String getName() {
		return name;
	}
	public void setName(String string) {
		this.name = string;
	}

	@Override
	public LayoutType getLayoutType() {
		return layoutType;
	}

	public void setLayoutType(LayoutType layoutType) {
		this.layoutType = layoutType;
	}
	
	@Override
	public int getDepth() {
		return depth;
	}

	@Override
	public void setDepth(int depth) {
		this.depth = depth;
	}
	
}
