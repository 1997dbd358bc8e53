/*
 * Binds public methods of an ActivityView host that carry JsBridgeHandler or JsBridgeMethod and
 * take two parameters to bridge action names, and calls them when bridge results arrive. init must
 * run first. It resolves the Logger from the application injector and scans the host, subscribing
 * the host as a BridgeCallback with LocalBroadcastBridge and storing a binding in one of two maps.
 * dispatchResult then rebuilds action names from a name and alias, picks a map by response code,
 * and calls each matching binding with the request extra and the data deserialized through
 * JsonService. clearHandlers empties both maps.
 */
package com.fenratia.mobile.activity;

import android.app.Activity;

import com.fenratia.mobile.BaseApplication;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.annotations.JsonService;
import com.fenratia.mobile.jsbridge.contract.BridgeCallback;
import com.fenratia.mobile.jsbridge.js.JsBridgeHandler;
import com.fenratia.mobile.jsbridge.js.JsBridgeMethod;
import com.fenratia.mobile.jsbridge.js.LocalBroadcastBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public final class JsBridgeRegistry {

    private static final String CLASS_NAME = JsBridgeRegistry.class.getName();

    /**
     * Handler methods must take exactly two parameters, because invokeHandlers always passes the
     * request extra string and the parsed data object.
     */
    private static final int MIN_PARAM_COUNT = 2;

    /**
     * Set as soon as any two-parameter method has either annotation, even when no binding could be
     * stored for it. While it is false, dispatchResult does nothing.
     */
    private boolean hasAnnotatedHandlers = false;

    /**
     * Bindings from JsBridgeHandler methods, keyed by action name. A Hashtable rejects null keys,
     * which the aliases[0] null check keeps out.
     */
    private final Map<String, JsMethodBinding> syncHandlers = new Hashtable<String, JsMethodBinding>();

    /**
     * Bindings from JsBridgeMethod methods, keyed the same way as syncHandlers.
     */
    private final Map<String, JsMethodBinding> asyncHandlers = new Hashtable<String, JsMethodBinding>();

    private Logger sessionManager;
    
    private ActivityView webHost;

    public JsBridgeRegistry(ActivityView webHost) {
        this.webHost = webHost;
    }

    void init() {
        // The host must be an Activity whose application is a BaseApplication, or these casts
        // throw ClassCastException.
        sessionManager =
            ((BaseApplication) ((Activity) webHost).getApplication()).getInjector().getInstance(Logger.class);
        registerAnnotatedMethods();
    }

    void clearHandlers() {
        syncHandlers.clear();
        asyncHandlers.clear();
    }
    
    /**
     * Inspect all {@link JsBridgeMethod} and {@link JsBridgeHandler} annotations and assemble the registry.
     */
    private void registerAnnotatedMethods() {
        // getMethods returns only public methods, inherited ones included, so an annotated
        // non-public method is never registered.
        for (Method method : webHost.getClass().getMethods()) {
            if (ActivityView.class.isInstance(webHost)) {
                Class[] params = method.getParameterTypes();
                // JsBridgeHandler is tested first, so a method carrying both annotations becomes
                // only a sync binding.
                if (method.isAnnotationPresent(JsBridgeHandler.class)
                        && params != null
                        && params.length == MIN_PARAM_COUNT) {
                    JsBridgeHandler annotation = method.getAnnotation(JsBridgeHandler.class);
                    // A blank alias is passed as null. A binding is stored only when exactly one
                    // non-null action name comes back, and it is found later only if
                    // dispatchResult rebuilds the same name.
                    String[] aliases = LocalBroadcastBridge.buildActionNames(annotation.name(),
                            StringUtils.isNotBlank(annotation.alias()) ? annotation.alias() : null, false);
                    if (aliases != null && aliases.length == 1 && aliases[0] != null) {
                        // The host must also implement BridgeCallback for this cast.
                        LocalBroadcastBridge.getInstance((Activity) webHost).subscribe(
                                StringUtils.isNotBlank(annotation.name()) ? annotation.name() : null,
                                StringUtils.isNotBlank(annotation.alias()) ? annotation.alias() : null,
                                (BridgeCallback) webHost);
                        // A later method with the same action name replaces the earlier binding.
                        // The annotation's handlerType becomes the type the data is parsed into.
                        syncHandlers.put(aliases[0], new JsMethodBinding(annotation.name(), method, annotation.handlerType()));
                    }
                    hasAnnotatedHandlers = true;
                } else if (method.isAnnotationPresent(JsBridgeMethod.class)
                        && params != null
                        && params.length == MIN_PARAM_COUNT) {
                    JsBridgeMethod annotation = method.getAnnotation(JsBridgeMethod.class);
                    String[] aliases = LocalBroadcastBridge.buildActionNames(annotation.name(),
                            StringUtils.isNotBlank(annotation.alias()) ? annotation.alias() : null, false);
                    if (aliases != null && aliases.length == 1 && aliases[0] != null) {
                        LocalBroadcastBridge.getInstance((Activity) webHost).subscribe(
                                StringUtils.isNotBlank(annotation.name()) ? annotation.name() : null,
                                StringUtils.isNotBlank(annotation.alias()) ? annotation.alias() : null,
                                (BridgeCallback) webHost);
                        asyncHandlers.put(aliases[0], new JsMethodBinding(annotation.name(), method, annotation.handlerType()));
                    }
                    hasAnnotatedHandlers = true;
                }
            }
        }
    }

    /**
     * Find all the handlers registered under one of the given aliases.
     * 
     * @param aliases
     * @param async
     * @return the matching handlers
     */
    private List<JsMethodBinding> findHandlers(String[] aliases, boolean async) {
        Map<String, JsMethodBinding> source = async ? asyncHandlers : syncHandlers;
        List<JsMethodBinding> handlers = new ArrayList<JsMethodBinding>();
        for (String key : source.keySet()) {
            // Checks each stored key against the aliases array. ArrayUtils.contains returns false
            // for a null array, so null aliases give an empty list.
            if (ArrayUtils.contains(aliases, key)) {
                handlers.add(source.get(key));
            }
        }
        return handlers;
    }

    /**
     * Dispatches a bridge result to the registered handlers.
     * 
     * @param name
     * @param alias
     * @param requestExtra
     * @param responseCode
     * @param data
     */
    void dispatchResult(String name, String alias, String requestExtra, String responseCode, String data) {
        if (hasAnnotatedHandlers) {
            String[] aliases =
                LocalBroadcastBridge.buildActionNames(name, alias, true);
            // A response code of "OK", compared ignoring case, selects asyncHandlers (the
            // JsBridgeMethod bindings). Any other code, null included, selects syncHandlers. For
            // example, "ok" goes to async and "ERROR" goes to sync.
            invokeHandlers(
                    aliases,
                    requestExtra,
                    data,
                    StringUtils.equalsIgnoreCase(responseCode, "OK"));
        }
    }

    /**
     * @param aliases
     * @param requestExtra
     * @param data
     * @param async
     */
    private void invokeHandlers(String[] aliases, String requestExtra, String data, boolean async) {
        List<JsBridgeRegistry.JsMethodBinding> handlers = findHandlers(aliases, async);
        for (JsMethodBinding handler : handlers) {
            try {
                // Each handler is called on the host. The data argument is null when parsing fails
                // or the data is blank. An exception from one handler is printed and the loop goes
                // on to the next.
                handler.method.invoke(webHost, requestExtra, parseJson(handler.paramType, data));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Utility method to parse json and deserialize to specified type.
     * 
     * @param type {@link Class} to use for de-serialization.
     * @param json {@link String} text to be de-serialized.
     * @return new instance of the type
     */
    protected <T> T parseJson(Class<T> type, String json) {
        T data = null;
        if (json != null) {
            try {
                // Trims the input, and treats input that is only a pair of double quotes as blank.
                json = "\"\"".equals(json.trim()) ? "" : json.trim();
                if (StringUtils.isNotBlank(json)) {
                    data = this.webHost.getInstance(JsonService.class).fromJson(json, type);
                }
            } catch (Exception e) {
                // Any parse failure is logged at debug level and null is returned instead of the
                // exception propagating.
                sessionManager.debug(CLASS_NAME, 
                       "Error parsing json data", e);
                
            }
        }
        return data;
    }

    /**
     * Class to hold meta information about js bridging methods.
     */
    private class JsMethodBinding {
        String name;

        Method method;

        /**
         * The target type for parseJson, taken from the annotation's handlerType.
         */
        Class<?> paramType;

        JsMethodBinding(String name, Method method, Class<?> paramType) {
            this.name = name;
            this.method = method;
            this.paramType = paramType;
        }
    }

}
