/*
 * Maps a course list to a cold flow whose body is BookListRefreshFlow, built from the repository,
 * the swipeRefresh flag and that list. bookListRefresh returns it only as a function type, so
 * callers never see the private class.
 */
package com.velvonia.book.data

import com.velvonia.sdk.base.db.table.Course
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private class BookListRefresh(
    private val repository: BookRepository,
    private val swipeRefresh: Boolean
) : suspend (List<Course>) -> Flow<List<Course>> {

    override suspend fun invoke(courseList: List<Course>): Flow<List<Course>> {
        return flow(
            BookListRefreshFlow(
                repository,
                swipeRefresh,
                courseList
            ))
    }
}

internal fun bookListRefresh(repository: BookRepository, swipeRefresh: Boolean): suspend (List<Course>) -> Flow<List<Course>> =
    BookListRefresh(repository, swipeRefresh)
