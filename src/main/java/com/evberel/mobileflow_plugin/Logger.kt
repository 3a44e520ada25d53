package com.evberel.mobileflow_plugin

class Logger(tag: String) {
    companion object {
        /**
         * The constructor adds no prefix; create prepends "MF " like LoggerFactory.forTag.
         */
        fun create(tag: String): Logger = Logger("MF $tag")
    }
}
