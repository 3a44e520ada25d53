package com.evberel.mobileflow_plugin;

import java.util.concurrent.locks.Lock;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Runs when a timeout fires. It drops the key from both of the owner's maps and fails the waiting
 * coroutine.
 */
public final class TimeoutTask implements Runnable {
   public final TimeoutManager owner;
   public final String key;
   public final CancellableContinuation continuation;

   public TimeoutTask(TimeoutManager owner, String key, CancellableContinuation continuation) {
      this.owner = owner;
      this.key = key;
      this.continuation = continuation;
   }

   @Override
   public void run() {
      TimeoutManager manager = this.owner;
      Lock lock = manager.lock;
      String timeoutKey = this.key;
      CancellableContinuation pending = this.continuation;
      // The owner's lock makes removing the entries and resuming the coroutine one step for other
      // holders of that lock.
      lock.lock();

      try {
         // A waiter that was cancelled, or replaced by a newer wait on the same key, is left alone.
         if (manager.idToContinuationMap.remove(timeoutKey, pending)) {
            manager.idToFutureMap.remove(timeoutKey);
            // Resume the waiting coroutine with a failure result
            pending.resumeWith(ResultKt.createFailure(new MobileFlowException("Timeout " + timeoutKey + " expired")));
         }
      } finally {
         lock.unlock();
      }

   }
}
