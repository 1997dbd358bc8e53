/*
 * Keeps one bus for the whole process: subscribers in a copy-on-write set and the latest sticky
 * event per exact class in a concurrent map. Every delivery is queued on the main looper, where
 * deliver looks up matching methods by reflection each time, so nothing is delivered on the
 * posting thread.
 */
package com.fenratia.mobile.events;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's event bus. post hands an event, on the main thread, to every registered subscriber's
 * public onEventMainThread(X) or onEvent(X) whose X takes it. postSticky also keeps the last event
 * of each class for subscribers that register later with registerSticky.
 */
public final class EventBusHelper {

    private static final EventBusHelper instance = new EventBusHelper();

    /**
     * Loops read a snapshot, so a handler may register or unregister during delivery; registering
     * an object twice keeps one entry.
     */
    private final Set<Object> subscribers = new CopyOnWriteArraySet<Object>();
    /**
     * The key is the event's exact runtime class, so a second postSticky of the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<Class<?>, Object>();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    /**
     * Registers and hands the subscriber the sticky events it takes, on the main thread.
     */
    public void registerSticky(final Object subscriber) {
        register(subscriber);
        // Every sticky event is queued, whatever its class, and deliver skips subscribers without
        // a matching method. The event is captured here, so it still arrives after
        // removeStickyEvent, which StickyEventWaiter calls right after this.
        for (final Object event : stickyEvents.values()) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    deliver(subscriber, event);
                }
            });
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                // The set is read when the task runs, not when post is called, so a subscriber
                // unregistered in between gets nothing.
                for (Object subscriber : subscribers) {
                    deliver(subscriber, event);
                }
            }
        });
    }

    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public Object getStickyEvent(Class<?> eventClass) {
        return stickyEvents.get(eventClass);
    }

    public Object removeStickyEvent(Class<?> eventClass) {
        return stickyEvents.remove(eventClass);
    }

    /**
     * Posts even when already on the main thread, so handlers always run after the caller returns.
     */
    private static void onMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static void deliver(Object subscriber, Object event) {
        for (Method method : subscriber.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // getMethods lists public methods only, inherited ones included; a handler taking a
            // supertype such as Object matches every event, and each matching method is called.
            if ((method.getName().equals("onEventMainThread") || method.getName().equals("onEvent"))
                    && types.length == 1 && types[0].isInstance(event)) {
                try {
                    method.setAccessible(true);
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // In post this ends the loop, so later subscribers miss that event.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
