/*
 * Base for volume indicators: it fixes the group name Volume and lower-panel placement unless a
 * subclass overrides them.
 */
package com.fenratia.mobile.configuration.indicator.volume;

import com.fenratia.mobile.configuration.indicator.Indicator;

public abstract class VolumeIndicator extends Indicator {
    @Override
    public String getName() {
        return "Volume";
    }

    @Override
    public String getPlacement() {
        return "Lower Indicator";
    }
}
