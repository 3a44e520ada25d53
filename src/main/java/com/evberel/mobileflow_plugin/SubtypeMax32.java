package com.evberel.mobileflow_plugin;

/**
 * Fixed status code built from 101, 32 and 0, shared through INSTANCE.
 */
public final class SubtypeMax32 extends StatusCode {
   public static final SubtypeMax32 INSTANCE = new SubtypeMax32();

   public SubtypeMax32() {
      super(101, 32, 0);
   }
}
