/*
 * Forwards each upload progress value to the shared event bus as a Percentage event, so
 * subscribers can track deposit upload progress.
 */
package com.fenratia.mobile.retail.remotedeposit;

import com.fenratia.mobile.event.bus.Percentage;
import com.fenratia.mobile.event.bus.ProgressListener;
import com.fenratia.mobile.events.EventBusHelper;

final class UploadProgressListener implements ProgressListener {
    @Override
    public void onProgress(float percentage) {
        EventBusHelper.getInstance().post(new Percentage(percentage));
    }
}
