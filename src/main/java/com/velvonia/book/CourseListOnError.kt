package com.velvonia.book

import com.android.base.data.Resource
import com.velvonia.sdk.base.db.table.Course
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the failure of the course list as an error [Resource].
 */
internal fun courseListOnError(model: BookViewModel): suspend FlowCollector<List<Course>>.(Throwable) -> Unit =
    {
        model._book.postValue(Resource.error(it))
    }
