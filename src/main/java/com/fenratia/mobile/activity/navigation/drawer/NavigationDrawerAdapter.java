package com.fenratia.mobile.activity.navigation.drawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.ErrorHandler;

/**
 * Builds the drawer rows from a fixed array, so the row count never changes after construction.
 */
public class NavigationDrawerAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final MenuItem2[] items;
	/**
	 * -1 means no row is highlighted.
	 */
	private int selectedPosition = -1;

	
	/**
	 * 
	 * @param activity an ActivityView
	 * @param items MenuItem2 array
	 * @param errorHandler an ErrorHandler
	 */
	public NavigationDrawerAdapter(ActivityView activity, MenuItem2[] items, ErrorHandler errorHandler )
	{
		// The ActivityView must also be an Activity, or this cast throws ClassCastException.
		inflater = ((Activity)activity).getLayoutInflater();
		this.items = items;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCount()
	{
		return items.length;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem(int position)
	{
		return items[position];
	}

	/**
	 * {@inheritDoc}
	 * The position is used as the item ID.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		//creates the view based on which row is being processed
		View view;
		// A new view is inflated for every call and convertView is ignored, because a recycled
		// view may have been inflated from another of the three layouts.
		final MenuItem2 item = items[position];
		// item type 1 is a section header, 2 a row with a divider
		if (item.getItemType() == 1)
		{
			view = inflater.inflate(R.layout.activity_navigation_header_section_layout, parent, false);
		}
		else if(item.getItemType() == 2)
		{
			view = inflater.inflate(R.layout.activity_navigation_row_section_layout, parent, false);
		}
		else
		{
			view = inflater.inflate(R.layout.activity_navigation_row_section_no_divider_layout, parent, false);
		}

		// The tag is the title string when there is one; otherwise it is the title resource id,
		// boxed as an Integer.
		if(item.getTitle()!=null)
		{
			view.setTag(item.getTitle());
		}
		else
		{
			view.setTag(item.getTitleResId());
		}
		bindView(view, item, position);
		return view;
	}

	private void bindView(View view, MenuItem2 menuItem, int pos)
	{
		if (menuItem.getItemType() == 1)
		{
			//if this is a header, set up the header section
			TextView title = (TextView) view.findViewById(R.id.navSectionHeader);
			// Only a header in the first row loses its top padding, so the list starts flush with
			// the drawer top.
			if (pos == 0) title.setPadding(title.getPaddingLeft(), 0, title.getPaddingRight(), title.getPaddingBottom());
			// Headers always show the title resource id and ignore any string title.
			title.setText(menuItem.getTitleResId());
			r.a(title, (View.OnClickListener) null);
		}
		else { //if this was a normal row, set up row section

			// The highlight is only read while a view is built, so a new selection shows only
			// after the list redraws its rows.
			if(selectedPosition == pos)
			{
				view.setBackgroundResource( R.drawable.nav_drawer_list_pressed );
			}
			else{
				view.setBackgroundResource(R.drawable.nav_drawer_list_selector_background);
			}

			TextView title = (TextView) view.findViewById(R.id.navDrawer_row_txt);
			if(menuItem.getTitle()!=null)
			{
				title.setText(menuItem.getTitle());
			}
			else
			{
				title.setText(menuItem.getTitleResId());
			}
			ImageView icon = (ImageView)view.findViewById(R.id.navDrawer_row_icon);
			//use the drawable from the item if it has one, otherwise its icon resource
			if(menuItem.getIconDrawable()!=null)
			{
				icon.setImageDrawable(menuItem.getIconDrawable());
			}
			else
			{
				icon.setImageResource(menuItem.getIconResId());
			}
		}
	}
	
	/**
	 * Matches on the title resource id, and the first matching row wins. If nothing matches, the
	 * previous selection stays.
	 */
	public void selectByItemId(int iD){
		for(int i=0; i<getCount(); i++){
			if(items[i].getTitleResId() == iD){
				selectedPosition = i;
				break;
			}
		}
	}
}
