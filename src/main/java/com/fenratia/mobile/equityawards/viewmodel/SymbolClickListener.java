package com.fenratia.mobile.equityawards.viewmodel;

import android.view.View;

import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * A click handler for a company row. It gets the ActivityNavigator component from the row's
 * hosting BaseActivity and opens that row model's symbol name.
 */
class SymbolClickListener implements View.OnClickListener {
	final CompanySectionViewModel.CompanySectionViewHolder holder;
    final CompanySectionViewModel viewModel;
	
	SymbolClickListener(CompanySectionViewModel.CompanySectionViewHolder holder, CompanySectionViewModel viewModel) {
        this.holder = holder;
        this.viewModel = viewModel;
    }
	
    @Override
    public void onClick(View v){
        // The holder's view context must be a BaseActivity; any other context makes this cast
        // throw ClassCastException.
        BaseActivity activity = (BaseActivity) holder.itemView.getContext();
        ActivityNavigator activityNavigator = activity.getComponent(ActivityNavigator.class);
        activityNavigator.openSymbol(activity, viewModel.getSymbolName());
    }
}
