package com.evberel.mobileflow_plugin

/**
 * One step in the life of a gate connection, carried by LifeCycleEvent to DeviceEventHandler.
 */
open class ConnectionStatus2(val value: Int = 0)

object MtuNegotiatedHandler : ConnectionStatus2()

object ServicesDiscoveredHandler : ConnectionStatus2()

/** The encrypted ticket was written to the gate. */
object WriteSuccessStatus : ConnectionStatus2()

/** The gate answered the ticket, so its response timeout is cancelled. */
object ResponseTimeoutHandler : ConnectionStatus2()

/** The reader evaluates the ticket; its evaluation timeout is scheduled. */
object ReaderEvaluationStartHandler : ConnectionStatus2()

object DisconnectPendingState : ConnectionStatus2()

data class DisconnectedState(val reason: String?) : ConnectionStatus2()

/** closeAfterTimeout's name for DisconnectedState: the connection was closed after a timeout or a failure; reason tells which. */
typealias ConnectionStatusTimeout = DisconnectedState
