/*
 * Fragment that shows informational content in a swipe-to-refresh WebView. Content comes from an
 * Intent, checked in this order: an HTML string resource, then a URL, then raw HTML. Optional
 * last-updated values for the bar are read after that. An Intent that arrives before the views
 * exist is stored through setIntent and replayed by onFirstCreate once the WebView is bound. The
 * first URL is kept in url; a later, different URL starts a new instance of the host activity
 * instead of loading in this one.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;

import java.util.Calendar;

public class InformationActivity2 extends SwipeRefreshFragment {
	
	public static final String TAG = "TAG_INFORMATION";

	static final String MIME_TYPE_HTML = "text/html";
	static final String ENCODING_UTF8 = "utf-8";
	
	private WebView		webView;
	private String url;
	
	private Intent intent;
	
	@Override
	protected void onFirstCreate() {
		addContent(R.layout.activity_information_layout);
		showOfflineDialog();
		setSwipeableChildren(new int[]{R.id.information_body});
		bindViews(contentLayout);
		// Replayed only after bindViews, because handleIntent just stores the Intent while webView
		// is null.
		if(intent!=null){
			handleIntent(intent);
		}
		AppModule appModule = getService(AppModule.class);
		webView.getSettings().setUserAgentString(appModule.getUserAgentInfo().toString());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InfoWebViewClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
	}
	
	private void bindViews(View view) {
		webView = (WebView) view.findViewById(R.id.information_body);
	}
	
	public void handleIntent(Intent intent) {
		// Before onFirstCreate has bound the WebView, the Intent is only saved for replay.
		if(webView == null) {
			setIntent(intent);
			return;
		}
		
		// -1 marks the extra as absent. Any other value is used as a string resource id holding
		// HTML.
		int informationText = intent.getIntExtra("INTENTKEY_INFORMATIONSTRING", -1);
		
		// If an INTENT has the information text resource, don't try to load the URL
		if (informationText != -1) {
			
			String html = getResources().getString(informationText);
			webView.loadDataWithBaseURL(null, html, MIME_TYPE_HTML, ENCODING_UTF8, null);
		} else if(intent.hasExtra("INTENTKEY_URL")) {
			if(url == null){
				url = intent.getStringExtra("INTENTKEY_URL"); //initial setting
				loadContent();
				
			} else if(!url.equals(intent.getStringExtra("INTENTKEY_URL"))) {
				Intent newIntent = new Intent(getActivity(), getActivity().getClass());
				newIntent.putExtras(intent.getExtras());
				startActivity(newIntent);
			}
		} else if(intent.hasExtra("INTENTKEY_HTML")){
			loadHtml(intent.getStringExtra("INTENTKEY_HTML"), webView);
		}
		if(intent.hasExtra("INTENTKEY_LASTUPDATED")){
			setLastUpdated3((Calendar) intent.getSerializableExtra("INTENTKEY_LASTUPDATED"));
		}
		if(intent.hasExtra("INTENTKEY_LASTUPDATED_STRING")) {
			setLastUpdatedText(getString(R.string.widget_common_lastUpdated, intent.getStringExtra("INTENTKEY_LASTUPDATED_STRING")));
		}
	}
	
	private void loadHtml(String html,WebView webView){
		// The current url is passed as history URL. It is null unless a URL was loaded earlier.
		webView.loadDataWithBaseURL(null, html, MIME_TYPE_HTML, ENCODING_UTF8, url);
	}
	
	private void loadContent(){
		// With no URL, a generic error message is shown, with FinishOnDismissListener bound to
		// this fragment.
		if(url==null){
			getHostActivity()
					.showMessageDialog(
							null,
							getString(R.string.common_error_app_body_generic),
							new FinishOnDismissListener(this)).show(
							getActivity().getSupportFragmentManager(), null);
		} else {
			webView.loadUrl(url);
		}
	}
	
	private void showOfflineDialog(){
		// The dialog is requested only when no refresh is running. dismissErrorDialog removes the
		// same dialog id and stops refreshing.
		if(!isRefreshing()){
			getActivity().showDialog(1);
		}
	}
	
	final void dismissErrorDialog(){
		getActivity().removeDialog(1);
		stopRefreshing();
	}

	@Override
	public void onRefresh() {
		// Without a URL, the WebView reloads whatever it shows, such as resource or raw HTML. With
		// one, the URL is loaded again. stopRefreshing runs right after the call returns, not when
		// the page finishes loading.
		if(url == null){
			webView.reload();
		} else {
			loadContent();
		}
		stopRefreshing();
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}
}
