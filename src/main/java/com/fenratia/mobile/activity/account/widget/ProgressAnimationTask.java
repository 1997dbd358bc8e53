/*
 * Animates the progress bar of a RetirementProgressView toward its target value. The background
 * loop sleeps animationStep milliseconds between ticks. Each tick runs on the UI thread and moves
 * the bar by defaultProgress in the direction of the target.
 */
package com.fenratia.mobile.activity.account.widget;

import android.os.AsyncTask;

class ProgressAnimationTask extends AsyncTask<Object, Object, Object> {

	final RetirementProgressView progressView;

	ProgressAnimationTask(RetirementProgressView progressView) {
		this.progressView = progressView;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The loop ends only when the bar's progress exactly equals progressScaled.
		while (progressView.seekBar.getProgress() != progressView.progressScaled) {
			try {

				Thread.sleep(progressView.animationStep);
			} catch (Exception e) {
				continue;
			}
			publishProgress();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread after the loop ends and resets the view's progressTask to null.
		progressView.progressTask = null;
	}

	@Override
	protected void onProgressUpdate(Object... params) {
		// For example, with progress 40, a target of 50 and a step of 5, the bar goes to 45 and
		// then to 50; a target below the progress uses the negated step.
		int step = progressView.seekBar.getProgress() < progressView.progressScaled ? progressView.defaultProgress : -progressView.defaultProgress;
		if(progressView.seekBar.getProgress() != progressView.progressScaled ){
			progressView.seekBar.setProgress(progressView.seekBar.getProgress()+step);
		}
	}
	
}
