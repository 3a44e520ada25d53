package com.evberel.mobileflow_plugin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of sendEncodedData. Resuming re-enters that function with null
 * arguments and this object, so the saved fields carry its progress.
 */
internal class WriteCharacteristicContinuation(
    val outer: BleGattManager,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    var handler: BleGattManager? = null
    var payload: SendTicketData? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(data: Any?): Any? {
        this.result = data
        // Flags the call as resumed so the state machine continues where it left off
        label = label or Int.MIN_VALUE
        return outer.sendEncodedData(null, null, null, this)
    }
}
