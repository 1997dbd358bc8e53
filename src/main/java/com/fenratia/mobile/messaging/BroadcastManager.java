package com.fenratia.mobile.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Basic re-implementation of LocalBroadcastManager that delivers local intents
 * to registered receivers on the main thread
 */
public class BroadcastManager {

    /**
     * Passed to IntentFilter.match as its log label.
     */
    private static final String TAG = BroadcastManager.class.getSimpleName();
    private static final String LOG_TAG = BroadcastManager.TAG;
    private static final boolean DEBUG = false;

    /**
     * Read and written only while holding LOCK.
     */
    private static BroadcastManager instance;
    private static final Object LOCK = new Object();
    static final int MSG_DISPATCH = 1;

    private final Context context;
    private final Handler handler;
    /**
     * Maps each receiver to every filter it registered, for use by unregisterReceiver. This map is
     * also the lock for all three collections.
     */
    private final HashMap<IntentReceiver, ArrayList<IntentFilter>> receiversByFilter = new HashMap<>();
    /**
     * One entry per registerReceiver call, listed under each action of its filter. A receiver
     * registered twice appears twice.
     */
    private final HashMap<String, ArrayList<ReceiverEntry>> receiversByAction = new HashMap<>();
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();

    private BroadcastManager(Context context) {

        this.context = context;
        // Receivers queued by enqueueBroadcast are called on the main thread.
        this.handler = new BroadcastHandler(this, context.getMainLooper());
    }

    /**
     * Retrieves the singleton instance of BroadcastManager for sending
     * local intents in the app
     * @param context Context of the application
     * @return Singleton BroadcastManager instance
     */
    public static BroadcastManager getInstance(Context context) {

        synchronized (BroadcastManager.LOCK) {

            if (BroadcastManager.instance == null) {

                // The application context is kept, so the singleton does not hold on to an
                // activity.
                BroadcastManager.instance = new BroadcastManager(context.getApplicationContext());
            }

            return BroadcastManager.instance;
        }
    }

    /**
     * Stores the provided IntentReceiver with the provided IntentFilter argument
     * for delivery in the application using the application main thread
     * @param receiver Receiver to register for each intent
     * @param filter Filter for receiver constraining what rules the receiver requires
     */
    public void registerReceiver(IntentReceiver receiver, IntentFilter filter) {

        synchronized (this.receiversByFilter) {

            // One entry object is shared by all actions of this filter.
            ReceiverEntry entry = new ReceiverEntry(filter, receiver);
            ArrayList<IntentFilter> filters = this.receiversByFilter.get(receiver);

            if (filters == null) {

                filters = new ArrayList<>(1);
                this.receiversByFilter.put(receiver, filters);
            }

            filters.add(filter);

            // A filter with no actions is recorded but can never match a broadcast.
            for (int fi = 0; fi < filter.countActions(); fi++) {

                String action = filter.getAction(fi);
                ArrayList<ReceiverEntry> entries = this.receiversByAction.get(action);

                if (entries == null) {

                    entries = new ArrayList<>(1);
                    this.receiversByAction.put(action, entries);
                }

                entries.add(entry);
            }
        }
    }

