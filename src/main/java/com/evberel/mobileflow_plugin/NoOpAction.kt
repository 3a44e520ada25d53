/*
 * Function object that does nothing, for wherever a () -> Unit callback is needed.
 */
package com.evberel.mobileflow_plugin

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
