/*
 * Shows read-only text in a WebView, taken from one of four intent sources: a string resource,
 * HTML passed in directly, or a page fetched over HTTP from either the privacy-statement URL or a
 * caller-supplied URL. Fetched pages are downloaded on a background thread, stored in the html
 * field and passed back to the UI thread through a Handler, which either loads the body or
 * finishes the activity when nothing came back. A loading dialog is shown at creation and removed
 * when the WebView reports a finished page. Link taps are routed to the phone dialer or an
 * external website instead of loading in place.
 */
package com.fenratia.mobile.activity.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabModule;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.navigation.CommonNavigationHelper;
import com.fenratia.mobile.service.session.ISessionManagementService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Calendar;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

/**
 * An Activity for displaying informational text like the Privacy statement text.
 */
public class InformationActivity extends BaseActivity
{
	/**
	 * Intent extra keys. onCreate checks the content keys in the order INFORMATIONSTRING, PRIVACY,
	 * URL, HTML and uses only the first one present, while LASTUPDATED and SCALEVIEW apply
	 * independently of that choice.
	 */
	public static final String INTENTKEY_INFORMATIONSTRING = "INTENTKEY_INFORMATIONSTRING";
	public static final String INTENTKEY_PRIVACY = "INTENTKEY_PRIVACY";
	public static final String INTENTKEY_URL = "INTENTKEY_URL";
	public static final String INTENTKEY_HTML = "INTENTKEY_HTML";
	public static final String INTENTKEY_LASTUPDATED = "INTENTKEY_LASTUPDATED";
	public static final String INTENTKEY_SCALEVIEW = "INTENTKEY_SCALEVIEW";

	private static final int DIALOG_LOADING = 1;

	// content type and encoding of the HTML loaded into the web view
	static final String MIME_TYPE = "text/html";
	static final String ENCODING = "utf-8";

	/**
	 * Set only on the two fetched-URL paths, because doUpdateGui reads it on the UI thread after
	 * the download; the other paths load into the local WebView in onCreate.
	 */
	private WebView wv;
	private String url;
	/**
	 * Written by the background thread and read by doUpdateGui; null means the GET failed.
	 */
	private String html;
	/**
	 * Created in a field initializer while the activity is built on the UI thread, so runnables
	 * posted to it run on the UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ISessionManagementService sessionManager = getInstance(ISessionManagementService.class);

		// The options menu is offered only while a session is logged in.
		enableOptionsMenu = sessionManager.isLoggedIn();

		setContentView(R.layout.activity_information_layout);
		showLoadingDialog();

		WebView wv = (WebView) findViewById(R.id.information_body);
		wv.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Every link is intercepted, and returning true keeps the WebView from navigating
				// itself. For example, "tel:5551234" has its 4-character prefix stripped to
				// "5551234" and goes to the dialer helper.
				int PREFIX_OFFSET_PHONE = "tel:".length();
				if(url.startsWith("tel:"))
				{
					String phoneNumber = url.substring(PREFIX_OFFSET_PHONE, url.length());
					CommonNavigationHelper.showCallPhoneNumber((InformationActivity) view.getContext(), null, phoneNumber);
				}
				else
				{
					CommonNavigationHelper.showWebsite((InformationActivity) view.getContext(), url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				InformationActivity act = (InformationActivity) view.getContext();
				act.dismissLoadingDialog();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				// Any load error closes the screen instead of showing the WebView's own error
				// page.
				InformationActivity act = (InformationActivity) view.getContext();
				act.finish();
			}
		});

		// -1 is the sentinel meaning no string resource id was supplied.
		int resourceId = getIntent().getIntExtra(INTENTKEY_INFORMATIONSTRING, -1);

		if(resourceId != -1)
		{
			String text = getResources().getString(resourceId);
			wv.loadDataWithBaseURL(null, text, MIME_TYPE, ENCODING, null);
		}
		else if(this.getIntent().hasExtra(INTENTKEY_PRIVACY))
		{
			// The privacy URL comes from a format string with the server name substituted in.
			this.url = this.getString(R.string.login_privacyStatement_url_mom, this.getServerName());

			// get/load the url in a background thread task
			this.wv = wv;
			mainProcessing();
		}
		else if(this.getIntent().hasExtra(INTENTKEY_URL))
		{
			this.url = this.getIntent().getStringExtra(INTENTKEY_URL);

			// get/load the url in a background thread task
			this.wv = wv;
			mainProcessing();
		}
		else if(this.getIntent().hasExtra(INTENTKEY_HTML))
		{
			String html = this.getIntent().getStringExtra(INTENTKEY_HTML);
			this.loadHtml(html, wv);
		}

		if(this.getIntent().hasExtra(INTENTKEY_LASTUPDATED))
		{
			findViewById(R.id.common_utilityBar).setVisibility(View.VISIBLE);
			// The extra must hold a serialized Calendar; the utility bar is shown only when it is
			// passed.
			Calendar lastUpdated = (Calendar) this.getIntent().getSerializableExtra(INTENTKEY_LASTUPDATED);
			setLastUpdated(lastUpdated);
		}
		else
		{
			findViewById(R.id.common_utilityBar).setVisibility(View.GONE);
		}

		// Defaults to true, so the page starts at 100% scale unless the caller passes false.
		boolean scale = this.getIntent().getBooleanExtra(INTENTKEY_SCALEVIEW, true);
		if(scale)
		{
			wv.setInitialScale(100);
		}

		// Enable the zoom controls on the web view
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
	}

	private void loadHtml(String html, WebView wv)
	{
		wv.loadDataWithBaseURL(null, html, MIME_TYPE, ENCODING, null);
	}

	/**
	 * @return the body of the response to a GET of the url, or null on an I/O error
	 */
	private String doHttpGet()
	{
		// Runs on the background thread. A fresh client is built for each call, and the app's user
		// agent is set on its params before the request executes.
		HttpGet get = new HttpGet(url);
		DefaultHttpClient http = new DefaultHttpClient();

		String userAgent = (new SchwabModule(InformationActivity.this)).getUserAgent().toString();
		HttpProtocolParams.setUserAgent(http.getParams(), userAgent);
		String result = null;
		try
		{
			HttpResponse res = http.execute(get);
			HttpEntity entity = res.getEntity();
			result = getResponseBody(entity);
		}
		catch(IOException ex)
		{
			// Any I/O failure maps to null, which doUpdateGui treats as a reason to finish the
			// activity.
			result = null;
		}

		return result;
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		// Only DIALOG_LOADING is built here; any other id is delegated to the base class.
		switch(id)
		{
			case DIALOG_LOADING:
			{
				ProgressDialog dlgloading = new ProgressDialog(this);
				dlgloading.setMessage(getString(R.string.common_loadingData));
				dialog = dlgloading;
				break;
			}
			default:
			{
				dialog = super.onCreateDialog(id);
				break;
			}
		}
		return dialog;
	}

