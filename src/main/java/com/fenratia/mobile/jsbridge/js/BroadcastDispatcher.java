/*
 * Matches intents against registered IntentFilters and hands each match to a subclass through
 * onDeliver. Subscribers register filters keyed by callback; each filter action also indexes a
 * ReceiverEntry, so a broadcast only scans the listeners of its own action. queueMatching collects
 * the matching entries into a pending queue, and deliverPending drains that queue. Draining
 * happens directly in dispatchIntent and also on the main looper through DispatchHandler. All
 * three maps and lists are guarded by the receiverFilters monitor, but callbacks run outside it.
 */
package com.fenratia.mobile.jsbridge.js;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * A broadcast dispatching system that matches intents against registered {@link IntentFilter}s.
 * This broadcast system does <em>not</em> support sticky broadcasts.
 * <p/>
 * {@link LocalBroadcastBridge} builds its event semantics on top of this class.
 *
 */
public abstract class BroadcastDispatcher {
  private static final String TAG = BroadcastDispatcher.class.getSimpleName();
  /**
   * Also the lock object for every read or write of the shared maps and queue in this class.
   */
  private final HashMap<BridgeCallback, ArrayList<IntentFilter>> receiverFilters =
      new HashMap<BridgeCallback, ArrayList<IntentFilter>>();
  /**
   * Maps each action string to the entries listening for it; an action whose last entry is removed
   * is dropped from the map, so lookups see null rather than an empty list.
   */
  private final HashMap<String, ArrayList<ReceiverEntry>> actionListeners = new HashMap<String, ArrayList<ReceiverEntry>>();
  private final ArrayList<PendingDelivery> pendingDeliveries = new ArrayList<PendingDelivery>();
  private final Handler handler;
  private final Context context;
  /**
   * Package-private so DispatchHandler can switch on it.
   */
  final static int MSG_DISPATCH = 1;

  /**
   * The context supplies the content resolver used in queueMatching and the main looper, so
   * handler-posted deliveries always run on the main thread.
   */
  protected BroadcastDispatcher(Context context) {
    this.context = context;
    handler = new DispatchHandler(this, context.getMainLooper());
  }

  /**
   * One ReceiverEntry is shared by every action of the filter. Duplicates are not checked:
   * registering the same callback and action twice adds two entries and yields two deliveries per
   * broadcast.
   */
  public void registerFilter(BridgeCallback receiver, IntentFilter filter) {
    synchronized (receiverFilters) {
      ReceiverEntry entry = new ReceiverEntry(filter, receiver);
      ArrayList<IntentFilter> filters = receiverFilters.get(receiver);
      if (filters == null) {
        filters = new ArrayList<IntentFilter>(1);
        receiverFilters.put(receiver, filters);
      }
      filters.add(filter);

      for (int i = 0; i < filter.countActions(); i++) {
        String action = filter.getAction(i);
        ArrayList<ReceiverEntry> entries = actionListeners.get(action);
        if (entries == null) {
          entries = new ArrayList<ReceiverEntry>(1);
          actionListeners.put(action, entries);
        }
        entries.add(entry);
      }
    }
  }

  /**
   * Removes every entry for the callback under every action of each of its filters. The k--
   * re-checks the slot that shifted down after a removal.
   */
  public void unregisterReceiver(BridgeCallback receiver) {
    synchronized (receiverFilters) {
      ArrayList<IntentFilter> filters = receiverFilters.remove(receiver);
      if (filters == null) {
        return;
      }
      for (int i = 0; i < filters.size(); i++) {
        IntentFilter filter = filters.get(i);
        for (int j = 0; j < filter.countActions(); j++) {
          String action = filter.getAction(j);
          ArrayList<ReceiverEntry> rl = actionListeners.get(action);
          if (rl != null) {
            for (int k = 0; k < rl.size(); k++) {
              if (rl.get(k).receiver == receiver) {
                rl.remove(k);
                k--;
              }
            }
            if (rl.size() <= 0) {
              actionListeners.remove(action);
            }
          }
        }
      }
    }
  }

