/*
 * Opens a news story screen when an item in MarketFragment's news tile is picked, passing the
 * document id and the fragment's retirement mode.
 */
package com.fenratia.mobile.activity.market;

import android.content.Intent;

import com.fenratia.mobile.activity.marketData.NewsStoryActivity;
import com.fenratia.mobile.activity.marketData.widget.StringListener;

class NewsClickListener implements StringListener {

	final MarketFragment owner;
	
	NewsClickListener(MarketFragment aFragment) {
		owner = aFragment;
	}

	@Override
	public void onNewsItemSelected(String docId) {

		// The literal request code 2 equals REQUEST_NEWS_STORY (0 + 1 + 1), a code that
		// MarketFragment's onActivityResult takes no action on.
		Intent intent = new Intent(owner.getActivity(), NewsStoryActivity.class);
		intent.putExtra("INTENTKEY_DOCID", docId);
		intent.putExtra("INTENTKEY_RETIREMENT_MODE",
				owner.retirementMode);

		// request code for news story in MarketFragment
		owner.startActivityForResult(intent, 2);
	}
	
}
