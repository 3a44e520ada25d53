/*
 * Abstract base whose int constructor ignores its argument and delegates to the no-argument one.
 */
package com.evberel.mobileflow_plugin;

public abstract class BaseHolder {

    public BaseHolder(int ignored) {
        this();
    }

    public BaseHolder() {
    }

}
