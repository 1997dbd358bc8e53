package com.fenratia.mobile.disclosures;

import android.content.Context;

/**
 * Runs on an AsyncTask executor thread so that creating the collector never blocks the caller.
 */
class InitTask implements Runnable
{
	final TelraNixReporter reporter;

	final Context context;

	/**
	 * @param anReporter The creating TelraNixReporter.
	 * @param aContext Android context.
	 */
	InitTask(TelraNixReporter anReporter, Context aContext)
	{
		this.reporter = anReporter;
		this.context = aContext;
	}

	@Override
	public void run()
	{
		reporter.initCollector(this.context);
	}
}
