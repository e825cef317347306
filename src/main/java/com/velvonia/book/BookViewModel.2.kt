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

class BookViewModel @Inject constructor(
    private val bookRepository: BookRepository
) : BaseViewModel() {

    private val _book: MutableLiveData<Resource<Any>> = MutableLiveData()

    private val _recover: MutableLiveData<Resource<Any>> = MutableLiveData()

    private val _update: MutableLiveData<Resource<Any>> = MutableLiveData()

    private val _checkDownload: MutableLiveData<Resource<Any>> = MutableLiveData()

    val book: LiveData<Resource<Any>> get() = _book

    val recover: LiveData<Resource<Any>> get() = _recover

    val update: LiveData<Resource<Any>> get() = _update

    val checkDownload: LiveData<Resource<Any>> get() = _checkDownload

    /**
     * The user id falls back to an empty string when absent; ClientInfo(1) is sent unchanged on
     * every activation.
     */
    fun activeCourse(code: String) {
        val param = ActivateParam()
        param.code = code
        param.clientInfo = ClientInfo(1)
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
        val tip = if (AppContext.appDataSource().userLogined()) "恢复中..." else "激活中..."
        viewModelScope.launch {
            bookRepository
                .activate(param)
                .onStart {
                    // The loading tip is chosen before launch from the login state at call time,
                    // so a login change during the request does not alter it.
                    _recover.postValue(
                        Resource.loading(tip)
                    )
                }
                .catch { e -> _recover.postValue(Resource.error(e)) }
                .flowOn(Dispatchers.Main)
                .collectLatest { value ->
                    _recover.postValue(
                        Resource.success(value)
                    )
                }
        }
    }

    fun checkDownload(course: Course) {
        viewModelScope.launch {
            bookRepository
                .checkDownload(course)
                .onStart { _checkDownload.postValue(Resource.loading("下载中...")) }
                .catch { e -> _checkDownload.postValue(Resource.error(e)) }
                .flowOn(Dispatchers.Main)
                .collectLatest { value ->
                    _checkDownload.postValue(
                        Resource.success(value)
                    )
                }
        }
    }

    fun updateBook(course: Course) {
        viewModelScope.launch {
            // No onStart or catch here, so observers of update get no loading state, and an
            // exception from the flow propagates into viewModelScope instead of becoming
            // Resource.error.
            bookRepository
                .update(course)
                .flowOn(Dispatchers.Main)
                .collectLatest { value ->
                    _update.postValue(Resource.success(value))
                }
        }
    }

    fun deleteCourses(courses: List<Course>, shellList: List<Course>) {
        // Runs outside the ViewModel scope; results are not published to any LiveData
        GlobalScope.launch {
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
     * cannot tell which call a Resource came from.
     */
    fun courseList(
        sourePage: Int,
        isSync: Boolean = false,
        swipeRefresh: Boolean = false
    ) {
        if (AppContext.appDataSource().userLogined()) {
            when (sourePage) {
                // Source page 1 sends the user's id (empty string when it is null) and honours
                // isSync; every other page sends a default CourseListReq and ignores isSync.
                1 -> {
                    viewModelScope.launch {
                        bookRepository
                            .courseList(
                                CourseListReq(
                                    userId = AppContext.appDataSource().user().userId ?: ""
                                ), isSync
                            )
                            .onStart {
                                // swipeRefresh picks loadingBookTip; otherwise silentBookTip is
                                // posted, so a background refresh still emits a loading state,
                                // only with a different tip.
                                _book.postValue(
                                    Resource.loading(
                                        if (swipeRefresh) loadingBookTip else silentBookTip
                                    )
                                )
                            }
                            .catch { e ->
                                run {
                                    _book.postValue(Resource.error(e))
                                }
                            }
                            .flowOn(Dispatchers.Main)
                            .collectLatest { value -> _book.postValue(Resource.success(value)) }
                    }
                }
                else -> {
                    viewModelScope.launch {
                        bookRepository
                            .courseList(CourseListReq())
                            .onStart {
                                _book.postValue(
                                    Resource.loading(
                                        if (swipeRefresh) loadingBookTip else silentBookTip
                                    )
                                )
                            }
                            .catch { e ->
                                run {
                                    _book.postValue(Resource.error(e))
                                }
                            }
                            .flowOn(Dispatchers.Main)
                            .collectLatest { value -> _book.postValue(Resource.success(value)) }
                    }
                }
            }
        } else {
            // Logged-out users never reach the network: the list always comes from local storage,
            // with the filter chosen by whether sourePage is MINE_SOURCE_PAGE.
            viewModelScope.launch {
                // 本地模式
                bookRepository
                    .loadLocalCourses(
                        null,
                        if (sourePage == MINE_SOURCE_PAGE) LOCAL_COURSE_CND
                        else RECOMMEND_SOURCE_PAGE
                    )
                    .onStart {
                        _book.postValue(
                            Resource.loading(
                                if (swipeRefresh) loadingBookTip else silentBookTip
                            )
                        )
                    }
                    .catch { e ->
                        run {
                            _book.postValue(Resource.error(e))
                        }
                    }
                    .flowOn(Dispatchers.Main)
                    .collectLatest { value ->
                        _book.postValue(Resource.success(value))
                    }
            }
        }
    }

    /**
     * Reads local courses whatever the login state, unlike courseList, which uses this path only
     * when logged out.
     */
    fun loadLocalCourse(sourePage: Int, swipeRefresh: Boolean = false) {
        viewModelScope.launch {
            // 本地模式
            bookRepository
                .loadLocalCourses(
                    null,
                    if (sourePage == MINE_SOURCE_PAGE) LOCAL_COURSE_CND
                    else RECOMMEND_SOURCE_PAGE
                )
                .onStart {
                    _book.postValue(
                        Resource.loading(
                            if (swipeRefresh) loadingBookTip else silentBookTip
                        )
                    )
                }
                .catch { e ->
                    run {
                        _book.postValue(Resource.error(e))
                    }
                }
                .flowOn(Dispatchers.Main)
                .collectLatest { value ->
                    _book.postValue(Resource.success(value))
                }
        }
    }

    /**
     * With no catch, a failing sync throws inside viewModelScope and book never receives an error;
     * no loading state is posted either.
     */
    fun syncCourse(param: SyncCourseParam) {
        viewModelScope.launch {
            bookRepository
                .syncCourse(
                    param
                )
                .flowOn(Dispatchers.Main)
                .collectLatest { value -> _book.postValue(Resource.success(value)) }
        }
    }

    fun globalSyncCourse(params: List<SyncCourseParam>) {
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

}
