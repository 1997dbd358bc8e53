/*
 * Click handler for the media area: it asks the widget to play its current audio item, which is
 * skipped while none has loaded.
 */
package com.fenratia.mobile.activity.market.widget;

import android.view.View;

class MediaClickListener implements View.OnClickListener {

    final MarketNewsUpdateWidget widget;

    MediaClickListener(MarketNewsUpdateWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {

        widget.playAudio(widget.getContext(), widget.currentAudioItem);
    }


}
