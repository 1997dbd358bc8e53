/*
 * Runnable that, when run, moves the configuration activity's symbol list selection to the
 * position given at construction.
 */
package com.fenratia.mobile.appwidget;

/**
	 * Selects a position in the symbol list
	 */
	class SpinnerSelectRunnable implements Runnable
	{
		final QuickQuoteConfigureActivity activity;
		final int position;
		
		SpinnerSelectRunnable(QuickQuoteConfigureActivity activity, int position){
			this.activity = activity;
			this.position = position;
		}		

		@Override
		public void run()
		{
			activity.symbolList.setSelection(position);
		}
	}
