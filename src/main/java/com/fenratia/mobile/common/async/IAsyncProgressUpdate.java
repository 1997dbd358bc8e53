/*
 * Declares a sink for progress values of any type, plus a keyed pair for passing one partial
 * result.
 */
package com.fenratia.mobile.common.async;

public interface IAsyncProgressUpdate {
	void publishProgress(Object progress);
	public static class PartialReply {
		public PartialReply(int key, Object value) {
			this.key = key;
			this.value = value;
		}
		public static final int KEY_SUMMARYORDER = 0;
		public static final int KEY_TOTALORDERS = 1;
		
		public final int key;
		public final Object value;
	}
}
