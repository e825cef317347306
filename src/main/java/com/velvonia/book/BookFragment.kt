/*
 * Shows a list of courses either as the bookshelf or as a history view, chosen by the integer
 * stored under "param". Courses come through BookViewModel, from the network when connected and
 * from local storage otherwise, and land in allCourse. getSelectTabCourses then narrows them to
 * the selected tab before they go to BookAdapter. EventBus Progress and RefreshEvent messages
 * update single rows while downloads run, and a manage mode reuses each course's userDelFlag as a
 * selection mark. onCreate registers for events, observes the view model and starts the statistics
 * timer before any view exists, onViewPrepared builds the views and starts the first load, and
 * onDestroy undoes the registrations.
 */
package com.velvonia.book

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.base.app.BaseKit
import com.android.base.app.fragment.Fragments
import com.android.base.app.ui.RecycleViewHintHolder
import com.android.base.dagger.Injectable
import com.android.base.data.Resource
import com.android.base.kotlin.gone
import com.android.base.kotlin.ifNonNull
import com.android.base.kotlin.setPaddingBottom
import com.android.base.kotlin.visible
import com.android.base.rx.subscribeIgnoreError
import com.android.base.utils.ResourceUtils
import com.android.network.exception.TipsException
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.app.InjectorBaseFragment
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.downloader.DownloadTask
import com.velvonia.sdk.base.downloader.Progress
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.statistic.StatisticTimeTracker
import com.velvonia.yjxy.statistics.mvp.static_timer.StatisticTimer
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.utils.SequentialUITaskExecutor
import com.velvonia.sdk.base.widget.TipsManager
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_book.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import timber.log.Timber

/**
 * Needs bookNavigator injected before any click handler runs, because every navigation to the
 * add-book and reader pages goes through it.
 */
class BookFragment : InjectorBaseFragment(), Injectable {

    /**
     * Built on first access and scoped to this fragment. It uses the injected viewModelFactory
     * when that is non-null and otherwise falls back to the default ViewModelProvider factory.
     */
    internal val bookViewModel: BookViewModel by lazy {
        viewModelFactory?.let {
            ViewModelProvider(this, it)
                .get(BookViewModel::class.java)
        } ?: ViewModelProvider(this)
            .get(BookViewModel::class.java)
    }

