/*
 * Deferred click action that launches the row's item, with the activity's action bar helper as
 * context. The item is read when the task runs, not when it is created.
 */
package com.fenratia.mobile.activity.media.items;

class MediaItemClickTask implements Runnable {
  final MediaSection.MediaItemRow row;

  MediaItemClickTask(MediaSection.MediaItemRow row) {
    this.row = row;
  }

  @Override
  public void run() {
    row.launchAction(row.activity.getActionBarHelper(), row.item);
  }
}
