/*
 * Callback that receives the item that was clicked.
 */
package com.velvonia.book

interface ItemClickListener<T> {

    fun clickItem(t: T)
}
