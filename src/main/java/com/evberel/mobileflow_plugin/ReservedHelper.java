/*
 * Final class with no members, so its instances carry no state.
 */
package com.evberel.mobileflow_plugin;

public final class ReservedHelper {
}
