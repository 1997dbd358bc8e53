/*
 * Runnable that starts the widget's media player, then enables and shows its controller, reading
 * both fields straight from the widget.
 */
package com.fenratia.mobile.widget;

/* package */ class MediaPlayerStarter implements Runnable
{
	/* package */ final MediaPlayerWidget widget;
	
	MediaPlayerStarter(MediaPlayerWidget widget)
	{
		this.widget = widget;
	}

	public void run()
	{
		widget.mediaPlayer.start();
		widget.controller.setEnabled(true);
		widget.controller.show();
	}
}
