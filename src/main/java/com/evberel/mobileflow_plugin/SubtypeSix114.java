package com.evberel.mobileflow_plugin;

/**
 * Fixed status code built from 114, 6 and 0, shared through INSTANCE.
 */
public final class SubtypeSix114 extends StatusCode {
   public static final SubtypeSix114 INSTANCE = new SubtypeSix114();

   public SubtypeSix114() {
      super(114, 6, 0);
   }
}
