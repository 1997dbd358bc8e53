package com.fenratia.mobile.messaging;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides a polling mechanism with master polling interval
 */
public class PollScheduler {

    /**
     * Only DISPATCH and DELIVER are sent here, and each is sent only if one is not already queued.
     */
    static final int MSG_DISPATCH = 1;
    static final int MSG_DELIVER = 2;
    static final int MSG_PURGE = 3;
    /**
     * Poll interval in milliseconds (10000 = 10 seconds). setPolling(false) also restores this
     * value.
     */
    private static final int DEFAULT_INTERVAL = 10000;
    /**
     * Volatile so that a newly created instance is visible to callers on other threads.
     */
    private static volatile PollScheduler instance;
    private static final Object LOCK = new Object();


    /**
     * Contains structure of a pending callback for later delivery
     */
    class PendingCallback {

        /**
         * Weak so that a queued callback does not keep its owner alive. A cleared reference is
         * skipped at dispatch.
         */
        WeakReference<ResultCallback> callback;
        Object payload;

        PendingCallback(ResultCallback callback, Object payload) {

            this.callback = new WeakReference<>(callback);
            this.payload = payload;
        }
    }

    /**
     * Package-private because PollTask reads interval and polling directly on each run.
     */
    int interval = PollScheduler.DEFAULT_INTERVAL;
    boolean polling = false;

    /**
     * One listener per parameter name. addListener refuses a second one for the same key.
     */
    private Map<String, WeakReference<RowListener>> listeners = new HashMap<>();

    private Map<String, List<Registration>> registrations = new HashMap<>();

    private final List<PendingCallback> pending = new ArrayList<>();
    /**
     * Bound to the main looper, so dispatch, delivery and poll tasks all run on the main thread.
     */
    final Handler handler = new SchedulerHandler(this, Looper.getMainLooper());

    private Runnable pollTask;

    private PollScheduler() {

    }

    /**
     * Get instance of PollScheduler with singleton pattern
     * @return PollScheduler instance
     */
    public static PollScheduler getInstance() {

        // Created on the first request. Later calls return the stored instance.
        if (instance == null) {

            synchronized (LOCK) {

                if (instance == null) {

                    instance = new PollScheduler();
                }
            }
        }

        return instance;
    }

    /**
     * Sets the interval of the PollScheduler global polling interval
     * @param interval New interval, in milliseconds
     */
    public void setInterval(int interval) {

        this.interval = interval;

        // A zero or negative interval switches polling off, so startPolling with such a value
        // schedules nothing.
        if (this.interval <= 0) {

            this.polling = false;
        }

        // Each call while polling posts a new PollTask and removes the one posted before it.
        if (this.polling) {

            schedulePoll();
        }
    }

    public boolean isPolling() {

        return this.polling;
    }

    public void setPolling(boolean polling) {

        this.polling = polling;

        // Switching off resets the interval to 10000 ms. Switching on does not schedule a poll,
        // unlike startPolling.
        if (!polling) {

            interval = DEFAULT_INTERVAL;
        }
    }

    public void startPolling() {

        // The flag is set first so that setInterval schedules the first poll, unless the interval
        // is not positive.
        this.polling = true;
        setInterval(this.interval);
    }

    public void stopPolling() {

        // Posted PollTasks still run once, but they deliver nothing and are not posted again.
        this.polling = false;
    }

    /**
     * Registers the callback for the given parameter and values. The callback's onResult
     * function is called with the supplied payload whenever {@link #notifyMatching} is
     * called with the same parameter and values.
     * @param callback Callback to be notified
     * @param parameter The parameter name to register under
     * @param value The values the callback is registered for
     * @param extras Any additional values kept with the registration
     * @return TRUE if successful in registration, false otherwise
     */
    public boolean addRegistration(
            ResultCallback callback,
            String parameter,
            String[] value,
            Map<String, String> extras
    ) {

        // The lock on the map also guards every per-parameter list inside it.
        synchronized (this.registrations) {

            // Refused only when both are null. A null parameter alone is accepted as a HashMap
            // key.
            if (callback == null && parameter == null) {

                return false;
            }

            if (this.registrations.containsKey(parameter)) {

                List<Registration> regisList = this.registrations.get(parameter);

                // The same callback instance with equal values (Arrays.equals) counts as a
                // duplicate and is refused.
                for (Registration regis : regisList) {

                    if (regis.matches(callback, value)) {

                        return false;
                    }
                }

                regisList.add(new Registration(callback, value, extras));
            } else {

                List<Registration> regisList = new ArrayList<>();
                regisList.add(new Registration(callback, value, extras));
                this.registrations.put(parameter, regisList);
            }

            return true;
        }
    }

    /**
     * Removes the callback reference if it has been registered
     * @param callback Callback to remove
     * @return TRUE if successful, false otherwise
     */
    public boolean removeRegistration(ResultCallback callback) {

        // do not remove a null callback
        if (callback == null) {

            return false;
        }

        synchronized (this.registrations) {

            boolean status = false;
            Iterator<Map.Entry<String, List<Registration>>> iterator = this.registrations.entrySet().iterator();

            // At most one entry is removed from each parameter list, matched by callback identity.
            while (iterator.hasNext()) {

                List<Registration> regisList = iterator.next().getValue();

                for (int i = 0; i < regisList.size(); i++) {

                    Registration regis = regisList.get(i);

                    if (callback == regis.getCallbackRef().get()) {

                        regisList.remove(i);
                        status = true;
                        break;
                    }
                }

                // Returns true when any entry is removed. An empty list is dropped with its key
                // through the iterator.
                if (regisList.isEmpty()) {

                    iterator.remove();
                }
            }

            return status;
        }
    }

