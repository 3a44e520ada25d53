package com.evberel.mobileflow_plugin

object UpperCaseValueMapper : (String) -> String {
    // Uppercase string values
    override fun invoke(p1: String): String {
        // uppercase() ignores the device locale, so results are the same on every device.
        return p1.uppercase()
    }
}
