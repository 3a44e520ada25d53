package com.evberel.mobileflow_plugin

object VersionSpec101_5 : StatusCode(101, 5, 0)
