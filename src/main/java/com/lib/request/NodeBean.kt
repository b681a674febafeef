package com.lib.request

/** One entry of a server config list: its name, its preview address and its own resources. */
class NodeBean<T : Any> {
    var name: String = ""
    var preview: String = ""
    lateinit var resources: T
}
