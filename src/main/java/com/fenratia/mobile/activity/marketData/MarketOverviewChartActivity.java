/*
 * Shows the market overview chart. onCreate hides the progress bar and requests data by creating a
 * ChartCallback with a new request id, and onRefresh repeats the same request. setAccount turns
 * received ChartData into a MarketOverviewIndicator study that draws onto the chart view, and
 * onOverviewError passes the error to the base screen's showError. showProgress and showChart
 * switch which of the two views is visible.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.chart.MarketOverviewChart;
import com.fenratia.mobile.chart.model.request.IndexChartParameters;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.indicator.MarketOverviewIndicator;
import com.fenratia.mobile.indicator.StudyBuilder;

public class MarketOverviewChartActivity extends BaseActivity {
	
	private ProgressBar progressBar;
	
	private MarketOverviewChart overviewChart;
	
	IndexChartParameters overviewData;
		
    @Override
    public void onCreate (Bundle savedInstanceState) {
    	this.loginRequired = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_overview_chart_layout);
        
        setInteractive(false);
        
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        overviewChart = (MarketOverviewChart) findViewById(R.id.marketOverViewChart);
        
		getIntent();
		overviewData = new IndexChartParameters();
		
		// The progress bar starts hidden; the chart's own visibility is left to the layout here.
		progressBar.setVisibility(View.GONE);

        loadOverview();	
    }

    @Override
    public void onStop() {
    	super.onStop();
    }
    
    @Override
    public void onRefresh(){
    	super.onRefresh();
    	loadOverview();
    }
    
    /**
	 * Shows the chart and hides the progress bar.
	 */
	protected void showChart(){
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		overviewChart.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the progress bar and hides the chart.
	 */
	final void showProgress(){
		progressBar.setVisibility(View.VISIBLE);
		overviewChart.setVisibility(View.GONE);
	}
	
	@Override
	public CharSequence getScreenTitle() {
		return null;
	}
	
	private void loadOverview() {
		// A new callback is built on every load, with this activity and a fresh id from
		// ServiceRequest, and it is not kept in a field.
		new ChartCallback(this, ServiceRequest.newRequestId());
	}
	
	void setAccount(ChartData data) {
		if (data != null) {
			// The study returned by createStudy is cast to MarketOverviewIndicator, so any other
			// class would throw ClassCastException here. Null data draws nothing and leaves the
			// chart as it was.
			MarketOverviewIndicator study = (MarketOverviewIndicator) StudyBuilder.createStudy(0, data, null, null);
			study.drawChart(overviewChart);
		}
	}
	
	public void onOverviewError(Error error, ChartData data){
		showError(error);
	}
}
