/*
 * Status code with fixed values 101, -4 and 0 that carries a flag and an optional hex response.
 */
package com.evberel.mobileflow_plugin

internal data class UnknownError(
    val attachedToReaderEvaluation: Boolean,
    val hexStringResponse: String?,
) : StatusCode(101, -4, 0)
