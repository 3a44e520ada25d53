/*
 * Reduces an antenna id to its gate's GateId, dropping the beacon id.
 */
package com.evberel.mobileflow_plugin

fun GateAntennaId.toGateKey() =
    GateId(
        companyId,
        deviceId
    )
