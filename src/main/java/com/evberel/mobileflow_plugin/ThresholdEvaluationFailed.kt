/*
 * StatusCode subtype with a nullable threshold; equality compares only that threshold.
 */
package com.evberel.mobileflow_plugin

internal data class ThresholdEvaluationFailed(val threshold: Int?) : StatusCode(108, 1, 0)
