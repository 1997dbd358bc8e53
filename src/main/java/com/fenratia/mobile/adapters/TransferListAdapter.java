/*
 * Shows transfers in a RecyclerView grouped under header rows: a transfer with no completion date
 * goes under its status name and a completed one under its formatted completion date. setTransfers
 * flattens the list into TransferRow items, adding a header the first time each title appears, and
 * the bind methods draw headers and transfer rows by their type. The click listener is attached to
 * every inflated row and again to each transfer row's inner layout, and callers can map a position
 * back to its row with getRow.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.indicator.TransferStatusNames;
import com.fenratia.mobile.money.TradeUtils;
import com.fenratia.mobile.retail.moneymove.model.TransferDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TransferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final int TYPE_HEADER = 0;
	public static final int TYPE_STATUS = 1;
	/**
	 * Used to clear text on recycled holders so no stale value stays behind a hidden view.
	 */
	private static final String EMPTY = "";

    /**
     * Holds the last list given to setTransfers; the displayed rows are rebuilt from it.
     */
    private List<TransferDetail> transfers;

	private final Context context;
    private final View.OnClickListener clickListener; 
    /**
     * Null until setTransfers or setRows runs; getItemCount reports 0 meanwhile.
     */
    private List<TransferRow> rows; 

	public TransferListAdapter (Context context, View.OnClickListener clickListener ) {

		this.context = context;
		this.clickListener = clickListener;
	}

    //  Allocate a viewholder depending on the type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    	RecyclerView.ViewHolder viewHolder = null;
    	View viewItem = null;

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    	// Only the header and status types get a holder, matching the two types setTransfers
    	// builds.
    	switch ( viewType ) {

    		case TYPE_HEADER:
                viewItem = inflater.inflate(R.layout.transfer_list_header, parent, false);
                viewItem.setOnClickListener(clickListener);
                viewHolder = new TransferHeaderViewHolder( viewItem );
                break;

            case TYPE_STATUS:
                viewItem = inflater.inflate(R.layout.transfer_status_row, parent, false);
                viewItem.setOnClickListener(clickListener);
                viewHolder = new TransferStatusViewHolder( viewItem );
                break;
    	}

        return viewHolder;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    	// The casts below hold because getItemViewType reports this row's type when the holder is
    	// created.
    	TransferRow transferRow = this.rows.get(position);

    	switch ( transferRow.type ) {
    		case TYPE_HEADER:
                bindTransferHeader ((TransferHeaderViewHolder) holder, transferRow );
                break;

            case TYPE_STATUS:
                bindTransferRow (( TransferStatusViewHolder ) holder, transferRow, position);
                break;
        }
    }

    private void bindTransferHeader (TransferHeaderViewHolder viewHolder, TransferRow transferRow ) {
    	viewHolder.headerTitle.setText ( transferRow.getText() );
    }

    private void bindTransferRow(TransferStatusViewHolder viewHolder, TransferRow transferRow, int rowPosition) {

    	// Status text is shown only for completed transfers, whose header is a date; pending ones
    	// already have their status name as the header title.
    	if (  rows.get(rowPosition).getTransfer().getCompletionDate() != null ) {

	    	viewHolder.statusText.setText(TransferStatusNames.getTransferStatusName(context, rows.get(rowPosition).getTransfer().getStatus()));
	    	viewHolder.statusText.setVisibility(View.VISIBLE);

    	} else {
    		viewHolder.statusText.setText(EMPTY);
    		viewHolder.statusText.setVisibility(View.GONE);
    	}

    	// The colour is set on every bind, whether or not the status text is visible.
    	viewHolder.statusText.setTextColor(TradeUtils.getColorForCode(context, rows.get(rowPosition).getTransfer().getStatus()));
    	viewHolder.fromNickNameText.setText( rows.get(rowPosition).getTransfer().getFromAccount().getAccountNickname() );
    	viewHolder.fromAccountNoText.setText( rows.get(rowPosition).getTransfer().getFromAccount().getAccountNumber() );

    	viewHolder.toNickNameText.setText( rows.get(rowPosition).getTransfer().getToAccount().getAccountNickname() );
    	viewHolder.toAccountNoText.setText(rows.get(rowPosition).getTransfer().getToAccount().getAccountNumber());
    	// The amount is parsed to a decimal first and then formatted as currency.
    	viewHolder.amountText.setText(FormatUtils.formatCurrency( FormatUtils.parseDecimal(rows.get(rowPosition).getTransfer().getAmount()) ));
    	viewHolder.frequencyText.setText(rows.get(rowPosition).getTransfer().getFrequency() );
    	
    	// Notes are joined one per line and trimmed, so ["a", "b"] shows as "a\nb" without a
    	// trailing newline.
    	if ( rows.get(rowPosition).getTransfer().getNoteList() != null && !rows.get(rowPosition).getTransfer().getNoteList().isEmpty() ) {
    		
    		StringBuilder sb = new StringBuilder();
    		for ( String note : rows.get(rowPosition).getTransfer().getNoteList() ) {
    			sb.append( note + "\n");
        	}
    		viewHolder.notesText.setText(sb.toString().trim());
    		viewHolder.noteLabel.setVisibility(View.VISIBLE);
    		viewHolder.notesText.setVisibility(View.VISIBLE);
    	} else {
    		viewHolder.notesText.setText(EMPTY);
    		viewHolder.noteLabel.setVisibility(View.GONE);    		
    		viewHolder.notesText.setVisibility(View.GONE);
    	}
    	
    	// The first transfer under each header gets no separator; only one that follows another
    	// transfer row does.
    	if ( rowPosition - 1 >= 0 && rows.get(rowPosition - 1).getType() == TransferListAdapter.TYPE_STATUS) {
    		viewHolder.separator.setVisibility(View.VISIBLE);
    	} else {
    		viewHolder.separator.setVisibility(View.GONE);
    	}
    	// Sets the same listener on the inner layout as on the row view, so taps on either reach
    	// it.
    	viewHolder.statusRow.setOnClickListener(clickListener);
    }

    /**
     * Headers are keyed by title text: for transfers with titles P, D, P the rows are header P,
     * t1, header D, t2, t3, so t3 sits under D without a second P header.
     */
    public void setTransfers( List<TransferDetail> transfers2 ) {

    	this.transfers = transfers2; 
    	List<TransferRow> rows = new ArrayList<TransferRow>();
    	Set<String> hdrs = new HashSet<String>(); 
    	
    	if ( transfers != null ) {

    		for (TransferDetail t : transfers ) {

    			String headerTitle; 

    			// A pending transfer is grouped by its status name and a completed one by its
    			// completion date formatted with year.
    			if ( t.getCompletionDate() == null ) {

    				headerTitle = TransferStatusNames.getTransferStatusName(context, t.getStatus());
    			} else {

    				headerTitle = FormatUtils.formatDateYear(t.getCompletionDate());
    			}

    			if (!hdrs.contains(headerTitle)) {
    				hdrs.add(headerTitle);
    				rows.add(new TransferRow (TYPE_HEADER, headerTitle, null ));
    			}

    			// Add this row
    			rows.add(new TransferRow (TYPE_STATUS, null, t ));
    		}

    	}
    	setRows(rows);
        notifyDataSetChanged();
	}

    /**
     * One entry in the flat list: header rows carry a title and no transfer, status rows carry a
     * transfer and no text.
     */
    public static class TransferRow {
		
		private int type;
		private String text;
        private TransferDetail transfer;

		public TransferRow( int type, String text, TransferDetail transfer ) {

			this.type = type;
			this.text = text;
            if (transfer != null) {
                this.transfer = transfer;
            }
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getText() {
			return text;
		}

		public void setText(String text2) {
			this.text = text2;
		}

        public TransferDetail getTransfer() {
            return transfer;
        }
	
	}
    
	public void setRows(List<TransferRow> rows) {
    	this.rows = rows;
    	// Replacing the whole list needs a full refresh, since no per-item change is known.
    	notifyDataSetChanged();
    }

	public TransferRow getRow (int position) {
		return rows.get(position);
	}

    @Override
    public int getItemViewType(int position) {
        // Returns -1 only when rows is null, and getItemCount is 0 then, so this case is not asked
        // for.
        return rows != null ? rows.get(position).type : -1;
    }
   
    @Override
    public int getItemCount() {
        return rows != null ? rows.size() : 0;
    }
    
    /* TransferHeaderViewHolder and TransferStatusViewHolder cache the views of a row,
	 * created in onCreateViewHolder(parm1, parm2).
	*/
    
	private static class TransferHeaderViewHolder extends RecyclerView.ViewHolder {

	    public TextView headerTitle; 
	    public LinearLayout headerRow;

		public TransferHeaderViewHolder (View view) {
	        super(view);  

	        headerRow =  (LinearLayout) view.findViewById ( R.id.transfer_header_row );
	        headerTitle =  (TextView) view.findViewById ( R.id.transfer_header_title);
	    }
	}

	/**
	 * Caches the status row's views; the separator, note label and status text are shown or hidden
	 * per row during binding.
	 */
	private static class TransferStatusViewHolder extends RecyclerView.ViewHolder {
	     
		public TextView statusText;
		public TextView fromNickNameText;
	    public TextView fromAccountNoText;
	    public TextView toNickNameText;
	    public TextView toAccountNoText;
	    public TextView amountText;
	    public TextView frequencyText;
	    public View separator;
	    public TextView noteLabel;
	    public TextView notesText;
		public RelativeLayout statusRow;
	        
	    public TransferStatusViewHolder(View view) {
	    	super(view); 

	    	statusRow = (RelativeLayout) view.findViewById(R.id.transfer_status_row);
	    	statusText = (TextView) view.findViewById(R.id.transfer_status);
	    	fromNickNameText = (TextView) view.findViewById(R.id.from_account_nick_name);
	    	fromAccountNoText = (TextView) view.findViewById(R.id.from_account_no);
	    	toNickNameText = (TextView) view.findViewById(R.id.to_account_nick_name);
	    	toAccountNoText = (TextView) view.findViewById(R.id.to_account_no);
	    	amountText = (TextView) view.findViewById(R.id.transfer_amount);
	    	frequencyText = (TextView) view.findViewById(R.id.transfer_frequency);
	    	separator = view.findViewById(R.id.transfer_separator);
	    	noteLabel = (TextView) view.findViewById(R.id.note_label);
	    	notesText = (TextView) view.findViewById(R.id.transfer_notes);
	    	
	    }
	}
}
