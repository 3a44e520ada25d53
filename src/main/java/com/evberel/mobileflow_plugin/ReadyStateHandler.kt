package com.evberel.mobileflow_plugin

object ReadyStateHandler : ConnectionStatus2(0)
