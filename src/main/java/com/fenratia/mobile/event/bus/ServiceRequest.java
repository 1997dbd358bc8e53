package com.fenratia.mobile.event.bus;

import android.os.Handler;
import android.os.Looper;

import com.fenratia.mobile.domainmodel.common.Error;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A screen's REST request. Building one registers it under its tag and starts it: execute runs on
 * the main thread once the subclass constructor has set its fields. The reply that ResponseCallback
 * receives under the same tag reaches onResult on the main thread, once, unless cancel came first.
 *
 * @param <T> the reply type
 */
public abstract class ServiceRequest<T> implements Cancellable {

    private static final Map<String, ServiceRequest<?>> pending = new ConcurrentHashMap<String, ServiceRequest<?>>();
    private static final AtomicLong lastId = new AtomicLong();

    private final String tag;
    private volatile boolean cancelled;

    protected ServiceRequest(String tag) {
        this.tag = tag;
        pending.put(tag, this);
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    execute();
                }
            }
        });
    }

    public static String newRequestId() {
        return "request-" + lastId.incrementAndGet();
    }

    public String getTag() {
        return tag;
    }

    /**
     * Starts the service call, passing getTag() to the service so the reply finds this request.
     */
    public abstract void execute();

    /**
     * Receives the reply on the main thread. error is null on success; on failure data may be null.
     */
    public abstract void onResult(T data, Error error);

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        cancelled = true;
        pending.remove(tag);
    }

    /**
     * Cancels the pending requests that hold owner in a field (the fragment or screen whose
     * onResult they call), so no reply reaches an owner that is gone.
     */
    public static void cancelAll(Object owner) {
        for (ServiceRequest<?> request : pending.values()) {
            for (Class<?> c = request.getClass(); c != ServiceRequest.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    field.setAccessible(true);
                    try {
                        if (field.get(request) == owner) {
                            request.cancel();
                        }
                    } catch (IllegalAccessException ignored) {
                        // setAccessible made every field readable
                    }
                }
            }
        }
    }

    /**
     * Hands a reply to the request registered under tag, on the main thread. A reply whose tag has
     * no request (unknown, cancelled or already answered) is dropped.
     */
    static void deliver(String tag, final Object data, final Error error) {
        final ServiceRequest<?> request = (tag == null) ? null : pending.remove(tag);
        if (request != null) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    request.dispatch(data, error);
                }
            });
        }
    }

    static void onMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Object data, Error error) {
        if (!cancelled) {
            onResult((T) data, error);
        }
    }
}
