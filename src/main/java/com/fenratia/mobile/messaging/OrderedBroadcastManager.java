/*
 * Keeps a process-wide registry of AbortableReceivers, indexed by their filters' actions, and
 * delivers matching intents through a handler on the main looper. A send matches the intent
 * against every entry for its action under the registry lock, queues a PendingBroadcast holding
 * the matches and posts one dispatch message. flushPending later drains the queue on the handler's
 * thread, or at once on the caller's thread for sendBroadcastSync. Plain broadcasts reach every
 * match in registration order; ordered ones are sorted by filter priority, delivered highest first
 * and cut short when a receiver sets its abort flag. The receiversByFilter map doubles as the lock
 * for all three collections.
 */
package com.fenratia.mobile.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

/*
 * Version of LocalBroadcastManager that also supports ordered broadcasts, delivered
 * by descending filter priority until a receiver aborts, and immediate dispatch of
 * intents using the sendBroadcastSync method.
 */
public class OrderedBroadcastManager {

    private static final String TAG = OrderedBroadcastManager.class.getSimpleName();
    private static final boolean DEBUG = false;

    private static OrderedBroadcastManager instance;
    private static final Object LOCK = new Object();
    /**
     * Message code OrderedDispatchHandler answers by calling flushPending.
     */
    static final int MSG_DISPATCH = 1;

    private final Context context;
    private final Handler handler;
    /**
     * Maps each receiver to every filter it registered, so unregisterReceiver can find the action
     * lists to clean; also the monitor guarding receiversByAction and pendingBroadcasts.
     */
    private final HashMap<AbortableReceiver, ArrayList<IntentFilter>> receiversByFilter = new HashMap<>();
    /**
     * Per action, one entry per registration; a filter with several actions puts the same entry
     * object in several lists.
     */
    private final HashMap<String, ArrayList<OrderedReceiverEntry>> receiversByAction = new HashMap<>();
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();

    private OrderedBroadcastManager(Context context) {

        this.context = context;
        this.handler = new OrderedDispatchHandler(this, context.getMainLooper());
    }

    public static OrderedBroadcastManager getInstance(Context context) {

        synchronized (OrderedBroadcastManager.LOCK) {

            if (OrderedBroadcastManager.instance == null) {

                // Only the first caller's context is used, and only its application context is
                // kept.
                OrderedBroadcastManager.instance = new OrderedBroadcastManager(context.getApplicationContext());
            }

            return OrderedBroadcastManager.instance;
        }
    }

    public void registerReceiver(AbortableReceiver receiver, IntentFilter filter) {

        synchronized (this.receiversByFilter) {

            // One entry per call, shared by all of the filter's actions; registering the same
            // receiver and filter twice yields two entries, so each matching intent reaches the
            // receiver twice.
            OrderedReceiverEntry entry = new OrderedReceiverEntry(filter, receiver);
            ArrayList<IntentFilter> filters = this.receiversByFilter.get(receiver);

            if (filters == null) {

                filters = new ArrayList<>(1);
                this.receiversByFilter.put(receiver, filters);
            }

            filters.add(filter);

            for (int fi = 0; fi < filter.countActions(); fi++) {

                String action = filter.getAction(fi);
                ArrayList<OrderedReceiverEntry> entries = this.receiversByAction.get(action);

                if (entries == null) {

                    entries = new ArrayList<>(1);
                    this.receiversByAction.put(action, entries);
                }

                entries.add(entry);
            }
        }
    }

