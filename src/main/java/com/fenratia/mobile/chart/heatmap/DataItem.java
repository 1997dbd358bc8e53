/*
 * Contract for one node of the heatmap's item tree: name, optional value and explicit color,
 * weight, depth, sort order, layout type, children and comparator.
 */
package com.fenratia.mobile.chart.heatmap;

import com.fenratia.mobile.chart.ArgbColor;

import java.util.Comparator;
import java.util.List;

public interface DataItem {

	ArgbColor getBounds();
	Float getValue();
	List<DataItem> getChildren();
	String getName();
	Comparator<DataItem> getComparator();
	LayoutType getLayoutType();
	
	int getDepth();
	int getSortOrder();
	float getWeight();
	void setWeight(float weight);
	void setSortOrder(int sortOrder);
	void setValue(float value);
	void setDepth(int depth);
	void setName(String name);
}
