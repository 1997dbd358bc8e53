/*
 * Play button handler with the same action as the media area: it passes the widget's current audio
 * item, if any, to playAudio.
 */
package com.fenratia.mobile.activity.market.widget;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
    final MarketNewsUpdateWidget widget;

    PlayButtonClickListener(MarketNewsUpdateWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        widget.playAudio(widget.getContext(), widget.currentAudioItem);
    }
}
