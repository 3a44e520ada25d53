package com.evberel.mobileflow_plugin

object UpperCaseMapper : (String) -> String {
    // Convert string to uppercase
    override fun invoke(p1: String): String {
        // uppercase() ignores the device locale, so results are the same on every device.
        return p1.uppercase()
    }
}