    companion object {
        /**
         * Values stored under the "param" argument. Most checks test only for BOOK_SHELL_PAGE, so
         * any other value takes the history-style branches.
         */
        const val BOOK_SHELL_PAGE = 1
        const val BOOK_HISTORY_PAGE = 2

        /**
         * The source value is read back in onViewPrepared; a fragment built without these
         * arguments defaults to the shelf.
         */
        fun getInstance(source: Int): BookFragment {
            val fragment = BookFragment()
            val args = Bundle()
            args.putInt("param", source)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the full result of the last successful load, across all tabs. It is cleared and
     * refilled on every success, and the adapter only ever shows a filtered view of it.
     */
    private var allCourse: ArrayList<Course> = ArrayList()

    /**
     * True while the shelf is in manage (delete) mode; it is mirrored into
     * bookAdapter.isShowDelBtn so rows can show their delete controls.
     */
    internal var showDeleteBtn: Boolean = false
    /**
     * Kept equal to allSelectBtn.isChecked; every place that changes one also writes the other.
     */
    internal var allSelectChecked: Boolean = false
    /**
     * Stays null until the first tab selection; getSelectTabCourses treats null the same as tab 0.
     */
    private var selectTab: TabLayout.Tab? = null

    /**
     * Holds the statistics timer subscription so onDestroy can stop it.
     */
    private var subscribe: Disposable? = null
    lateinit var bookAdapter: BookAdapter

    /**
     * Keeps the shelf default until onViewPrepared reads the argument; onCreate's observers run
     * before that read.
     */
    private var sourcePage = BOOK_SHELL_PAGE

    /**
     * Passed to courseList on network loads. A pull-to-refresh sets it to false, so only loads
     * before the first swipe can carry the intent's value.
     */
    private var isSync = false
    /**
     * Set when the reader is opened and cleared only in onStop, so repeated taps before the
     * fragment stops open the reader just once.
     */
    private var isOpenPdf = false

    @Inject
    lateinit var bookNavigator: BookNavigator

    /**
     * The observers are registered here rather than per view, so they are attached once for each
     * fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.getInstance().register(this)
        subscribeViewModel()
        startTimer()
    }

    override fun provideLayout(): Any {
        return R.layout.fragment_book
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Falls back to the shelf when the arguments are missing.
        sourcePage = arguments?.getInt("param", BOOK_SHELL_PAGE) ?: BOOK_SHELL_PAGE
        // Becomes false when there is no activity, no intent or no extra.
        isSync = activity?.intent?.getBooleanExtra("is_need_sync_data", false) ?: false
        Timber.d("isSync $isSync")
        swipeLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity!!,
                R.color.red_main
            )
        )
        swipeLayout.isEnabled = true
        bookRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Turning change animations off keeps the frequent notifyItemChanged calls from download
        // progress from cross-fading the row on every tick.
        bookRecyclerView.setHasFixedSize(true)
        bookRecyclerView.itemAnimator = DefaultItemAnimator()
        (bookRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // noDataView from this holder is the empty view for every empty list, and tapping it opens
        // the add-book page. The error view is given an empty click listener.
        mHintHolder = RecycleViewHintHolder.Builder()
            .context(context)
            .recycleView(bookRecyclerView)
            .emptyViewRes(R.layout.layout_empty_view)
            .noDataListener(View.OnClickListener {
                bookNavigator.openAddBookFragment(activity as InjectorAppBaseActivity)
            })
            .errorViewRes(R.layout.layout_error_view)
            .errorViewListener(View.OnClickListener { })
            .build()
        // The adapter starts without data and gets its rows from the book observer or the tab
        // listener; sourcePage is copied in so it can render rows per page type.
        bookAdapter = BookAdapter(null)
        bookAdapter.sourcePage = sourcePage
        bookRecyclerView.adapter = bookAdapter

        // The shelf gets the personal icon and the manage menu, plus 70dp of bottom padding so the
        // list can scroll clear of rlAdd. History gets a back icon and its own menu with no
        // padding.
        if (sourcePage == BOOK_SHELL_PAGE) {
            yjTitle.setNavigationIcon(R.drawable.icon_personal)
            yjTitle.setMenuResId(R.menu.menu_book)
            swipeLayout.setPaddingBottom(SizeUtils.dp2px(70F))
            rlAdd.visible()
        } else {
            yjTitle.setNavigationIcon(R.drawable.icon_back_common)
            yjTitle.setMenuResId(R.menu.menu_history)
            swipeLayout.setPaddingBottom(0)
            rlAdd.gone()
        }

        // Tabs are set up before listenView attaches the tab listener.
        yjTitle.setTablayout()
        allSelectBtn.setOpenToggle(true)
        listenView()
        // The first load passes false, so the view model is told it was not started by a swipe.
        refreshData(false)
    }

    var disposable: Disposable? = null

    internal var isLoading = false

    /**
     * isLoading makes both EventBus handlers drop events until the book observer receives its next
     * emission. Each network-state emission starts another load: courseList when connected,
     * loadLocalCourse otherwise. The results arrive through bookViewModel.book.
     */
    private fun refreshData(swipeRefresh: Boolean) {
        isLoading = true
        disposable = BaseKit.get()
            .networkState()
            .subscribeIgnoreError {
                if (it.isConnected) {
                    bookViewModel.courseList(sourcePage, isSync, swipeRefresh)
                } else {
                    bookViewModel.loadLocalCourse(sourcePage, swipeRefresh)
                }
            }
    }

    private fun listenView() {
        // On the shelf the navigation icon opens the settings route; elsewhere it closes this
        // fragment.
        yjTitle.setOnNavigationOnClickListener {
            if (sourcePage == BOOK_SHELL_PAGE) {
                appRouter.build("/module_main/Setting")
                    .navigation()
            } else {
                Fragments.exitFragment(this)
            }
        }

        yjTitle.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // In manage mode, switching tabs first clears every row's selection flag and the
            // select-all box, so a selection never carries over to another tab. The add button
            // shows only on the shelf, outside manage mode, when the new tab has courses.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (showDeleteBtn) {
                    bookAdapter.data.forEach {
                        it.userDelFlag = 0
                    }
                    allSelectChecked = false
                    allSelectBtn.isChecked = allSelectChecked
                    bookAdapter.notifyDataSetChanged()
                }
                selectTab = tab
                val courses = getSelectTabCourses()
                if (courses.isNullOrEmpty()) {
                    bookAdapter.setList(null)
                    bookAdapter.setEmptyView(mHintHolder.noDataView)
                } else {
                    bookAdapter.setList(courses)
                }
                if (sourcePage == BOOK_HISTORY_PAGE) {
                    imgAddBook.gone()
                } else if (courses.isNullOrEmpty().not() && !showDeleteBtn) {
                    imgAddBook.visible()
                } else {
                    imgAddBook.gone()
                }
            }
        })

        yjTitle.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            // On the shelf this toggles manage mode and always returns the delete text to gray,
            // because any selection is empty or cleared at that point. Leaving manage mode also
            // clears every row's userDelFlag. On other pages the menu opens the add-book page.
            // Returning true consumes the click.
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                if (sourcePage == BOOK_SHELL_PAGE) {
                    showDeleteBtn = showDeleteBtn.not()
                    bookAdapter.isShowDelBtn = showDeleteBtn
                    allSelectChecked = false
                    allSelectBtn.isChecked = allSelectChecked
                    tvDelete.setTextColor(ContextCompat.getColor(activity!!, R.color.gray_level4))
                    if (showDeleteBtn) {
                        item?.setTitle(ResourceUtils.getString(R.string.cancel_))
                        imgAddBook.gone()
                        rlBookItemManage.visible()
                    } else {
                        item?.title = ResourceUtils.getString(R.string.manage)
                        if (bookAdapter.data.isEmpty().not()) {
                            imgAddBook.visible()
                        }
                        rlBookItemManage.gone()
                        bookAdapter.data.forEach {
                            it.userDelFlag = 0
                        }
                        bookAdapter.notifyDataSetChanged()
                    }
                    Timber.d("$item")
                    bookAdapter.notifyDataSetChanged()
                } else {
                    bookNavigator.openAddBookFragment(activity as InjectorAppBaseActivity)
                }
                return true
            }
        })

        bookAdapter.setOnItemClickListener(object : OnItemClickListener {
            // The book file path is built from courseId and the file name of textbookUrl. A tap
            // does nothing when that file does not exist yet, or on history rows whose userDelFlag
            // is 1. An unreleased course (releaseState 0) only shows a tip.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val course = bookAdapter.getItem(position)
                val bookName = FileUtils.getFileName(course.textbookUrl)
                val path =
                    DirectoryManager.createBookPath(course.courseId, bookName)
                if (FileUtils.isFileExists(path).not()) {
                    return
                }
                if (sourcePage == BOOK_HISTORY_PAGE && course.userDelFlag == 1) {
                    return
                }
                if (course.releaseState == 0) {
                    TipsManager.showMessage("书籍正在准备中，请稍后重试")
                    return
                }
                if (isOpenPdf) return
                // Set before navigating, so a second tap that arrives before the fragment stops
                // returns at the check above.
                isOpenPdf = true
                bookNavigator.openPdfReadFragment(
                    activity as InjectorAppBaseActivity,
                    CommonParam(
                        course.courseId!!,
                        path,
                        course.courseName,
                        course.subject,
                        course.code,
                        course.lastClosePageIndex
                    )
                )
            }
        })

        // Taps on the progress and delete buttons inside a row go to BookItemChildClickListener,
        // which receives this fragment.
        bookAdapter.addChildClickViewIds(R.id.progressBtn, R.id.delBtn)
        bookAdapter.setOnItemChildClickListener(BookItemChildClickListener(this))

        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // Leaves manage mode first, so a reload never starts with rows still marked as
            // selected, and drops the sync flag for this load and later ones.
            override fun onRefresh() {
                resetManage()
                isSync = false
                refreshData(true)
            }
        })

        imgAddBook.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                bookNavigator.openAddBookFragment(activity as InjectorAppBaseActivity)
            }
        })

        allSelectBtn.setOnClickListener(object : View.OnClickListener {
            // Sets the same flag on every row currently in the adapter, which means only the
            // selected tab's courses. The delete text turns red when at least one row is marked;
            // here that happens exactly when the box is checked and the list is not empty.
            override fun onClick(v: View?) {
                allSelectChecked = allSelectChecked.not()
                allSelectBtn.isChecked = allSelectChecked
                bookAdapter.data.forEach {
                    it.userDelFlag = if (allSelectBtn.isChecked) 1 else 0
                }
                bookAdapter.notifyDataSetChanged()
                val course = bookAdapter.data.filter {
                    it.userDelFlag == 1
                }
                if (course.isEmpty()) {
                    tvDelete.setTextColor(ContextCompat.getColor(activity!!, R.color.gray_level4))
                } else {
                    tvDelete.setTextColor(ContextCompat.getColor(activity!!, R.color.red_main))
                }
            }
        })

        // Deleting the marked rows is handled by DeleteSelectedClickListener, which receives this
        // fragment.
        tvDelete.setOnClickListener(DeleteSelectedClickListener(this))
    }

    /**
     * Work is handed to the IO scheduler without keeping a Disposable, so it is not cancelled when
     * the fragment is destroyed.
     */
    private fun runOnIO(runnable: Runnable) {
        AppContext.schedulerProvider()
            .io()
            .scheduleDirect(runnable)
    }

    /**
     * Assigned in onViewPrepared; the tab listener and the book observer read noDataView from it.
     */
    lateinit var mHintHolder: RecycleViewHintHolder

    /**
     * Acts only when a local course with the same code exists and the returned course has
     * userDelFlag 1. It then removes the local instance from the adapter, posts an INVALIDATE
     * event that reloads the local list, and deletes the course by code on the IO thread. Inside
     * ifNonNull, this and code refer to the locally found course.
     */
    private val onUpdatedCourse = object : Function1<Course, Unit> {
        override fun invoke(course: Course) {
            BookUtils.findCourseByCode(course.code)
                .ifNonNull {
                    if (course.userDelFlag == 1) {
                        allSelectChecked = false
                        allSelectBtn.isChecked = allSelectChecked

                        bookAdapter.remove(this)
                        EventBusManager.getInstance()
                            .post(RefreshEvent(DownloadStatus.INVALIDATE.code, ""))
                        runOnIO(Runnable {
                            AppContext.bookDao().removeCourse(code!!)
                        })
                    }
                }
        }
    }

    /**
     * Four LiveData streams are observed with this fragment as lifecycle owner; each one maps
     * loading, error and success onto the spinner, the dialogs and the list.
     */
    private fun subscribeViewModel() {
        bookViewModel.book.observe(this, object : Observer<Resource<Any>> {
            override fun onChanged(result: Resource<Any>) {
                result.ifLoading {
                    swipeLayout.isRefreshing = true
                }
                // Only an HttpException falls back to loading local courses, with the swipe flag
                // set to true. Every other error just stops the spinner.
                result.ifError {
                    if (this is HttpException) {
                        bookViewModel.loadLocalCourse(sourcePage, true)
                    }
                    printStackTrace()
                    swipeLayout.isRefreshing = false
                }
                result.ifSuccess {
                    swipeLayout.isRefreshing = false
                    // Unchecked cast: the success payload of this stream is expected to be a list
                    // of Course.
                    val courses = it as List<Course>
                    allCourse.clear()
                    if (courses.isNullOrEmpty()) {
                        bookAdapter.setEmptyView(mHintHolder.noDataView)
                        bookAdapter.setList(null)
                        imgAddBook.gone()
                    } else {
                        allCourse.addAll(courses)
                        // Example: five courses loaded on the shelf, tab 0 selected, and two of
                        // them with userDelFlag 1. Then three rows are shown and the add button
                        // appears.
                        val tabs = getSelectTabCourses()
                        if (tabs.isNullOrEmpty()) {
                            bookAdapter.setList(null)
                            bookAdapter.setEmptyView(mHintHolder.noDataView)
                        } else {
                            bookAdapter.setList(tabs)
                        }
                        if (sourcePage == BOOK_HISTORY_PAGE) {
                            imgAddBook.gone()
                        } else if (tabs.isNullOrEmpty()) {
                            imgAddBook.gone()
                        } else {
                            imgAddBook.visible()
                        }
                    }
                }
                // Runs after every emission, including loading, so the EventBus handlers are
                // re-enabled as soon as this stream reports any state.
                isLoading = false
            }
        })


        // On success a single SyncCourseParam is built from the recovered course's code, id, last
        // close time and delete flag, and passed to globalSyncCourse. Both success and a
        // TipsException post INVALIDATE, so the list reloads from local data.
        bookViewModel.recover.observe(this, object : Observer<Resource<Any>> {
            override fun onChanged(result: Resource<Any>) {
                result.ifLoading {
                    showLoadingDialog(it.toString(), false)
                }

                result.ifError {
                    when (this) {
                        is TipsException -> {
                            TipsManager.showMessage(this.message)
                            EventBusManager.getInstance()
                                .post(RefreshEvent(DownloadStatus.INVALIDATE.code, ""))
                        }
                        else -> {

                        }
                    }
                    // Other error types get no message; the dialog is still dismissed.
                    dismissLoadingDialog()
                }

                result.ifSuccess {
                    dismissLoadingDialog()
                    EventBusManager.getInstance()
                        .post(RefreshEvent(DownloadStatus.INVALIDATE.code, ""))

                    val param = SyncCourseParam()
                    val course = it as Course
                    param.code = course.code
                    param.courseId = course.courseId
                    param.lastCloseTime = course.lastCloseTime
                    param.userDelFlag = course.userDelFlag
                    bookViewModel.globalSyncCourse(arrayListOf(param))
                }
            }
        })

        // Follows the same error handling as the recover stream; a successful course goes to
        // onUpdatedCourse.
        bookViewModel.update.observe(this, object : Observer<Resource<Any>> {
            override fun onChanged(result: Resource<Any>) {
                result.ifLoading {
                    showLoadingDialog(it.toString(), false)
                }
                result.ifError {
                    when (this) {
                        is TipsException -> {
                            TipsManager.showMessage(this.message)
                            EventBusManager.getInstance()
                                .post(RefreshEvent(DownloadStatus.INVALIDATE.code, ""))
                        }
                        else -> {

                        }
                    }
                    dismissLoadingDialog()
                }
                result.ifSuccess {
                    dismissLoadingDialog()
                    (it as Course).ifNonNull { onUpdatedCourse(it) }
                }
            }
        })

        // On success the download is queued in SequentialUITaskExecutor under the course's code
        // and packageResUrl. If another task is already running, the row is first marked RUNNABLE
        // and redrawn.
        bookViewModel.checkDownload.observe(this, object : Observer<Resource<Any>> {
            override fun onChanged(result: Resource<Any>) {
                result.ifLoading {
                    showLoadingDialog(it.toString(), false)
                }

                result.ifError {
                    when (this) {
                        is TipsException -> {
                            TipsManager.showMessage(this.message)
                            EventBusManager.getInstance()
                                .post(RefreshEvent(DownloadStatus.INVALIDATE.code, ""))
                        }
                        else -> {

                        }
                    }
                    dismissLoadingDialog()
                }

                result.ifSuccess {
                    dismissLoadingDialog()
                    val course = it as Course
                    if (SequentialUITaskExecutor.hasRunningTask()) {
                        course.downloadStatus = DownloadStatus.RUNNABLE.code
                        // indexOf depends on Course equality, so the payload must match an adapter
                        // row for the right item to be redrawn.
                        val courseIndex = bookAdapter.data.indexOf(course)
                        bookAdapter.notifyItemChanged(courseIndex)
                    }
                    SequentialUITaskExecutor
                        .execute(
                            DownloadTask(
                                course.code,
                                course.packageResUrl
                            )
                        )
                }
            }
        })
    }

    // 获取Tab 选择的课本
    private fun getSelectTabCourses(): List<Course>? {
        // Tab 0 means all subjects; any other position is compared directly with course.subject.
        // The shelf also drops courses whose userDelFlag is 1, and history keeps them. Example: on
        // the shelf with tab position 2, only courses with subject 2 and flag 0 are returned.
        // Every branch returns a non-null list.
        selectTab?.let {
            if (it.position == 0) {
                return if (sourcePage == BOOK_SHELL_PAGE) {
                    return allCourse.filter { course ->
                        course.userDelFlag == 0
                    }
                } else {
                    allCourse
                }
            }
            if (sourcePage == BOOK_SHELL_PAGE) {
                return allCourse.filter { course ->
                    course.subject == it.position && course.userDelFlag == 0
                }
            }
            return allCourse.filter { course ->
                course.subject == it.position
            }
        }

        return if (sourcePage == BOOK_SHELL_PAGE) {
            return allCourse.filter { course ->
                course.userDelFlag == 0
            }
        } else {
            allCourse
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeEvent(progress: Progress) {
        // 如果是刷新课程
        if (isLoading) return
        // Progress events are matched to rows by tag equal to the course code. Only courses
        // currently in the adapter, meaning the selected tab, are updated.
        val course = bookAdapter.data.find {
            progress.tag == it.code
        }
        course.ifNonNull {
            val index = bookAdapter.data.indexOf(this)
            downloadSize = progress.downloadSize
            packageSize = progress.totalSize
            // Example: 512 of 1024 bytes marks the row RUNNING; 1024 of 1024 marks it DONE.
            if (progress.downloadSize == progress.totalSize) {
                downloadStatus = DownloadStatus.DONE.code
            } else {
                downloadStatus = DownloadStatus.RUNNING.code
            }

            if (index == -1) {
                bookAdapter.notifyDataSetChanged()
            } else {
                bookAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Like progress, refresh events are dropped while a load is in flight. INVALIDATE reloads
     * local data, RUNNABLE marks a course as queued, and ERROR returns a row's status to
     * INVALIDATE. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRefreshEvent(refreshEvent: RefreshEvent) {
        if (isLoading) return
        if (refreshEvent.code == DownloadStatus.INVALIDATE.code) {
            bookViewModel.loadLocalCourse(sourcePage, refreshEvent.swipeRefresh)
        } else if (refreshEvent.code == DownloadStatus.RUNNABLE.code) {
            // The course is looked up in local storage rather than in the adapter, so indexOf
            // relies on Course equality to find the matching row.
            BookUtils.findCourseByCode(refreshEvent.activateCode).ifNonNull {
                downloadStatus = DownloadStatus.RUNNABLE.code
                val index = bookAdapter.data.indexOf(this)
                if (index != -1) {
                    bookAdapter.notifyItemChanged(index)
                } else {
                    // Appends a course found locally but not yet listed as a new last row.
                    bookAdapter.addData(this)
                }
            }
        } else if (refreshEvent.code == DownloadStatus.ERROR.code) {
            // Unlike the RUNNABLE case, only rows already in the adapter are touched.
            bookAdapter.data.find {
                refreshEvent.activateCode == it.code
            }.ifNonNull {
                val index = bookAdapter.data.indexOf(this)
                downloadStatus = DownloadStatus.INVALIDATE.code
                if (index == -1) {
                    bookAdapter.notifyDataSetChanged()
                } else {
                    bookAdapter.notifyItemChanged(index)
                }
            }

        }
    }

    /**
     * Every stop leaves manage mode and lets the next tap open the reader again.
     */
    override fun onStop() {
        resetManage()
        isOpenPdf = false
        super.onStop()
    }

    /**
     * Does nothing outside manage mode. It assumes the manage item is menu item 0 and writes the
     * title as a literal string instead of the R.string.manage resource.
     */
    private fun resetManage() {
        if (showDeleteBtn) {
            val manageItem = yjTitle.menu.getItem(0)
            showDeleteBtn = showDeleteBtn.not()
            bookAdapter.isShowDelBtn = showDeleteBtn
            manageItem.setTitle("管理")
            rlBookItemManage.gone()
            // This runs before the flags are cleared below, so courses still marked as selected
            // are excluded from the count that decides whether the add button shows.
            val selectTabCourse = getSelectTabCourses()
            if (selectTabCourse.isNullOrEmpty()) {
                imgAddBook.gone()
            } else {
                imgAddBook.visible()
            }
            bookAdapter.data.forEach {
                it.userDelFlag = 0
            }
            bookAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Disposing the timer stops further uploads; without it, ticks would keep calling
     * requireActivity after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
        disposable?.dispose()
        subscribe?.dispose()
    }

    /**
     * StatisticTimer.mInterval is 10 minutes. The first upload happens 10 minutes after creation, not at once.
     * requireActivity throws if the fragment is detached when the tick fires.
     */
    private fun startTimer() {
        // The initial delay and the period are both StatisticTimer.mInterval milliseconds. With no
        // scheduler given, interval ticks on RxJava's computation scheduler.
        subscribe = Observable.interval(StatisticTimer.mInterval, StatisticTimer.mInterval, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    StatisticTimeTracker.uploadStatistic(requireActivity())
                }
            })
    }

    /**
     * Inside BookActivity, back exits the whole app rather than just this screen; other hosts get
     * the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        if (activity is BookActivity) {
            AppUtils.exitApp()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Only logs the pixel size of 18sp.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("size ${SizeUtils.sp2px(18f)}")
    }
}
