package com.evberel.mobileflow_plugin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of sendKeepAlive; result stores the resumed value and label records
 * where execution resumes.
 */
internal class ReaderContinuation(val outer: BleGattManager, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var handler: BleGattManager? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as resumed so the state machine continues where it left off
        label = label or Int.MIN_VALUE
        return outer.sendKeepAlive(
            null,
            this
        )
    }
}
