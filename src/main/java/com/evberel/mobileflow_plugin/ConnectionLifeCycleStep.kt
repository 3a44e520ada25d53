package com.evberel.mobileflow_plugin

/**
 * One step in the life of a gate connection, carried by LifeCycleEvent to DeviceEventHandler.
 */
open class ConnectionLifeCycleStep(val value: Int = 0)

object MtuNegotiatedHandler : ConnectionLifeCycleStep()

object ServicesDiscoveredHandler : ConnectionLifeCycleStep()

/** The encrypted ticket was written to the gate. */
object WriteSuccessStatus : ConnectionLifeCycleStep()

/** The gate answered the ticket, so its response timeout is cancelled. */
object ResponseTimeoutHandler : ConnectionLifeCycleStep()

/** The reader evaluates the ticket; its evaluation timeout is scheduled. */
object ReaderEvaluationStartHandler : ConnectionLifeCycleStep()

object DisconnectPendingState : ConnectionLifeCycleStep()

data class DisconnectedState(val reason: String?) : ConnectionLifeCycleStep()

/** closeAfterTimeout's name for DisconnectedState: the connection was closed after a timeout or a failure; reason tells which. */
typealias ConnectionStatusTimeout = DisconnectedState
