package com.evberel.mobileflow_plugin

object VersionSpec101_3 : StatusCode(101, 3, 0)
