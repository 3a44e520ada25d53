package com.evberel.mobileflow_plugin;

/**
 * Fixed status code built from 101, 1 and 0, shared through INSTANCE.
 */
public final class SubtypeOne extends StatusCode {
   public static final SubtypeOne INSTANCE = new SubtypeOne();

   public SubtypeOne() {
      super(101, 1, 0);
   }

}
