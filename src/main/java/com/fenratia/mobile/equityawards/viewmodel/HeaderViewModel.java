/*
 * A list row model carrying only a title string, displayed through a GroupTitleViewHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.GroupTitleViewHolder;

public class HeaderViewModel extends ViewModel {

	private String title;

	public HeaderViewModel(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent){
		// Each call builds a new holder under the given parent.
		return new GroupTitleViewHolder(parent);
	}
}
