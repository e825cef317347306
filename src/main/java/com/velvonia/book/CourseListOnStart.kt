package com.velvonia.book

import com.android.base.data.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts a loading [Resource] for the course list.
 */
internal fun courseListOnStart(model: BookViewModel): suspend FlowCollector<*>.() -> Unit =
    {
        model._book.postValue(Resource.loading())
    }