    /**
     * Adds a row listener that will receive the registered values per the polling schedule
     * @param target Target parameter for which to listen
     * @param rowListener RowListener object that receives the values
     * @return TRUE if successful, false otherwise
     */
    public boolean addListener(String target, RowListener rowListener) {

        synchronized (this.listeners) {

            boolean status = false;

            // An existing key is kept, even if its listener has been collected, until purgeStale
            // removes it.
            if (!this.listeners.containsKey(target)) {

                this.listeners.put(target, new WeakReference<>(rowListener));
                status = true;
            }

            return status;
        }
    }

    /**
     * Removes the row listener if it has been registered
     * @param rowListener RowListener object to remove
     * @return TRUE if successful, false otherwise
     */
    public boolean removeListener(RowListener rowListener) {

        synchronized (this.listeners) {

            boolean status = false;

            for (Map.Entry<String, WeakReference<RowListener>> entry : this.listeners.entrySet()) {

                // Identity comparison. The loop breaks right after remove, so the modified map is
                // not iterated again.
                if (entry.getValue().get() == rowListener) {

                    this.listeners.remove(entry.getKey());
                    status = true;
                    break;
                }
            }

            return status;
        }
    }

    /**
     * Notifies any directly matching registration of the provided arguments
     * @param parameter Parameter the registrations were made under
     * @param args Values to match
     * @param payload User-defined payload to pass during delivery
     * @return TRUE if the parameter has registrations, false otherwise
     */
    public boolean notifyMatching(String parameter, String[] args, Object payload) {


        synchronized (this.registrations) {

            boolean status = false;

            // Values match by exact array contents. Callbacks that have been collected are not
            // queued.
            if (registrations.containsKey(parameter)) {

                for (Registration regis : registrations.get(parameter)) {

                    if (regis.matchesParams(args)) {

                        ResultCallback callback = regis.getCallbackRef().get();

                        if (callback != null) {

                            synchronized (this.pending) {

                                this.pending.add(new PendingCallback(callback, payload));
                            }
                        }
                    }
                }

                // Only one DISPATCH message is queued at a time. dispatchPending delivers
                // everything queued up to that point.
                synchronized (this.pending) {

                    if (!this.pending.isEmpty() && !handler.hasMessages(PollScheduler.MSG_DISPATCH)) {

                        handler.sendEmptyMessage(PollScheduler.MSG_DISPATCH);
                    }
                }

                // True whenever the parameter is registered, even if no registration matched.
                status = true;
            }

            return status;
        }
    }

    /**
     * Schedules the next poll
     */
    private void schedulePoll() {

        // pollTask refers only to the most recently posted task.
        if (this.pollTask != null) {

            handler.removeCallbacks(this.pollTask);
        }

        this.pollTask = new PollTask(this);
        handler.postDelayed(this.pollTask, this.interval);
    }

    /**
     * Delivers the registered values of each parameter to its row listener each poll
     */
    final void deliverPoll() {

        if (!polling) {

            return;
        }

        // Runs on the main thread via MSG_DELIVER. Builds a row list for every parameter, even one
        // with no listener.
        synchronized (this.registrations) {

            synchronized (this.listeners) {

                for (Map.Entry<String, List<Registration>> entry : this.registrations.entrySet()) {

                    List<String[]> args = new ArrayList<>();

                    // collect the values of each registration
                    for (Registration regis : entry.getValue()) {

                        args.add(regis.getParams());
                    }

                    // Parameters without a live listener are skipped without notice.
                    if (this.listeners.containsKey(entry.getKey())) {

                        RowListener rowListener = this.listeners.get(entry.getKey()).get();

                        if (rowListener != null) {

                            rowListener.onRowsReceived(args);
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers the pending callbacks and clears the queue
     */
    final void dispatchPending() {

        // Runs on the main thread via MSG_DISPATCH.
        List<PendingCallback> batch;

        synchronized (this.pending) {

            batch = new ArrayList<>(this.pending);
            this.pending.clear();
        }

        if (!batch.isEmpty()) {

            for (PendingCallback callback : batch) {

                ResultCallback cb = callback.callback.get();

                if (cb != null) {

                    cb.onResult(callback.payload);
                }
            }

            // Every queued entry was dropped before the pass, including entries whose callback was
            // collected.
        }
    }

    /**
     * Internal purger for stale callbacks and listeners no longer referenced
     */
    final void purgeStale() {

        // The iterator is used so that entries can be removed during iteration. Entries whose
        // RowListener was collected are dropped.
        synchronized (this.listeners) {

            Iterator<Map.Entry<String, WeakReference<RowListener>>> iterator = this.listeners.entrySet().iterator();

            while (iterator.hasNext()) {

                if (iterator.next().getValue().get() == null) {

                    iterator.remove();
                }
            }
        }

        // Parameter keys remain even when their list of registrations becomes empty.
        synchronized (this.registrations) {

            for (Map.Entry<String, List<Registration>> entry : this.registrations.entrySet()) {

                List<Registration> regisList = entry.getValue();

                for (int i = 0; i < regisList.size(); i++) {

                    Registration regis = regisList.get(i);
                    ResultCallback callback = regis.getCallbackRef().get();

                    if (callback == null) {

                        regisList.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    public void reset() {

        // The interval is not reset, and queued pending callbacks are kept.
        stopPolling();

        synchronized (this.listeners) {

            this.listeners.clear();
        }

        synchronized (this.registrations) {

            this.registrations.clear();
        }
    }
}
