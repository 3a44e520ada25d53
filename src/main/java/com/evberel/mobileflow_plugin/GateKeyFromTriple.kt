/*
 * Function object that turns a triple of company id, device id and connection data into a GateId,
 * ignoring the connection data.
 */
package com.evberel.mobileflow_plugin

internal object GateKeyFromTriple : (Triple<String, String, SuccessfulGattConnectionDataWrapper>) -> GateId {
    override fun invoke(gattInputTriple: Triple<String, String, SuccessfulGattConnectionDataWrapper>): GateId {
        return GateId(
            gattInputTriple.first,
            gattInputTriple.second
        )
    }
}
