package com.liblauncher.freestyle.bean

/** One free-style widget style of the server's style list: its name and preview picture. */
class FreeStyleItemBean {
    var name: String? = null
    var preview_url: String? = null
}
