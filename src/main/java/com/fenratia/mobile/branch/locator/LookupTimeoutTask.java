/*
 * Timer run on its own thread by BranchLocator.startDelayedLookup. At background priority it
 * sleeps 15 seconds, then reports STATUS_TIMED_OUT through a ResponseCallback tagged with
 * requestTag. If the sleep is interrupted, it reports STATUS_INTERRUPTED instead.
 */
package com.fenratia.mobile.branch.locator;

import android.os.Process;

import com.fenratia.mobile.event.bus.ResponseCallback;

class LookupTimeoutTask implements Runnable {

	final BranchLocator branchLocator;
	
	final String requestTag;
	
	LookupTimeoutTask(BranchLocator branchLocator, String requestTag) {
		this.branchLocator = branchLocator;
		this.requestTag = requestTag;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            Thread.sleep(1000 * 15);
            new ResponseCallback<>(requestTag).success(BranchLocator.STATUS_TIMED_OUT, null);
        } catch (InterruptedException e) {
            new ResponseCallback<>(requestTag).success(BranchLocator.STATUS_INTERRUPTED, null);
        }
	}

}
