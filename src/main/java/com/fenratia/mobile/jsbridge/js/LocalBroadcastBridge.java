package com.fenratia.mobile.jsbridge.js;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenratia.mobile.jsbridge.contract.BridgeCallback;
import com.fenratia.mobile.jsbridge.contract.EventBridge;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A broadcast-dispatching system that implements the {@link EventBridge} contract.  Each broadcast is
 * delivered to the listeners of its event, of its event in its context, and of its context.
 *
 */
public class LocalBroadcastBridge extends BroadcastDispatcher implements EventBridge {
    /**
     * Built by getInstance from the application context, so the singleton does not hold on to the
     * caller's context.
     */
    private static volatile LocalBroadcastBridge instance;
    private static final Object instanceLock = new Object();

    /*
     * intent field identifiers that correspond to the broadcast tuple
     */
    private static final String EXTRA_TYPE =  "IntentKey_Type";
    private static final String EXTRA_DATA = "IntentKey_Data";
    private static final String EXTRA_JS_CONTEXT = "IntentKey_JSContext";
    private static final String EXTRA_STATUS = "IntentKey_Status";
    private static final String EXTRA_CORRELATION_ID = "IntentKey_CorrelationId";
    private static final String EXTRA_MESSAGE = "IntentKey_Message";

    /**
     * Quick-access singleton retrieval for the one and only LocalBroadcastBridge instance.
     *
     * @param context
     *     The current context.
     */
    public static LocalBroadcastBridge getInstance(Context context) {
        // Returns null while no instance exists and the context is null. peekInstance never
        // creates one.
        if (instance == null && context != null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LocalBroadcastBridge(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Returns the instance <em>without</em> initializing it.
     */
    public static LocalBroadcastBridge peekInstance() {
        return instance;
    }

    private LocalBroadcastBridge(Context context) {
        super(context);
    }

    /**
     * Sends up to three intents in this order: event only, event with context (only when both are
     * non-blank), context only. A callback
     * subscribed to more than one of these keys is called once per key. An exception in one
     * dispatch skips the ones after it; it is printed, not rethrown.
     */
    @Override
    public void broadcast(String type, String context, String correlationId, String data, String status, String message) {
        try {
                /*
                 * broadcast just the event-only analogs
                 */
            Intent eventIntent = new Intent(buildAction(type, null));
            eventIntent.putExtra(EXTRA_TYPE, type);
            eventIntent.putExtra(EXTRA_DATA, data);
            eventIntent.putExtra(EXTRA_JS_CONTEXT, context);
            eventIntent.putExtra(EXTRA_STATUS, status);
            eventIntent.putExtra(EXTRA_CORRELATION_ID, correlationId);
            eventIntent.putExtra(EXTRA_MESSAGE, message);
                dispatchIntent(eventIntent);

                /*
 * broadcast just the contexted events
 */
        eventIntent = new Intent(buildAction(type, context));
    eventIntent.putExtra(EXTRA_TYPE, type);
    eventIntent.putExtra(EXTRA_DATA, data);
    eventIntent.putExtra(EXTRA_JS_CONTEXT, context);
    eventIntent.putExtra(EXTRA_STATUS, status);
    eventIntent.putExtra(EXTRA_CORRELATION_ID, correlationId);
    eventIntent.putExtra(EXTRA_MESSAGE, message);
            if (StringUtils.isNotBlank(type) && StringUtils.isNotBlank(context)) {
                dispatchIntent(eventIntent);
            }

                /*
                 * broadcast just the contexted context-only analogs
                 */
            eventIntent = new Intent(buildAction(null, context));
    eventIntent.putExtra(EXTRA_TYPE, type);
    eventIntent.putExtra(EXTRA_DATA, data);
    eventIntent.putExtra(EXTRA_JS_CONTEXT, context);
    eventIntent.putExtra(EXTRA_STATUS, status);
    eventIntent.putExtra(EXTRA_CORRELATION_ID, correlationId);
    eventIntent.putExtra(EXTRA_MESSAGE, message);
                dispatchIntent(eventIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subscribe(String event, String context, BridgeCallback receiver) {
        // Blank event and blank context give a null action, and then nothing is registered.
        String action = buildAction(event, context);
        if (action != null) {
            registerFilter(receiver, new IntentFilter(action));
        }
    }

    @Override
    public void unsubscribe(String event, String context) {
        // Removes the key for every callback subscribed to it, not just one.
        String action = buildAction(event, context);
        if (action != null) {
            removeFilter(new IntentFilter(action));
        }
    }
    
    @Override
    public void unregister(BridgeCallback receiver) {
        if (receiver != null) {
            super.unregisterReceiver(receiver);
        }
    }

    /**
     * Called from deliverPending with no lock held. Extras that were null reach the callback as
     * null arguments.
     */
    @Override
    protected void onDeliver(BridgeCallback receiver, Intent intent) {
        if (receiver != null) {
            String eventName = intent.getStringExtra(EXTRA_TYPE);
            String eventData = intent.getStringExtra(EXTRA_DATA);
            String context = intent.getStringExtra(EXTRA_JS_CONTEXT);
            String status = intent.getStringExtra(EXTRA_STATUS);
            String correlationID = intent.getStringExtra(EXTRA_CORRELATION_ID);
            String message = intent.getStringExtra(EXTRA_MESSAGE);
            
            receiver.onEvent(eventName, context, correlationID, status, eventData, message);
        }
    }

    /**
     * Examples: ("Quote", "Acct") gives "Evt:Quote;Ctx:Acct", ("Quote", null) gives "Evt:Quote",
     * (null, "Acct") gives "Ctx:Acct", and two blank values give null. Blank means null, empty or
     * whitespace only.
     */
    private String buildAction(String event, String context) {
        StringBuilder builder = new StringBuilder();
        boolean valid = false;
        String action = null;

        if (StringUtils.isNotBlank(event)) {
            valid = true;
            builder.append(EVT_PREFIX).append(event);
        }

        if (StringUtils.isNotBlank(context)) {
            if (valid) {
                builder.append(SEPARATOR);
            }

            valid = true;
            builder.append(CTX_PREFIX).append(context);
        }

        if (valid) {
            action = builder.toString();
        }

        return action;
    }

    /**
     * Builds a list of all composite key values given an arbitrary {@code event} or {@code context}.  Either
     * or both values can be {@code null} or blank ("").  This call can also return {@code null} if <em>no</em>
     * actions can be built.
     * 
     * @param event the event to filter on
     * @param context the context name to filter on
     * @param includeSingle if {@code true}, <em>then</em> both a composite key <em>and</em> single, event-only key
     * and/or context-only key will be returned.  Otherwise, only the composite will be returned.
     * 
     * @return an array containing all the action combinations.  {@code null} if none can be built.
     */
    public static String[] buildActionNames(String event, String context, boolean includeSingle) {
        List<String> actions = new ArrayList<String>();
        
        if (StringUtils.isBlank(event) && StringUtils.isBlank(context)) {
            // we won't return an empty array 
            return null;
        }
        
        // For ("Quote", "Acct", true) the order is "Evt:Quote;Ctx:Acct", "Evt:Quote", "Ctx:Acct".
        if (StringUtils.isNotBlank(event) && StringUtils.isNotBlank(context)) {
            // composite key: the [Evt] part first, the [Ctx] part second
            StringBuilder builder = new StringBuilder();
            builder.append(EVT_PREFIX).append(event);
            builder.append(SEPARATOR);
            builder.append(CTX_PREFIX).append(context);
            
            actions.add(builder.toString());
            
            if (includeSingle) {
                if (StringUtils.isNotBlank(event)) {
                    actions.add(EVT_PREFIX + event);
                }
            
                if (StringUtils.isNotBlank(context)) {
                    actions.add(CTX_PREFIX + context);
                }
            }
        } else if (StringUtils.isNotBlank(event)) {
            actions.add(EVT_PREFIX + event);
            
            if (includeSingle && StringUtils.isNotBlank(context)) {
                actions.add(CTX_PREFIX + context);
            }
        } else if (StringUtils.isNotBlank(context)) {
            actions.add(CTX_PREFIX + context);
        }
        
        return actions.toArray(new String[0]);
    }
}
