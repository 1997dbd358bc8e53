package com.fenratia.mobile.disclosures;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Miscellaneous view manipulations.
 *
 */
public class ViewUtils
{
	/**
	 * Set the ListView height to fit the contents of the list adapter.
	 *
	 * @param listView ListView to adjust.
	 */
	public static void setListHeightToContent(ListView listView)
	{
		ListAdapter adapter = listView.getAdapter();
		if (adapter != null)
		{
			// Starts from the list's own padding, then adds each row's natural height.
			int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
			for (int i = 0; i < adapter.getCount(); i++) 
			{
				View listItem = adapter.getView(i, null, listView);
				if (listItem instanceof ViewGroup)
				{
					listItem.getLayoutParams();
				}
				// Zero specs are UNSPECIFIED in both directions, so each row reports its
				// unconstrained size.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit only between rows: 4 rows with 2px dividers add 6px.
			int addHeight = listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1); 
			params.height = totalHeight + addHeight;

			listView.setLayoutParams(params);
		}
	}

	/**
	 * Set the Dialog background to transparent on KitKat and older.
	 *
	 * @param theDialog Dialog to configure.
	 */
	public static void setTransparentBackground(Dialog theDialog)
	{
		// Newer releases keep the dialog's default window background.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
		{
			Window window = theDialog.getWindow(); 
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		}
	}
}
