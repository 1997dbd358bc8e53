package com.fenratia.mobile.di;

import com.google.inject.Injector;

/**
 * A contract for components that provide access to the App {@link Injector}
 */
public interface InjectorProvider {

    /**
     * Get the App {@link Injector}
     */
    Injector getInjector();
}
