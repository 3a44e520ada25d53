/*
 * Concatenates the five arguments in parameter order into a new StringBuilder, inserting nothing
 * between them, so callers can keep appending.
 */
package com.evberel.mobileflow_plugin;

public abstract class DelimitedStringBuilder {

    public static StringBuilder join(String prefix, String keyValuePairPrefix, char nextElementDelimiter, String suffix, char keyValuePairDelimiter) {
        return new StringBuilder(prefix).append(keyValuePairPrefix).append(nextElementDelimiter).append(suffix).append(keyValuePairDelimiter);
    }
}
