/*
 * Feeds a list widget with CheckableListItem rows built from string resource IDs held in ItemText.
 * Each row shows the title in its unchecked view and the title plus a body text in its checked
 * view. Items are appended with addItem, and getView inflates a Row on first use and keeps it in
 * the view's tag. On recycled views it only rewrites the texts.
 */
package com.fenratia.mobile.activity.trade.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.widget.CheckableListItem;

import java.util.ArrayList;
import java.util.List;

public class AffirmativeDeterminationListAdapter extends BaseAdapter
{
	/**
	 * Kept in insertion order, and getItem and getView index straight into it, so an out-of-range
	 * position throws IndexOutOfBoundsException.
	 */
	List<ItemText> itemTexts = new ArrayList<ItemText>( );

	public void addItem( ItemText itemText )
	{
		itemTexts.add( itemText );

		// Without this call an attached list would not redraw to show the new item.
		notifyDataSetChanged( );
	}

	@Override
	public int getCount( )
	{
		return itemTexts.size( );
	}

	@Override
	public Object getItem( int position )
	{
		return itemTexts.get( position );
	}

	@Override
	public long getItemId( int position )
	{
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		ItemText mItemText = itemTexts.get( position );

		if ( convertView == null )
		{
			Row row = new Row( parent, mItemText );
			convertView = row.getView( );
		}
		else
		{
			// The cast relies on the Row constructor having stored itself as the tag, so a
			// recycled view from any other layout would fail here.
			Row row = (Row) convertView.getTag( );
			row.setTexts( mItemText );
		}

		return convertView;
	}

	private static class Row
	{
		private CheckableListItem rowLayout;
		private TextView textUncheckedTitle, textCheckedTitle, textCheckedBody;

		public Row( ViewGroup parent, ItemText texts )
		{
			rowLayout = (CheckableListItem) LayoutInflater.from( parent.getContext( ) ).inflate( R.layout.widget_trade_orderentry_affirmativedetermination_choice_listitem_layout, parent, false );
			rowLayout.setTag( this );

			// Set only when a row is first inflated, so setTexts on a recycled row leaves whatever
			// checked state that view already had.
			rowLayout.setChecked( true );

			View unchecked = rowLayout.getUncheckedView( );
			View checked = rowLayout.getCheckedView( );

			textUncheckedTitle = (TextView) unchecked.findViewById( R.id.widget_trade_orderEntry_affirmativeDetermination_choice_listItem_text_title );
			textCheckedTitle = (TextView) checked.findViewById( R.id.widget_trade_orderEntry_affirmativeDetermination_choice_listItem_text_title );
			textCheckedBody = (TextView) checked.findViewById( R.id.widget_trade_orderEntry_affirmativeDetermination_choice_listItem_text_extra );

			setTexts( texts );
		}

		public void setTexts( ItemText texts )
		{
			// setText(int) looks the ID up in resources, so each ItemText must hold valid string
			// resource IDs.
			textUncheckedTitle.setText( texts.titleResourceStringId );
			textCheckedTitle.setText( texts.titleResourceStringId );
			textCheckedBody.setText( texts.bodyResourceStringId );
		}

		public CheckableListItem getView( )
		{
			return rowLayout;
		}
	}

	public static class ItemText
	{
		private int titleResourceStringId, bodyResourceStringId;

		public ItemText( int titleResourceStringId, int bodyResourceStringId )
		{
			this.titleResourceStringId = titleResourceStringId;
			this.bodyResourceStringId = bodyResourceStringId;
		}
	}
}
