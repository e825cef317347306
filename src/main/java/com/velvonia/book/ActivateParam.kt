package com.velvonia.book

/**
 * The body of an activation: the code, the client it comes from and the user activating it.
 */
data class ActivateParam(
    var code: String = "",
    var clientInfo: ClientInfo = ClientInfo(),
    var userId: String = ""
)
