/*
 * Status for an unusable response, with fixed codes -1 and -1 and the raw hex string, which may be
 * null.
 */
package com.evberel.mobileflow_plugin

data class InvalidResponse(val hexStringResponse: String?) : StatusCode(-1, -1) {
    override fun toString(): String =
        "InvalidResponse(attachedToReaderEvaluation=false, hexStringResponse=$hexStringResponse)"
}
