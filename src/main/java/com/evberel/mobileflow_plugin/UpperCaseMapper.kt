package com.evberel.mobileflow_plugin

object UpperCaseMapper : (String) -> String {
    // Convert string to uppercase
    override fun invoke(value: String): String {
        // uppercase() ignores the device locale, so results are the same on every device.
        return value.uppercase()
    }
}
