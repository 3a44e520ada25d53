package com.evberel.mobileflow_plugin

object ZeroStateHandler : ConnectionStatus2(0)
