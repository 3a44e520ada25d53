package com.evberel.mobileflow_plugin;

/**
 * Fixed status code built from 101, 0 and 0, shared through INSTANCE.
 */
public final class SubtypeZero extends StatusCode {
   public static final SubtypeZero INSTANCE = new SubtypeZero();

   public SubtypeZero() {
      super(101, 0, 0);
   }
}
