/*
 * Fetches the course list through the repository's bookApi and hands the response to
 * parseHttpResult. After that, it emits the response data to the collector as its one value.
 */
package com.velvonia.book.data

import com.velvonia.sdk.base.db.table.Course
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求课程列表并发送其数据
 */
internal class BookListFlowBody(private val repository: BookRepository) :
    suspend FlowCollector<List<Course>>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Course>>) {
        val bookList = repository.bookApi.bookList()
        repository.parseHttpResult(bookList)
        collector.emit(bookList.data)
    }
}
