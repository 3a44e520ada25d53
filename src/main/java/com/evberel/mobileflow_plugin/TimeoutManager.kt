package com.evberel.mobileflow_plugin

import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A thread-safe singleton class for managing timeout operations using coroutines.
 */
class TimeoutManager : TimeoutService {
    companion object {
        val instance = TimeoutManager()
    }

    private val log = LoggerFactory.forTag("TimeoutManagerImpl")

    // Map to store each timeout ID with its corresponding scheduled Future
    @JvmField
    val idToFutureMap = Collections.synchronizedMap(mutableMapOf<String, Future<*>?>())

    @JvmField
    val idToContinuationMap = Collections.synchronizedMap(mutableMapOf<String, CancellableContinuation<Unit>?>())

    /**
     * Up to ten scheduled tasks and callbacks can run at the same time.
     */
    private val scheduler = Executors.newScheduledThreadPool(10)

    // Lock to synchronize access to the maps
    @JvmField
    val lock = ReentrantLock()

    /**
     * Suspends until cancelTimeout(id) resumes it. A new wait on an existing id first cancels the
     * older timeout and resumes the older waiter. After 500 ms TimeoutTask drops both map entries
     * and fails this waiter with a MobileFlowException.
     */
    suspend fun waitForTimeout(id: String): Unit = suspendCancellableCoroutine<Unit> { impl ->
        lock.withLock {
            log.d { "waitForTimeout for id:${id}" }
            if (idToFutureMap.containsKey(id) || idToContinuationMap.containsKey(id)) {
                log.d { "waitForTimeout for id:$id already exists, canceling previous job" }
                cancelTimeout(id)
            }
            val future = scheduler.schedule(TimeoutTask(this, id, impl), 500, TimeUnit.MILLISECONDS)
            idToFutureMap[id] = future
            idToContinuationMap[id] = impl
            log.d { "waitForTimeout for id:$id is waiting" }
        }
    }

    /**
     * Replaces any pending timeout with the same id. The callback runs on a scheduler thread after
     * withTimeout ms, outside the lock.
     */
    override fun scheduleTimeout(id: String, withTimeout: Long, callback: () -> Unit) {
        lock.withLock {
            log.d { "scheduleTimeout for id:${id}" }
            if (idToFutureMap.containsKey(id)) {
                cancelTimeout(id)
            }
            var alreadyRun = false
            lateinit var future: Future<*>
            future = scheduler.schedule(Runnable {
                alreadyRun = true
                lock.withLock {
                    idToFutureMap.remove(id, future)
                }
                callback()
            }, withTimeout, TimeUnit.MILLISECONDS)
            if (!alreadyRun) {
                idToFutureMap[id] = future
            }
        }
    }

    /**
     * Cancels the scheduled task, interrupting it if it is running, and resumes any waiter. An
     * unknown id does nothing. The lock is reentrant, so the other methods can call this while
     * holding it.
     */
    override fun cancelTimeout(id: String) {
        lock.withLock {
            log.d { "cancelTimeout for id:$id" }
            idToFutureMap.remove(id)?.cancel(true)
            idToContinuationMap.remove(id)?.resume(Unit)
        }
    }
}
