/*
 * Starts the fragment's PDF download and display flow when the equity rating widget is tapped.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;

class PdfDownloadClickListener implements View.OnClickListener {
	
	final StockSummaryFragment fragment;

	PdfDownloadClickListener(StockSummaryFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onClick(View v) {
	    fragment.downloadAndShowPdf();
    }

}
