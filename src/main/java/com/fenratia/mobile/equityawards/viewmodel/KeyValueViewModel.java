/*
 * A list row model holding a title string and a value string, displayed through a
 * HeaderPairViewHolder built for the given parent.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.HeaderPairViewHolder;

public class KeyValueViewModel extends ViewModel {

    private String title;
    private String value;

    public KeyValueViewModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
    
    @Override
    public ViewModelHolder createHolder(ViewGroup parent){
    	// Each call builds a new holder under the given parent.
    	return new HeaderPairViewHolder(parent);
    }
}
