package com.evberel.mobileflow_plugin

object VersionSpec101_15 : StatusCode(101, 15, 0)
