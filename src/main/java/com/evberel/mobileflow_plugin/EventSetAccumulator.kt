/*
 * Merge function adding one event to a gate's set; a null set yields a one-element set, and a
 * duplicate leaves it unchanged.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.enums.MobileFlowEvent

class EventSetAccumulator(private val event: MobileFlowEvent) :  (GateId, Set<MobileFlowEvent>?) -> Set<MobileFlowEvent> {
    override fun invoke(gateId: GateId, currentEvents: Set<MobileFlowEvent>?): Set<MobileFlowEvent> {
        if (currentEvents == null) {
            return setOf(event)
        }
        return currentEvents + event
    }
}
