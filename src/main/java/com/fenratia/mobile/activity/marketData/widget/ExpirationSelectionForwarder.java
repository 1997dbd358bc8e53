/*
 * Passes an expiration chosen in the expiration selector on to the expiration listener held in the
 * shared OptionsChainsConfigurables, without recording the choice there.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.options.model.OptionExpiration2;

class ExpirationSelectionForwarder implements OptionsChainsExpirationSelector.ExpirationSelectedListener
{
	/**
	 * Read at each selection, so a listener set or cleared later takes effect.
	 */
	final OptionsChainsConfigurables configurables;

	ExpirationSelectionForwarder(OptionsChainsConfigurables configurables_)
	{
		this.configurables = configurables_;
	}
	
	@Override
	public void onExpirationSelected(OptionExpiration2 expiration)
	{
		// Inform the expiration listener, if one is set
        if (this.configurables.expirationListener != null)
        {
            this.configurables.expirationListener.onExpirationSelected(expiration);
        }
	}

}
