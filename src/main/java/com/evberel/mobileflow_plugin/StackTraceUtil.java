/*
 * Turns a throwable into a string holding its full stack trace, captured in memory through a
 * StringWriter instead of being printed to a stream.
 */
package com.evberel.mobileflow_plugin;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceUtil {

    private StackTraceUtil() {
    }

    // The throwable's stack trace as printStackTrace writes it
    public static String formatStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
