/*
 * Handles the rating popup's feedback button. It logs the event, launches the feedback form
 * activity with the profile's feedback URL as its intent extra, and closes the rating popup.
 */
package com.fenratia.mobile.feedback;

import android.content.Intent;
import android.view.View;

class NoFeedbackListener implements View.OnClickListener {
    final AppRaterDialog dialog;

    NoFeedbackListener(AppRaterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.analytics.logTiming(FeedbackEvents.EVENT_NO_FEEDBACK, 0L);
        Intent intent = new Intent(dialog.getActivity(), FeedbackFormWebViewActivity.class);
        intent.putExtra(FeedbackFormWebViewActivity.FEEDBACK_URL_KEY, dialog.appConfig.getProfile().getUrlConfig().getFeedbackUrl());
        dialog.startActivity(intent);
        dialog.dismiss();
    }
}
