/*
 * One date group of the transfer-status list: an optional header with the date in long form, then
 * one clickable row per transfer. The header exists only when the section was built with a
 * non-null date. getNonDataCount, getItem, getView and getItemViewType shift positions by one only
 * in that case. Each row's subviews are cached in an inner Row kept in the view tag and reused on
 * recycling. Tapping an enabled row hands its transfer to the owning activity for details.
 */
package com.fenratia.mobile.activity.transfers.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.transfers.TransferStatusActivity;
import com.fenratia.mobile.activity.transfers.TransfersTextFormatter;
import com.fenratia.mobile.activity.transfers.transferobject.Transfer;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.ArrayList;
import java.util.Calendar;

import schwab.mobile.account.fundstransferstatusservice.ActionType;
import schwab.mobile.account.fundstransferstatusservice.TransferStatus;

public class TransferStatusListViewSection extends BaseListSection
{
	private TransferStatusActivity activity;
	private LayoutInflater inflater;
	private String text;
	private ArrayList<Transfer> content;

	public TransferStatusListViewSection(TransferStatusActivity activity, LayoutInflater inflater, Calendar date)
	{
		this.activity = activity;
		this.inflater = inflater;
		// Undated transfers get a section with no header row, only data rows.
		if (date == null){
			this.text = null;
		} else {
			this.text = TextFormatter.formatAsLongDate(date);
		}
		
		this.content = new ArrayList<Transfer>();
	}
	
	String getText()
	{
		return text;
	}
	 
	public ArrayList<Transfer> getContent()
	{
		return content;
	}

	@Override
	public int getCount()
	{
		// A dated section with 2 transfers covers 3 positions; an undated one covers 2.
		return getContent().size() + getNonDataCount() ;
	}
	
	@Override
	public int getNonDataCount()
	{
		return (text == null)?0:1;
	}
	
	@Override
	public Object getItem(int position)
	{
		// With a header, position 0 returns the date text and position 1 returns the first
		// transfer.
		if (text !=null){
			if (position==0) return getText();
			position--;
		}

		return getContent().get(position);
	}
	
	public void addTransfer(Transfer transfer)
	{
		getContent().add(transfer);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		if (text != null){
			if (position ==0){
				// section header view
				if (convertView == null){
					convertView = inflater.inflate(R.layout.widget_transfers_status_row_header,parent, false);
				}
				((TextView)convertView.findViewById(R.id.widget_transfers_status_row_header_text_date)).setText(getText());
				// Returning here keeps the header from falling through to the data-row code. The
				// decrement below runs only for data rows.
				return convertView;
			}
			position--;
		}

		Transfer transfer = getContent().get(position);
		
		if(convertView ==null)
		{
			// new item view
			Row row = new Row(parent, transfer);
			convertView = row.getView();
		}
		else
		{
			// recycled item view
			Row row= (Row) convertView.getTag();
			row.setTransfer(transfer);
		}
		return convertView;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// An undated section has no header, so its position 0 is a data row of type 1.
		return (position==0 && this.text != null)?TransferStatusListAdapter.HEADER_VIEW_TYPE:1;
	}

	/**
	 * Holds one row's subviews, found once at inflation, and the transfer the row currently shows,
	 * which onClick uses.
	 */
	public class Row implements View.OnClickListener
	{
		private Transfer transfer;
		View rowLayout;
		ClickableSection clickable;

