/*
 * Merge function adding one error to a gate's set; a null set yields a one-element set, and a
 * duplicate leaves it unchanged.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.MobileFlowError

class ErrorSetAccumulator(private val error: MobileFlowError) :  (GateId, Set<MobileFlowError>?) -> Set<MobileFlowError> {
    override fun invoke(gateId: GateId, currentEvents: Set<MobileFlowError>?): Set<MobileFlowError> {
        if (currentEvents == null) {
            return setOf(error)
        }
        return currentEvents + error
    }
}
