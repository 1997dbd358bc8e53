/*
 * Hosts a NotificationsFragment in the shared frame layout and shows a dialog when a status change
 * reports that there are no messages.
 */
package com.fenratia.mobile.activity.navigation;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.NotificationsFragment;

/**
 * Primarily a container to hold a NotificationsFragment. 
 */
public class NotificationsActivity extends BaseActivity {
  public static final int DIALOG_NO_MESSAGES = 1;
  private NotificationsFragment notificationsFragment;
  
  private DialogFragment noMessagesDialog;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_frame_layout);
   
    // Added only on first creation: after recreation the fragment manager restores the fragment,
    // and adding it again would stack a duplicate. The container check skips layouts that lack the
    // frame.
    if (savedInstanceState == null && findViewById(R.id.frame_layout_container) != null) {
      notificationsFragment = new NotificationsFragment();
      
      getSupportFragmentManager().beginTransaction().
          add(R.id.frame_layout_container, notificationsFragment, 
              "TAG_NOTIFICATIONS").commit();
    }
    onDialogResult(R.string.navigation_item_label_notifications);
  }

  @Override
  public void onStatusChanged(int statusCode, String action) {
    // Only DIALOG_NO_MESSAGES is handled here; every code, handled or not, is still passed to
    // super afterwards.
    switch(statusCode) {
      case DIALOG_NO_MESSAGES:
        // The dialog has no title, and NotificationsDismissListener is given this activity.
        noMessagesDialog = showMessageDialog(null, 
                              getString(R.string.notification_dialog_noMessages_text),
                              new NotificationsDismissListener(NotificationsActivity.this));
        
        noMessagesDialog.show(getSupportFragmentManager(), null);
        break;
    }
    super.onStatusChanged(statusCode, action);
  }

  @Override
  public CharSequence getPageTitle() {
    return "Notifications";
  }
}
