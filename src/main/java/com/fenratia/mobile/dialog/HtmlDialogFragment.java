/*
 * Shows one or more HTML bodies in a WebView dialog with a title and two buttons, the negative one
 * dismissing the dialog. configure writes its values to static fields, so every instance reads the
 * same values, and whatever configure set last before onCreateView is what appears.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;

public class HtmlDialogFragment extends DialogFragment {

	static final String MIME_TYPE = "text/html";
	static final String ENCODING = "utf-8";

	private WebView webView;
	/**
	 * Static fields outlive any single fragment instance and keep their values until configure is
	 * called again.
	 */
	private static String title;
	private static String bodies[];
	private static String positiveLabel;
	private static String negativeLabel;
	private static OnClickListener positiveListener;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.webview_dialog_fragment_layout, container);

		TextView titleView = (TextView)view.findViewById(R.id.dialog_title);
		titleView.setText(title);

		// Set up the WebView
		this.webView = (WebView)view.findViewById(R.id.notifications_informationBody);
		WebSettings settings = this.webView.getSettings();
		// JavaScript, script-opened windows and built-in zoom are off, so the bodies are shown as
		// static pages. For bodies {"<p>A</p>", "<p>B</p>"} the page is "<p>A</p><hr/><p>B</p>".
		settings.setJavaScriptEnabled(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setBuiltInZoomControls(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// bodies must be non-null. Each load replaces the page, so the bodies are loaded together.
		this.webView.loadDataWithBaseURL(null, TextUtils.join("<hr/>", bodies), MIME_TYPE, ENCODING, null);

		TextView negative = (TextView)view.findViewById(R.id.negative_button);
		TextView positive = (TextView)view.findViewById(R.id.positive_button);

		positive.setText(positiveLabel);
		r.a(positive, positiveListener);
		negative.setText(negativeLabel);
		r.a(negative, new DismissFragmentClickListener(this));

		return view;
	}

	@Override
	public void onDestroyView() {
		Dialog dialog = getDialog();
		// Clearing the dismiss message keeps a retained dialog from being dismissed when its view
		// is destroyed for a configuration change.
		if (dialog!=null && getRetainInstance()) {
			dialog.setDismissMessage(null);
		}
		super.onDestroyView();
	}


	/**
	 * Must be called before the dialog's view is created.
	 */
	public void configure(String title, String[] bodies, String positiveLabel, String negativeLabel, OnClickListener positiveListener) {
		HtmlDialogFragment.title = title;
		HtmlDialogFragment.bodies = bodies;
		HtmlDialogFragment.positiveLabel = positiveLabel;
		HtmlDialogFragment.negativeLabel = negativeLabel;
		HtmlDialogFragment.positiveListener = positiveListener;
	}
}