		TextView textStatus;
		TextView labelAmount;
		TextView textAmount;
		TextView textFromName;
		TextView textFromId;
		TextView textToName;
		TextView textToId;
		TextView textFrequency;
		TextView textNotes;

	
		public Row(ViewGroup parent, Transfer transfer)
		{
			this.rowLayout = inflater.inflate(R.layout.widget_transfers_status_row, parent , false);
			// The tag is how getView recovers this holder when the row view is recycled.
			this.rowLayout.setTag(this);
			this.clickable = (ClickableSection)rowLayout.findViewById(R.id.widget_transfers_common_status_row);
			this.textStatus = (TextView)clickable.findViewById(R.id.widget_transfers_status_row_text_status);
			this.labelAmount = (TextView)clickable.findViewById(R.id.widget_transfers_status_row_label_amount);
			this.textAmount = (TextView)clickable.findViewById(R.id.widget_transfers_status_row_text_amount);
			this.textFromName = (TextView)clickable.findViewById(R.id.widget_transfers_status_row_from_text_name);
			this.textFromId = (TextView)clickable.findViewById(R.id.widget_transfers_status_row_from_text_id);
			this.textToName = (TextView)clickable.findViewById(R.id.widget_transfers_status_row_to_text_name);
			this.textToId = (TextView)clickable.findViewById(R.id.widget_transfers_status_row_to_text_id);
			this.textFrequency= (TextView)clickable.findViewById(R.id.widget_transfers_status_row_text_frequency);
			this.textNotes= (TextView)clickable.findViewById(R.id.widget_transfers_status_row_text_notes);
			// The listener sits on the inner clickable section, which setTransfer enables or
			// disables per transfer.
			this.clickable.setOnClickListener(this);
			setTransfer(transfer);
		}
		
		public View getView()
		{
			return rowLayout;
		}
		
		public void setTransfer(Transfer transfer)
		{
			this.transfer=transfer;
			TransferStatus status = transfer.getStatus();
			// Transfers whose eligible action is None get a disabled row, and a disabled Android
			// view does not fire click listeners.
			this.clickable.setEnabled( ! transfer.getEligableAction().equals(ActionType.None));

			// make text show up in the right color
			TransfersTextFormatter.formatViewBackgroundColor(this.rowLayout, status);
			TransfersTextFormatter.formatTextViewColor(this.labelAmount, status);
			TransfersTextFormatter.formatTextViewColor(this.textAmount, status);
			TransfersTextFormatter.formatTextViewColor(this.textFrequency, status);
			TransfersTextFormatter.formatTextViewColor(this.textFromName, status);
			TransfersTextFormatter.formatTextViewColor(this.textFromId, status);
			TransfersTextFormatter.formatTextViewColor(this.textToName, status);
			TransfersTextFormatter.formatTextViewColor(this.textToId, status);
			
			TransferAccount fromAccount = transfer.getFromAccount();
			TransferAccount toAccount = transfer.getToAccount();
			
			TransfersTextFormatter.formatStatusTextView(this.textStatus, status);
			this.textAmount.setText(TextFormatter.formatAsCurrency(transfer.getAmount()));
			this.textFromName.setText(fromAccount.getAccountName());
			this.textFromId.setText(fromAccount.getAccountDisplayId());
			this.textToName.setText(toAccount.getAccountName());
			this.textToId.setText(toAccount.getAccountDisplayId());
			this.textFrequency.setText(transfer.getFrequency());
			
			String[] notesList= transfer.getNotes();
			// No notes hides the notes view and returns early. The view is made visible again
			// below because a recycled row may have been hidden for an earlier transfer.
			if (notesList==null || (notesList.length==0))
			{
				this.textNotes.setVisibility(View.GONE);
				return;
			}
				
			// Joins the notes with newlines, so ["a","b","c"] shows as three lines a, b, c.
			StringBuilder notes = new StringBuilder(0);
			notes.append(notesList[0]);
			for (int i=1, len = notesList.length;
					i < len;
					i++)
			{
				notes.append("\n");
				notes.append(notesList[i]);
			}
			
			this.textNotes.setVisibility(View.VISIBLE);
			this.textNotes.setText(notes);
		}

		@Override
		public void onClick(View v)
		{
			// Uses the transfer set by the latest setTransfer, so a recycled row opens the
			// transfer it currently shows.
			activity.displayDetails(transfer);
		}
	}



}
