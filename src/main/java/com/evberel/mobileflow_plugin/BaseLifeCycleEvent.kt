package com.evberel.mobileflow_plugin

/**
 * What BleGattManager reports to its DeviceEventHandler: a LifeCycleEvent, a GattResponse, or
 * IdleLifeCycleEvent.
 */
abstract class BaseLifeCycleEvent

object IdleLifeCycleEvent : BaseLifeCycleEvent()