    /**
     * Discards all references to the specified receiver from the application to
     * enusre no broadcasts are sent to that object
     * @param receiver IntentReceiver to remove from all registrations
     */
    public void unregisterReceiver(IntentReceiver receiver) {

        synchronized (this.receiversByFilter) {

            ArrayList<IntentFilter> filters = this.receiversByFilter.remove(receiver);

            if (filters == null) {

                return;
            }

            for (int fi = 0; fi < filters.size(); fi++) {

                IntentFilter filter = filters.get(fi);

                for (int ai = 0; ai < filter.countActions(); ai++) {

                    String action = filter.getAction(ai);
                    ArrayList<ReceiverEntry> entries = this.receiversByAction.get(action);

                    // remove from any listed arguments that match the provided receiver
                    if (entries != null) {

                        for (int re = 0; re < entries.size(); re++) {

                            if (entries.get(re).receiver == receiver) {

                                entries.remove(re);
                                // Steps back after remove so the entry shifted into this slot is
                                // not skipped.
                                re--;
                            }
                        }

                        // Empty lists are dropped so that enqueueBroadcast returns false early for
                        // the action.
                        if (entries.size() <= 0) {

                            this.receiversByAction.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues the intent for delivery to the matching receivers on the main thread
     * @param intent Intent to broadcast
     * @return TRUE if any receiver matched the intent, false otherwise
     */
    public boolean enqueueBroadcast(Intent intent) {

        synchronized (this.receiversByFilter) {

            String action = intent.getAction();
            // The resolved MIME type takes part in filter matching.
            String type = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();

            ArrayList<ReceiverEntry> entries = this.receiversByAction.get(intent.getAction());

            if (entries == null) {

                return false;
            }

            ArrayList<ReceiverEntry> receivers = null;

            for (int ri = 0; ri < entries.size(); ri++) {

                ReceiverEntry entry = entries.get(ri);

                // skip entries already collected for this intent
                if (entry.matching) {

                    continue;
                }

                // A negative result means no match. Non-negative values mean the filter accepts
                // the intent.
                int match = entry.filter.match(action, type, scheme, data, categories, BroadcastManager.TAG);

                if (match >= 0) {

                    if (receivers == null) {

                        receivers = new ArrayList<>();
                    }

                    receivers.add(entry);

                    // flag the receiver as matching
                    entry.matching = true;
                }
            }

            // collect all receivers for the intent and enqueue them
            if (receivers != null) {

                // The flags are reset before leaving, so the next broadcast starts with every
                // entry unmarked.
                for (int ri = 0; ri < receivers.size(); ri++) {

                    receivers.get(ri).matching = false;
                }

                this.pendingBroadcasts.add(new PendingBroadcast(intent, receivers));

                // One dispatch message covers every broadcast queued before it runs.
                if (!this.handler.hasMessages(BroadcastManager.MSG_DISPATCH)) {

                    this.handler.sendEmptyMessage(BroadcastManager.MSG_DISPATCH);
                }

                return true;
            }

           return false;
        }
    }

    /**
     * Queues the intent and immediately sends all pending broadcasts for delivery on the current thread
     * @param intent Intent to broadcast
     */
    public void sendBroadcastSync(Intent intent) {

        // Delivers on the calling thread, including other broadcasts queued earlier. The queued
        // MSG_DISPATCH later finds nothing left to deliver.
        boolean received = enqueueBroadcast(intent);

        if (received) {

            flushPending();
        }
    }

    /**
     * Flushes pending (queued) broadcasts for sending locally
     */
    final void flushPending() {

        // Repeats until the queue is empty, so broadcasts sent by receivers during delivery go out
        // in the same call.
        while (true) {

            final PendingBroadcast toDeliver[];

            // The queue is copied and cleared under the lock. Receivers run outside the lock, so
            // they can register or broadcast without blocking. A receiver unregistered after the
            // copy still gets that broadcast.
            synchronized (this.receiversByFilter) {

                int size = this.pendingBroadcasts.size();

                if (size <= 0) {

                    break;
                }

                toDeliver = new PendingBroadcast[size];
                this.pendingBroadcasts.toArray(toDeliver);
                this.pendingBroadcasts.clear();
            }

            for (int bi = 0; bi < toDeliver.length; bi++) {

                PendingBroadcast broadcast = toDeliver[bi];

                for (int ri = 0; ri < broadcast.receivers.size(); ri++) {

                    ReceiverEntry entry = broadcast.receivers.get(ri);
                    IntentReceiver receiver = entry.receiver;

                    receiver.onReceive(this.context, broadcast.intent);
                }
            }
        }
    }

    /**
     * Contains a broadcast and a list of any receivers for the matching broadcast
     */
    private class PendingBroadcast {

        final Intent intent;
        final ArrayList<ReceiverEntry> receivers;

        PendingBroadcast(Intent intent, ArrayList<ReceiverEntry> receivers) {

            this.intent = intent;
            this.receivers = receivers;
        }
    }

    /**
     * Contains a filter and the associated IntentReceiver
     */
    private class ReceiverEntry {

        final IntentFilter filter;
        final IntentReceiver receiver;
        /**
         * Temporary marker used inside enqueueBroadcast. It is false again before that method
         * returns.
         */
        boolean matching;

        ReceiverEntry(IntentFilter filter, IntentReceiver receiver) {

            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public String toString() {

            StringBuilder filterBuilder = new StringBuilder(128);
            filterBuilder.append("Receiver{");

            filterBuilder.append(this.receiver);
            filterBuilder.append(" filter=");
            filterBuilder.append(this.filter);
            filterBuilder.append("}");

            return filterBuilder.toString();
        }
    }
}
