/*
 * Turns a BookRepository into a suspend function that ignores its Nothing? argument and returns a
 * cold flow run by BookListFlowBody. No request is made until that flow is collected.
 */
package com.velvonia.book.data

import com.velvonia.sdk.base.db.table.Course
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private class BookListFlow(private val repository: BookRepository) :
    suspend (Nothing?) -> Flow<List<Course>> {

    override suspend fun invoke(p1: Nothing?): Flow<List<Course>> {
        return flow(BookListFlowBody(repository))
    }


}

internal fun bookListTransform(repository: BookRepository): suspend (Nothing?) -> Flow<List<Course>> = BookListFlow(repository)
