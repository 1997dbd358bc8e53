/*
 * Fills a RecyclerView with award-type rows taken from a SelectionList: each row shows a coloured
 * indicator, a label and a value, and the selected row gets a coloured highlight frame. setModel
 * must run before the list asks for its size, because getItemCount reads the model without a null
 * check. Each row stores its label resource id as the view tag in bind, and onClick reads that tag
 * back to choose which NavigationListener call to make. The NavigationListener is the hosting
 * Context, cast once per view holder.
 */
package com.fenratia.mobile.equityawards.adapter;

import com.fenratia.mobile.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.navigation.NavigationListener;
import com.fenratia.mobile.equityawards.viewmodel.summary.AwardTypeInfo;
import com.fenratia.mobile.equityawards.viewmodel.summary.SelectionList;
import com.fenratia.mobile.widget.ClickableSection;

public class OverviewAdapter extends RecyclerView.Adapter {
	/**
	 * Null until setModel; getItemCount and bindViewHolder dereference it directly.
	 */
	private SelectionList model;
	
	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createOverviewViewHolder(parent, viewType);
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((OverviewViewHolder) viewHolder, position);
	}

	/**
	 * @param model the model to set
	 */
	public void setModel(SelectionList model) {
		this.model = model;
		// Gives the model a reference back to this adapter.
		model.setAdapter(this);
		// Rebinds every row, since both the count and the contents may differ from the previous
		// model.
		notifyDataSetChanged();
	}
	
	/**
	 * The view type is ignored, so every row inflates the same layout; attachToRoot is false
	 * because RecyclerView attaches the view itself.
	 */
	public OverviewViewHolder createOverviewViewHolder(ViewGroup parent, int i) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_award_overview_row, parent, false);
		return new OverviewViewHolder(view);
	}
	
	public void bindViewHolder(OverviewViewHolder holder, int position) {
		// The adapter position is used directly as the model's item index.
		holder.bind(model.getItem(position));
	}
	
	/**
	 * Looks up one row's views once in the constructor and handles that row's clicks.
	 */
	public class OverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView labelView;
		private TextView valueView;
		private View groupIndicator;
		private View highlight;
	
		private LinearLayout innerLayout;
		
		private NavigationListener listener;
		
		private Context context;
		
		private ClickableSection clickableSection;
		
		private ViewGroup marginView;
		
		
		public OverviewViewHolder(View itemView) {
			super(itemView);
			clickableSection = (ClickableSection) itemView.findViewById(R.id.clickableSection);
			clickableSection.removeRightPadding();
			r.a(clickableSection, this);
			
			innerLayout  = (LinearLayout) itemView.findViewById(R.id.innerClickableLayout);
			
			marginView = (ViewGroup) itemView.findViewById(R.id.margin);
			
			// The Context must implement NavigationListener, or this cast throws
			// ClassCastException when the holder is created.
			listener = (NavigationListener) itemView.getContext();
			
			context = itemView.getContext();
			highlight = itemView.findViewById(R.id.highlight);
			groupIndicator = itemView.findViewById(R.id.awardsOverviewGroupIndicator);
			labelView = (TextView) itemView.findViewById(R.id.awardsOverviewGroupLabel);
			valueView = (TextView) itemView.findViewById(R.id.awardsOverviewGroupValue);
		}
		
		public void bind(AwardTypeInfo awardTypeInfo) {
			// onClick unboxes this tag as an Integer, so it must stay the label resource id.
			clickableSection.setTag(awardTypeInfo.getLabelResId());
			// Cash rows are disabled; every other award type stays clickable.
			clickableSection.setEnabled(awardTypeInfo.getLabelResId() != R.string.award_summary_cash);
			
			// getDimension returns pixels as a float and the cast truncates, e.g. 12.6 becomes 12.
			int marginSize = (int) context.getResources().getDimension(R.dimen.award_overview_highlight_margin);
			// Both branches below set all four margins, so a recycled row never keeps the previous
			// row's frame.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// With marginSize 8, a selected row gets margin 8 on every side and no inner padding,
			// while an unselected row gets margin 0 and inner padding 8 left and right. The
			// content keeps the same 8-pixel horizontal inset either way.
			if (awardTypeInfo.isSelected()) {
				highlight.setBackgroundColor(ContextCompat.getColor(context, awardTypeInfo.getColorResId()));
				
				params.setMargins(marginSize, marginSize, marginSize, marginSize);
				innerLayout.setPadding(0, 0, 0, 0);
			} else {
				// A fully transparent colour hides the highlight.
				highlight.setBackgroundColor(Color.TRANSPARENT);
				
				params.setMargins(0, 0, 0, 0);
				innerLayout.setPadding(marginSize, 0, marginSize, 0);
			}
			// Replacing the layout params also requests a new layout pass for the row.
			marginView.setLayoutParams(params);
			
			// The indicator's background must be a GradientDrawable, or this cast throws; setColor
			// fills it with the award colour.
			GradientDrawable background = (GradientDrawable) groupIndicator.getBackground();
			background.setColor(ContextCompat.getColor(context, awardTypeInfo.getColorResId()));
			
			// The int overload of setText resolves a string resource, which is why a resource id
			// is passed here.
			labelView.setText(awardTypeInfo.getLabelResId());
			valueView.setText(awardTypeInfo.getText());
			
		}

		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View v) {
			// Without a listener, the click is dropped.
			if (listener == null) {
				return;
			}
			
			// A clicked view with no tag would throw NullPointerException while unboxing.
			int selectedItem = (Integer) v.getTag();
			// The three award-type labels call setErrorVisible and share position calls
			// setProgressVisible, both with the model's expanded flag. Any other label, including
			// the disabled cash row, does nothing.
			if (selectedItem == R.string.award_summary_exercisable || selectedItem == R.string.award_summary_unvested || selectedItem == R.string.award_summary_deferred) {
				listener.setErrorVisible(model.isExpanded());
			} else if (selectedItem == R.string.award_summary_share_position) {
				listener.setProgressVisible(model.isExpanded());
			}
		}
	}
	
	
	/**
	 * Throws NullPointerException if called before setModel.
	 */
	@Override
	public int getItemCount() {
		return model.getCount();
	}
	
	/**
	 * Does nothing before setModel; otherwise the model refreshes first and then every row is
	 * rebound.
	 */
	public void refresh() {
		if (model != null) {
			model.refresh();
			notifyDataSetChanged();
		}
	}
	
}