  /**
   * Only the filter's first action is used. The whole listener list for that action is removed,
   * for every callback, so unsubscribing "Evt:A" after callbacks X and Y both subscribed to it
   * removes both. Each affected callback then loses every filter containing that action, and that
   * filter's entries under its other actions are cleaned up as well.
   */
  public void removeFilter(IntentFilter filter) {
    synchronized (receiverFilters) {
      ArrayList<ReceiverEntry> entries = actionListeners.remove(filter.getAction(0));
      if (entries != null) {
        for (int i = 0; i < entries.size(); i++) {
          ReceiverEntry entry = entries.get(i);
          if (receiverFilters.containsKey(entry.receiver)) {
            ArrayList<IntentFilter> filterList = receiverFilters.get(entry.receiver);
            for (int j = 0; j < filterList.size(); j++) {
              if (filterList.get(j).hasAction(filter.getAction(0))) {
                IntentFilter removed = filterList.remove(j);
                for (int a = 0; a < removed.countActions(); a++) {
                  ArrayList<ReceiverEntry> other = actionListeners.get(removed.getAction(a));
                  if (other != null) {
                    for (int k = 0; k < other.size(); k++) {
                      if (other.get(k).filter == removed && other.get(k).receiver == entry.receiver) {
                        other.remove(k);
                        k--;
                      }
                    }
                    if (other.size() <= 0) {
                      actionListeners.remove(removed.getAction(a));
                    }
                  }
                }
                j--;
              }
            }
            if (filterList.size() <= 0) {
              receiverFilters.remove(entry.receiver);
            }
          }
        }
      }
    }
  }

  /**
   * Returns true only if at least one entry matched, which is the cue for dispatchIntent to
   * deliver.
   */
  public boolean queueMatching(Intent intent) {
    boolean found = false;

    synchronized (receiverFilters) {
      final String action = intent.getAction();
      final String type = intent.resolveTypeIfNeeded(context.getContentResolver());
      final Uri data = intent.getData();
      final String scheme = intent.getScheme();
      final Set<String> categories = intent.getCategories();

      final ArrayList<ReceiverEntry> entries = actionListeners.get(intent.getAction());
      if (entries != null) {
        ArrayList<ReceiverEntry> receivers = null;

        for (int i = 0; i < entries.size(); i++) {
          ReceiverEntry receiver = entries.get(i);

          // Don't deliver this to receivers that have already received it.
          if (receiver.delivering) {
            continue;
          }

          // IntentFilter.match returns a negative code on mismatch and a non-negative match
          // category otherwise.
          final int match = receiver.filter.match(action, type, scheme, data, categories, TAG);
          if (match >= 0) {
            if (receivers == null) {
              receivers = new ArrayList<ReceiverEntry>();
            }
            receivers.add(receiver);
            receiver.delivering = true;
          }
        }

        if (receivers != null) {
          for (int i = 0; i < receivers.size(); i++) {
            receivers.get(i).delivering = false;
          }
          pendingDeliveries.add(new PendingDelivery(intent, receivers));
          // Posts at most one dispatch message at a time; a single deliverPending pass drains
          // everything queued up to then.
          if (!handler.hasMessages(MSG_DISPATCH)) {
            handler.sendEmptyMessage(MSG_DISPATCH);
          }

          found = true;
        }
      }
    }

    return found;
  }

  /**
   * Delivers synchronously on the calling thread. The message posted by queueMatching still runs
   * later, finds the queue empty and returns.
   */
  public void dispatchIntent(Intent intent) {
    if (queueMatching(intent)) {
      deliverPending();
    }
  }

  /**
   * Takes a snapshot of the queue under the lock, then calls onDeliver without it. Deliveries
   * queued by callbacks during the loop are picked up by the next pass, and the method returns
   * only once the queue is empty.
   */
  void deliverPending() {
    while (true) {
      int N;
      PendingDelivery[] list;
      synchronized (receiverFilters) {
        N = pendingDeliveries.size();
        if (N <= 0) { return; }
        list = new PendingDelivery[N];
        pendingDeliveries.toArray(list);
        pendingDeliveries.clear();
      }

      for (PendingDelivery entry : list) {
        for (int j = 0; j < entry.matchedReceivers.size(); j++) {
          BridgeCallback receiver = entry.matchedReceivers.get(j).receiver;

          onDeliver(receiver, entry.intent);
        }
      }
    }
  }

  protected abstract void onDeliver(BridgeCallback receiver, Intent intent);

  private class ReceiverEntry {
    final IntentFilter filter;
    final BridgeCallback receiver;
    boolean delivering;

    ReceiverEntry(IntentFilter filter, BridgeCallback receiver) {
      this.filter = filter;
      this.receiver = receiver;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder(128);
      builder.append("Listener{");
      builder.append(receiver);
      builder.append(" filter=");
      builder.append(filter);
      builder.append("}");
      return builder.toString();
    }
  }

  private class PendingDelivery {
    final Intent intent;
    final ArrayList<ReceiverEntry> matchedReceivers;

    PendingDelivery(Intent intent, ArrayList<ReceiverEntry> matchedReceivers) {
      this.intent = intent;
      this.matchedReceivers = matchedReceivers;
    }
  }
}
