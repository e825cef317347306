/*
 * Holds one mutable book name, with data-class equality and copy().
 */
package com.velvonia.book.bean

data class Book (var bookName: String)