	/**
	 * Read the character content of the response using the reader
	 * 
	 * @param entity HTTP response
	 * @return the body
	 * @throws IOException
	 */
	private String getResponseBody(HttpEntity entity) throws IOException
	{
		Reader reader = getResponseReader(entity);
		StringBuilder buffer = new StringBuilder();
		try
		{
			// Reads in 1024-character chunks until read returns -1. The finally block closes the
			// reader even if a read throws, and an empty body yields "".
			char[] tmp = new char[1024];
			int l;
			while((l = reader.read(tmp)) != -1)
			{
				buffer.append(tmp, 0, l);
			}
		}
		finally
		{
			reader.close();
		}
		return buffer.toString();
	}

	private Reader getResponseReader(HttpEntity entity) throws IOException
	{
		InputStream is = entity.getContent();
		// use the declared charset, else the default
		String charset = getContentCharSet(entity);
		// Without a declared charset, InputStreamReader falls back to the platform default
		// charset.
		return charset == null ? new InputStreamReader(is) : new InputStreamReader(is, charset);
	}

	private String getContentCharSet(final HttpEntity entity) throws ParseException
	{
		if(entity == null)
		{
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		String charset = null;
		if(entity.getContentType() != null)
		{
			// Only the first Content-Type element is inspected. For example, "text/html;
			// charset=ISO-8859-1" yields "ISO-8859-1", while plain "text/html" yields null.
			HeaderElement values[] = entity.getContentType().getElements();
			if(values.length > 0)
			{
				NameValuePair param = values[0].getParameterByName("charset");
				if(param != null)
				{
					charset = param.getValue();
				}
			}
		}
		return charset;
	}

	private Runnable doBackgroundThreadProcessing = new Runnable()
	{
		@Override
		public void run()
		{
			backgroundThreadProcessing();
		}
	};

	/**
	 * Each call starts a new thread named "Background" running backgroundThreadProcessing.
	 */
	private void mainProcessing()
	{
		// assign the background thread work to a thread
		Thread thread = new Thread(null, doBackgroundThreadProcessing, "Background");
		// start the thread
		thread.start();
	}

	private void backgroundThreadProcessing()
	{
		// html is assigned before the post, so doUpdateGui reads this request's result.
		this.html = doHttpGet();
		// response from external webserver could be null
		this.handler.post(doUpdateGui);
	}

	private Runnable doUpdateGui = new Runnable()
	{
		@Override
		public void run()
		{
			// A null body finishes the activity. Otherwise the body is loaded into the wv field,
			// which onCreate set before the thread started.
			if(html == null)
			{
				InformationActivity.this.finish();
			}
			else
			{
				loadHtml(html, wv);
			}
		}
	};

	private void showLoadingDialog()
	{
		showDialog(DIALOG_LOADING);
	}

	private void dismissLoadingDialog()
	{
		// removeDialog discards the dialog rather than just hiding it, so a later showDialog
		// rebuilds it through onCreateDialog.
		removeDialog(DIALOG_LOADING);
	}

	private String getServerName()
	{
		return "m.brokerage.example";
	}
}
