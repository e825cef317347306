/*
 * Exposes book activation, recovery, download checks, updates, deletion, syncing and course-list
 * loading through four LiveData streams of Resource. Each public method starts a coroutine that
 * either runs a repository Flow directly, or hands off to a helper or action class. A direct Flow
 * maps onStart, catch and each emitted value to loading, error and success. Work in viewModelScope
 * is cancelled when the ViewModel is cleared, while GlobalScope work keeps running.
 */
package com.velvonia.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.base.data.Resource
import com.android.base.mvvm.BaseViewModel
import com.velvonia.book.data.BookRepository
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.db.table.Course

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.velvonia.book.syncCourse as syncCourseAction
import com.velvonia.book.updateBook as updateBookAction

class BookViewModel @Inject constructor(
    internal val bookRepository: BookRepository
) : BaseViewModel() {

    /**
     * Internal rather than private, so other code in the module, such as action classes given this
     * ViewModel, can post into them. _book receives the activation and course-list results.
     */
    internal val _book: MutableLiveData<Resource<Any>> = MutableLiveData()

    internal val _recover: MutableLiveData<Resource<Any>> = MutableLiveData()

    internal val _update: MutableLiveData<Resource<Any>> = MutableLiveData()

    internal val _checkDownload: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * Each getter returns the backing field upcast to LiveData, so observers can read and observe
     * but not post.
     */
    val book: LiveData<Resource<Any>> get() = _book

    val recover: LiveData<Resource<Any>> get() = _recover

    val update: LiveData<Resource<Any>> get() = _update

    val checkDownload: LiveData<Resource<Any>> get() = _checkDownload

    fun activeCourse(code: String) {
        val param = ActivateParam()
        param.code = code
        param.clientInfo = ClientInfo(1)
        // A missing userId is sent as an empty string instead of failing.
        param.userId = AppContext.appDataSource().user().userId ?: ""
        viewModelScope.launch {
            bookRepository
                .activate(param)
                .onStart { _book.postValue(Resource.loading()) }
                .catch { e -> _book.postValue(Resource.error(e)) }
                .flowOn(Dispatchers.Main)
                .collectLatest { value -> _book.postValue(Resource.success(value)) }
        }
    }

    fun recovery(course: Course) {
        val param = ActivateParam()
        param.code = course.code
        param.clientInfo = ClientInfo(1)
        param.userId = AppContext.appDataSource().user().userId ?: ""
        // A logged-in user gets the first tip, anyone else the second. The tip is only passed on
        // to the three-parameter recovery overload.
        val tip = if (AppContext.appDataSource().userLogined()) "恢复中..." else "激活中..."
        viewModelScope.launch {
            recovery(param, course, tip)
        }
    }

    fun checkDownload(course: Course) {
        viewModelScope.launch {
            CheckDownloadAction(this@BookViewModel, course).run()
        }
    }

    fun updateBook(course: Course) {
        viewModelScope.launch {
            updateBookAction(course)
        }
    }

    fun deleteCourses(courses: List<Course>, shellList: List<Course>) {
        // Runs outside the ViewModel scope; results are not published to any LiveData
        GlobalScope.launch {
            // With empty handlers the delete runs only for its side effects, and any upstream
            // error is dropped.
            bookRepository
                .deleteCourses(courses, shellList)
                .onStart { }
                .catch { }
                .flowOn(Dispatchers.Main)
                .collectLatest { }
        }
    }

    /**
     * Every branch reports to the same book LiveData as activeCourse and syncCourse, so observers
     * cannot tell which call a Resource came from. Logged in, the shelf (page 1) comes from the
     * server's book list, other pages from the activation history; logged out, from the local
     * courses, updated with the server's release info.
     */
    fun courseList(
        sourcePage: Int,
        isSync: Boolean = false,
        swipeRefresh: Boolean = false
    ) {
        viewModelScope.launch {
            if (AppContext.appDataSource().userLogined()) {
                when (sourcePage) {
                    // Only page 1 for a logged-in user goes to CourseListAction. Any other page,
                    // including 0 or a negative number, takes the history path, which ignores
                    // isSync.
                    1 -> CourseListAction(this@BookViewModel, isSync, swipeRefresh).run()
                    else -> courseList(swipeRefresh)
                }
            } else {
                // An (Int, Boolean) call resolves to the private overload, because Kotlin prefers
                // a candidate that needs no default arguments. Without that overload, this call
                // would recurse into the public method.
                courseList(sourcePage, swipeRefresh)
            }
        }
    }

    fun loadLocalCourse(sourcePage: Int, swipeRefresh: Boolean = false) {
        viewModelScope.launch {
            // 本地模式
            loadLocalCourseFlow(sourcePage, swipeRefresh)
        }
    }

    fun syncCourse(param: SyncCourseParam) {
        viewModelScope.launch {
            syncCourseAction(param)
        }
    }

    fun globalSyncCourse(params: MutableList<SyncCourseParam>) {
        // Runs outside the ViewModel scope; results are not published to any LiveData
        GlobalScope.launch {
            bookRepository
                .syncCourse(
                    params
                )
                .onStart { }
                .catch { }
                .flowOn(Dispatchers.Main)
                .collectLatest { }
        }
    }

    /**
     * Empty onStart and catch mean the history path posts no loading state, and its errors leave
     * _book unchanged.
     */
    private suspend fun courseList(swipeRefresh: Boolean) {
        bookRepository.activateHistory(swipeRefresh)
            .onStart { }
            .catch { }
            .flowOn(Dispatchers.Main)
            .collectLatest {
                _book.postValue(Resource.success(it))
            }
    }

    /**
     * Unlike the history path, this one posts loading before the first emission and turns an
     * upstream error into Resource.error.
     */
    private suspend fun courseList(sourcePage : Int,swipeRefresh: Boolean) {
        bookRepository.loadLocalCourseAndUpdateCourse(sourcePage,swipeRefresh)
            .onStart {
                _book.postValue(Resource.loading())
            }
            .catch {
                _book.postValue(Resource.error(it))
            }
            .flowOn(Dispatchers.Main)
            .collectLatest {
                _book.postValue(Resource.success(it))
            }

    }
}
