/*
 * Holds a client type number in a mutable value object.
 */
package com.velvonia.book

data class ClientInfo(var clientType: Int = 0)
