/*
 * Callback for ContentLoader.loadContent. It keeps the caller's tag, and toEvent returns the
 * String reply unchanged.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;

class ContentCallback extends ResponseCallback<String> {
	
	final ContentLoader owner;
	
	ContentCallback(ContentLoader owner, String tag) {
		super(tag);
		this.owner = owner;
	}
	
	@Override
	protected Object toEvent(String value) {
		return value;
	}
}
