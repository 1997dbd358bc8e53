/*
 * A list section that supplies its row count, views, items and view types, and maps positions.
 */
package com.fenratia.mobile.widget;

import android.view.View;
import android.view.ViewGroup;

public interface IListSection extends IDecoratedPositionItem {

	int getCount();
	View getView(int position, View convertView, ViewGroup parent);
	Object getItem(int position);
	int getNonDataCount();
	
	int getItemViewType(int position);

}
