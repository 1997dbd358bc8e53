/*
 * Records an expiration chosen in the expiration selector as the selected expiration in the shared
 * OptionsChainsConfigurables, then passes it on to that object's expiration listener.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.options.model.OptionExpiration2;

class ExpirationSelectionListener implements OptionsChainsExpirationSelector.ExpirationSelectedListener
{
	final OptionsChainsConfigurables configurables;

	ExpirationSelectionListener(OptionsChainsConfigurables configurables_)
	{
		this.configurables = configurables_;
	}
	
	@Override
	public void onExpirationSelected(OptionExpiration2 expiration)
	{
		// Stored before the listener runs, so the callback already sees the new selection.
		this.configurables.selectedExpiration = expiration;
		
		// Inform the expiration listener, if one is set
        if (this.configurables.expirationListener != null)
        {
            this.configurables.expirationListener.onExpirationSelected(expiration);
        }
	}

}
