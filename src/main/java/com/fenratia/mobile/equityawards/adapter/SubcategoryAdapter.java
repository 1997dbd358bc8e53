/*
 * Lists label and value pairs for award subcategories, taking each row from an AwardTotalsAdapter
 * model. setModel gives the model a reference to this adapter through setHolder, and refresh asks
 * the model to notifyHolder instead of notifying here. Binding fetches each row's data by calling
 * setPosition on the model with the row index. setModel must run before getItemCount is called.
 */
package com.fenratia.mobile.equityawards.adapter;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.viewmodel.summary.AwardSubcategory;
import com.fenratia.mobile.equityawards.viewmodel.summary.AwardTotalsAdapter;

public class SubcategoryAdapter extends RecyclerView.Adapter {

	/**
	 * Null until setModel; getItemCount and bindViewHolder dereference it.
	 */
	private AwardTotalsAdapter model;
	
	private Context context;
	
	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createSubcategoryViewHolder(parent, viewType);
	}

	/* (non-Javadoc)
	 * @see android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindViewHolder((SubcategoryViewHolder) viewHolder, position);
	}

	public SubcategoryAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * @param model the model to set
	 */
	public void setModel(AwardTotalsAdapter model) {
		this.model = model;
		// Lets the model reach this adapter; refresh goes through the model's notifyHolder rather
		// than calling notifyDataSetChanged here.
		model.setHolder(this);
		notifyDataSetChanged();
	}
	
	public SubcategoryViewHolder createSubcategoryViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, so every row uses the subcategory layout.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_award_overview_subcategory, parent, false);
		return new SubcategoryViewHolder(view);
	}
	
	public void bindViewHolder(SubcategoryViewHolder holder, int position) {
		// setPosition takes the row index and returns the AwardSubcategory that bind shows.
		holder.bind(model.setPosition(position));
	}
	
	public class SubcategoryViewHolder extends RecyclerView.ViewHolder {
		
		/**
		 * The row's root view, kept with package access.
		 */
		View rowView;
		
		private TextView labelView;
		private TextView valueView;
		
		
		public SubcategoryViewHolder(View itemView) {
			super(itemView);
			this.rowView = itemView;

			labelView = (TextView) itemView.findViewById(R.id.subcategoryLabel);
			valueView = (TextView) itemView.findViewById(R.id.subcategoryValue);
		}
		
		/**
		 * Both texts are overwritten on every bind, so a recycled row shows no leftover values.
		 */
		public void bind(AwardSubcategory item) {
			labelView.setText(item.getLabel());
			valueView.setText(item.getValue());
		}
		
	}
	
	@Override
	public int getItemCount() {
		// Throws NullPointerException before setModel.
		return model.getCount();
	}
	
	/**
	 * Does nothing before setModel; otherwise refreshing is left to the model.
	 */
	public void refresh() {
		if (model != null) {
			model.notifyHolder();
		}
	}
	
}