    public void unregisterReceiver(AbortableReceiver receiver) {

        synchronized (this.receiversByFilter) {

            ArrayList<IntentFilter> filters = this.receiversByFilter.remove(receiver);

            if (filters == null) {

                return;
            }

            for (int fi = 0; fi < filters.size(); fi++) {

                IntentFilter filter = filters.get(fi);

                for (int ai = 0; ai < filter.countActions(); ai++) {

                    String action = filter.getAction(ai);
                    ArrayList<OrderedReceiverEntry> entries = this.receiversByAction.get(action);

                    if (entries != null) {

                        // Entries are compared by identity; re is stepped back after a removal so
                        // the element shifted into that slot is still checked.
                        for (int re = 0; re < entries.size(); re++) {

                            if (entries.get(re).receiver == receiver) {

                                entries.remove(re);
                                re--;
                            }
                        }

                        // An action whose list becomes empty is dropped, so enqueueBroadcast then
                        // reports no receivers for it.
                        if (entries.size() <= 0) {

                            this.receiversByAction.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues a broadcast and returns true only if at least one entry under the intent's action
     * matches its type, scheme, data and categories; the ordered flag travels with the broadcast
     * to flushPending.
     */
    private boolean enqueueBroadcast(Intent intent, boolean ordered) {

        synchronized (this.receiversByFilter) {

            String action = intent.getAction();
            // resolveTypeIfNeeded returns the explicit MIME type or asks the content resolver for
            // content URIs, so filters with data types can match.
            String type = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();

            ArrayList<OrderedReceiverEntry> entries = this.receiversByAction.get(intent.getAction());

            if (entries == null) {

                return false;
            }

            ArrayList<OrderedReceiverEntry> receivers = null;

            for (int ri = 0; ri < entries.size(); ri++) {

                OrderedReceiverEntry entry = entries.get(ri);

                // A filter naming the same action twice puts its entry twice in this list; the
                // flag keeps that entry from being collected twice for one intent.
                if (entry.matching) {

                    continue;
                }

                // IntentFilter.match returns a negative code on no match and a non-negative match
                // category otherwise; the string is only a log tag.
                int match = entry.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");

                if (match >= 0) {

                    if (receivers == null) {

                        receivers = new ArrayList<>();
                    }

                    receivers.add(entry);

                    entry.matching = true;
                }
            }

            if (receivers != null) {

                // Flags are cleared before returning so the next enqueue starts with every entry
                // unmarked.
                for (int ri = 0; ri < receivers.size(); ri++) {

                    receivers.get(ri).matching = false;
                }

                this.pendingBroadcasts.add(new PendingBroadcast(intent, receivers, ordered));

                // One waiting dispatch message is enough, since a single flushPending drains
                // everything queued before it runs.
                if (!this.handler.hasMessages(OrderedBroadcastManager.MSG_DISPATCH)) {

                    this.handler.sendEmptyMessage(OrderedBroadcastManager.MSG_DISPATCH);
                }

                return true;
            }

            return false;
        }
    }


    /**
     * Broadcast the given intent to all interested receivers.  This
     * call is asynchronous; it returns immediately, and you can not assume you
     * will be able to speak with the interested targets at this point.

     * @param intent The Intent to broadcast; all receivers matching this
     *               Intent will receive the broadcast.
     *
     * @return Returns true if there were any receivers that were
     * found for the given intent, false if there were not any.
     * @see #sendBroadcastSync(Intent)
     */
    public boolean sendBroadcast(Intent intent) {

        return enqueueBroadcast(intent, false);
    }

    /**
     * Queues the intent for priority-ordered delivery and returns whether any receiver matched;
     * abort checks happen inside flushPending on whichever thread runs it.
     */
    public boolean sendOrderedBroadcast(Intent intent) {

        return enqueueBroadcast(intent, true);
    }

    /**
     * Like {@link #sendBroadcast(Intent)}, but if there are any receivers for
     * the Intent this function will block and immediately dispatch them before
     * returning.
     */
    public void sendBroadcastSync(Intent intent) {

        // Matches as an unordered send, never as an ordered one.
        boolean received = sendBroadcast(intent);

        if (received) {

            // Runs on the caller's thread and also delivers any other broadcasts still queued,
            // ordered ones included.
            flushPending();
        }
    }

    /**
     * Flushes pending intents to their receivers
     */
    final void flushPending() {

        // Loops until a snapshot finds the queue empty, so broadcasts sent by receivers during
        // delivery go out in this same call.
        while (true) {

            final PendingBroadcast toDeliver[];

            // The lock is held only to copy and clear the queue; receivers run outside it, so they
            // can register, unregister or send without deadlocking.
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

                // send ordered broadcasts
                if (broadcast.ordered) {

                    // sort by priority
                    OrderedReceiverEntry[] receivers = new OrderedReceiverEntry[broadcast.receivers.size()];
                    broadcast.receivers.toArray(receivers);
                    // Arrays.sort on objects is stable, so equal priorities keep registration
                    // order within the ascending sort.
                    Arrays.sort(receivers, new PriorityComparator());

                    // Walking from the end delivers highest priority first; for A(0), B(10), C(0)
                    // registered in that order, the sorted array is A, C, B and delivery is B, C,
                    // A.
                    for (int ri = receivers.length; ri > 0; ri--) {

                        AbortableReceiver receiver = receivers[(ri - 1)].receiver;

                        receiver.onReceive(this.context, broadcast.intent);

                        // The flag is read right after each onReceive and is not reset here;
                        // receivers later in the walk are skipped.
                        if (receiver.isAborted()) {

                            break;
                        }
                    }
                }
                // default broadcast set
                else {

                    // Unordered delivery follows match order, which is registration order for the
                    // action, and ignores abort flags.
                    for (int ri = 0; ri < broadcast.receivers.size(); ri++) {

                        OrderedReceiverEntry entry = broadcast.receivers.get(ri);
                        IntentReceiver receiver = entry.receiver;

                        receiver.onReceive(this.context, broadcast.intent);
                    }
                }
            }
        }
    }

    /**
     * Contains a broadcast, its matching receivers and whether it is delivered in order
     */
    private static class PendingBroadcast {

        final Intent intent;
        final ArrayList<OrderedReceiverEntry> receivers;
        /**
         * Set by sendOrderedBroadcast; decides sorting and abort checks in flushPending.
         */
        final boolean ordered;

        PendingBroadcast(Intent intent, ArrayList<OrderedReceiverEntry> receivers, boolean ordered) {

            this.intent = intent;
            this.receivers = receivers;
            this.ordered = ordered;
        }
    }

    /**
     * Orders receiver entries by ascending filter priority
     */
    private static class PriorityComparator implements Comparator<OrderedReceiverEntry> {

        @Override
        public int compare(OrderedReceiverEntry first, OrderedReceiverEntry second) {

            return comparePriority(first, second);
        }

        public int comparePriority(OrderedReceiverEntry first, OrderedReceiverEntry second) {

            // Subtraction gives a negative value when first ranks lower; for priorities 5 and 10
            // it returns -5, placing the priority-5 entry earlier.
            return first.filter.getPriority() - second.filter.getPriority();
        }
    }

    /**
     * Contains a filter and the associated AbortableReceiver
     */
    private static class OrderedReceiverEntry {

        /**
         * enqueueBroadcast sets it while scanning and clears it before queuing, marking entries
         * already collected for the current intent.
         */
        boolean matching;
        final IntentFilter filter;
        final AbortableReceiver receiver;

        OrderedReceiverEntry(IntentFilter filter, AbortableReceiver receiver) {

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
