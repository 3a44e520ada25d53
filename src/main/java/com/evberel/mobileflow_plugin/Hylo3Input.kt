/*
 * Pairs one reader evaluation with the gate antenna it came from.
 */
package com.evberel.mobileflow_plugin

import com.evberel.mobileflow_plugin.`object`.dto.logging.ReaderEvaluation

data class Hylo3Input(
    val gateAntennaId: GateAntennaId,
    val evaluation: ReaderEvaluation
)
