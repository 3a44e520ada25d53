/*
 * Returns the input uppercased with Kotlin's locale-independent uppercase().
 */
package com.evberel.mobileflow_plugin

object UpperCaseValueMapper : (String) -> String {
    // Uppercase string values
    override fun invoke(value: String): String {
        return value.uppercase()
    }
}
