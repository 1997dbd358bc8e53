/*
 * Handles the feedback menu's feedback button. It logs the menu event, then launches the feedback
 * form activity with the feedback URL from the current profile's URL config as its intent extra.
 * Finally it closes the menu.
 */
package com.fenratia.mobile.feedback;

import android.content.Intent;
import android.view.View;

class MenuNoFeedbackListener implements View.OnClickListener {
    final FeedbackMenuDialog menuDialog;

    MenuNoFeedbackListener(FeedbackMenuDialog menuDialog) {
        this.menuDialog = menuDialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.analytics.logTiming(FeedbackEvents.EVENT_MENU_NO_FEEDBACK, 0L);
        Intent intent = new Intent(menuDialog.getActivity(), FeedbackFormWebViewActivity.class);
        intent.putExtra(FeedbackFormWebViewActivity.FEEDBACK_URL_KEY, menuDialog.appConfig.getProfile().getUrlConfig().getFeedbackUrl());
        menuDialog.startActivity(intent);
        menuDialog.dismiss();
    }
}
