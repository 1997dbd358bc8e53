package com.fenratia.mobile.disclosures;

import android.content.Context;
import android.os.AsyncTask;

import com.telranix.android.TelraNixCollector;
import com.telranix.android.TelraNixException;
import com.google.inject.Inject;

/**
 * Simple class to encapsulate Device Insight library functionality.
 *
 */
public class TelraNixReporter implements Titled
{
	/**
	 * Static, so each new reporter replaces the collector shared by every instance.
	 */
	private static TelraNixCollector collector;

	/**
	 * Constructor.
	 *
	 * @param context Android application context.
	 */
	@Inject
	public TelraNixReporter(final Context context)
	{
		Runnable initTask = new InitTask(this, context);
		// The collector is built off the calling thread. Until then getLabel returns "".
		AsyncTask.execute(initTask);
	}

	final void initCollector(Context context)
	{
		collector = new TelraNixCollector(context);
		// The result is discarded, so the first collection runs on the background thread.
		getLabel();
	}

	@Override
	public String getLabel() 
	{
		String result= "";
		try
		{
			// The collector is null until initCollector finishes, hence the caught
			// NullPointerException.
			result = collector.collect();
		}
		catch (TelraNixException|NullPointerException e)
		{
			// collector not ready or collection failed: return empty result
		}

		return result;
	}
}
