/*
 * Event values for a refresh, with swipe refresh on by default.
 */
package com.velvonia.book

data class RefreshEvent(
    var code:Int=0,
    var activateCode:String="",
    var swipeRefresh:Boolean=true,
)
