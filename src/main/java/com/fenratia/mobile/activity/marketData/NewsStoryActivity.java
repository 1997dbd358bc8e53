/*
 * Hosts a NewsStoryFragment that shows the story whose id is in docId. onCreate restores docId
 * from saved state, then passes the id to a fragment: either the one the fragment manager kept
 * under TAG_NEWS_STORY, or a new one added to the frame container. onSaveInstanceState writes
 * docId back so that it survives recreation.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;

public class NewsStoryActivity extends BaseActivity {
	/**
	 * Held per instance of this activity; each
	 * onCreate sets it.
	 */
	private NewsStoryFragment storyFragment;

	@FieldLabel(value = "INTENTKEY_DOCID", optional = true)
	private String docId;
	
	@FieldLabel(value = "INTENTKEY_RETIREMENT_MODE", optional = true)
    private boolean retirementMode = false;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	this.loginRequired = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_frame_layout);
		
        disableInput();
		
		if (savedInstanceState != null) {
			onRestoreInstanceState(savedInstanceState);
		}
		
        if (findViewById(R.id.frame_layout_container) != null) {
            
			// After recreation the manager already holds the fragment under this tag, so looking
			// it up first keeps a second copy from being added.
			storyFragment = (NewsStoryFragment) getSupportFragmentManager().findFragmentByTag("TAG_NEWS_STORY");
			if (storyFragment == null) {
			storyFragment = new NewsStoryFragment();
			storyFragment.setStoryId(docId);
		
        	getSupportFragmentManager().beginTransaction()
        		.add(R.id.frame_layout_container, storyFragment, "TAG_NEWS_STORY")
        		.commit();
			} else {
				storyFragment.setStoryId(docId);
			}
    	}
	}
	
	@Override
	public CharSequence getScreenTitle() {
		return null;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("INTENTKEY_DOCID", docId);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Called directly from onCreate, where storyFragment is still null. The platform calls it
		// again after onStart when saved state exists, and by then the fragment is set.
		this.docId = savedInstanceState.getString("INTENTKEY_DOCID");
		// the fragment does not exist yet when restoring before it is created
		if (storyFragment != null) {
			storyFragment.setStoryId(docId);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}
}
