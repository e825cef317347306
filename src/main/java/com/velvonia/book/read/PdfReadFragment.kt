/*
 * Shows a course's PDF book in a PDF view control driven by a UI extensions manager, with two
 * popups: the digital audio resources tied to the current page, and the document outline.
 * onViewPrepared reads the CommonParam arguments, loads the course's BookRelation from local
 * storage, builds and links the manager and view control, opens the file and then wires the
 * listeners. The listeners share mPDFViewCtrl and bookRelation, matching resources to pages
 * through pageNum against currentPage. Leaving through the title's navigation button or back sends
 * the close time to the view model and writes it, with the current page, to the local course
 * record.
 */
package com.velvonia.book.read

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.app.fragment.Fragments
import com.android.base.dagger.Injectable
import com.android.base.kotlin.gone
import com.android.base.kotlin.ifNonNull
import com.android.base.kotlin.visible
import com.android.network.gson.GsonUtils
import com.android.sdk.media.audio.DeleteTempFileEventBean
import com.android.sdk.media.audio.YjMediaPlayer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvonia.book.BookViewModel
import com.velvonia.book.CommonParam
import com.velvonia.book.ItemClickListener
import com.velvonia.book.R
import com.velvonia.book.RefreshEvent
import com.velvonia.book.ResourceType
import com.velvonia.book.SyncCourseParam
import com.velvonia.book.bean.BookRelation
import com.velvonia.book.bean.BookResource
import com.velvonia.book.bean.DigitalAudio
import com.velvonia.sdk.base.app.InjectorBaseFragment
import com.velvonia.sdk.base.config.DirectoryManager
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.statistic.StatisticTimeTracker
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.widget.Dialogs
import com.velvonia.sdk.base.widget.TipsManager
import com.velvonia.sdk.base.widget.YJTitleLayout
import com.zaltero.sdk.PDFViewCtrl
import com.zaltero.uiextensions.MyIPageEventListener
import com.zaltero.uiextensions.UIExtensionsManager
import com.zaltero.uiextensions.config.Config
import com.zaltero.uiextensions.modules.OutlineModule
import java.io.InputStream
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Expects its arguments to hold a CommonParam under "param", as getInstance stores it;
 * onViewPrepared reads courseId and subject through !!, so a fragment built without that argument
 * throws there.
 */
class PdfReadFragment : InjectorBaseFragment(), Injectable {

    override fun provideLayout(): Any {
        return R.layout.read_fragment_pdf_read
    }

    /**
     * Created on first access, in listenView. ViewModelProvider keeps the model per fragment, so
     * every later access gets the same instance.
     */
    private val bookViewModel by lazy {
        // use the injected factory when one is available
        val factory = viewModelFactory
        if (factory == null) {
            ViewModelProvider(this)[BookViewModel::class.java]
        } else {
            ViewModelProvider(this, factory)[BookViewModel::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached to an activity. The event bus registration below
        // is what lets subscribeAudioEvent receive events, and onDestroy undoes it.
        ScreenUtils.setPortrait(activity ?: throw NullPointerException())
        EventBusManager.getInstance().register(this)
    }

    /**
     * Assigned in onViewPrepared before any listener is set; the listeners and updateLastCloseTime
     * read its currentPage.
     */
    lateinit var mPDFViewCtrl: PDFViewCtrl
    lateinit var uiExtensionsManager: UIExtensionsManager
    /**
     * Stays empty unless the stored relation row has non-blank JSON; its digitalAudioList is
     * filtered by pageNum to find a page's resources.
     */
    private var bookRelation: BookRelation = BookRelation()
    private var mOutlinePopupWindow: PopupWindow? = null

    /**
     * Set to null in onDestroy, which is why each use checks it or uses a safe call.
     */
    private var mAudioPlayer: YjMediaPlayer? = null

    /**
     * These three ids are copied from param and bookRelation in onViewPrepared and are only passed
     * to StatisticTimeTracker.
     */
    private var mCourseId: Long = 0
    private var mSubject: Int = 0
    private var mTextBookId: Long = 0


    /**
     * Both adapters are rebuilt each time their popup opens; they are lateinit because the click
     * listeners passed to them call notifyDataSetChanged on the same field.
     */
    lateinit var catalogAdapter: OutLineAdapter
    private var mResourcePopupWindow: PopupWindow? = null
    lateinit var resAdapter: PdfResourceAdapter
    var param: CommonParam? = null

    companion object {
        /**
         * Puts the param in the arguments bundle under the key that onViewPrepared reads back.
         */
        fun getInstance(param: CommonParam): PdfReadFragment {
            val f = PdfReadFragment()
            val args = Bundle()
            args.putParcelable("param", param)
            f.arguments = args
            return f
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        param = arguments?.getParcelable("param")
        // Each popup window is created once here; its content view is inflated again on every
        // show.
        mOutlinePopupWindow = PopupWindow(activity)
        mResourcePopupWindow = PopupWindow(activity)
        requireView().findViewById<YJTitleLayout>(R.id.yjReadTitle).setTitle(param?.courseName)

        // With no param the lookup uses course id 0. When no row is found, bookRelation keeps its
        // empty default.
        BookUtils.findBookRelation(param?.courseId ?: 0).ifNonNull {
            if (!it.relationJson.isNullOrBlank()) {
                bookRelation = GsonUtils.gson().fromJson(it.relationJson, BookRelation::class.java)
            }
        }
        mAudioPlayer = YjMediaPlayer(activity)

        // Order matters: the manager is built from the raw config around the view control, given
        // its onCreate call, and only then set on the control. openPdf and listenView both use the
        // manager, so they must run after it.
        mPDFViewCtrl = PDFViewCtrl(activity)
        val stream: InputStream = resources.openRawResource(R.raw.uiextensions_config)
        val config = Config(stream)
        uiExtensionsManager = UIExtensionsManager(activity, mPDFViewCtrl, config)

        uiExtensionsManager.setAttachedActivity(activity)

        uiExtensionsManager.onCreate(activity, mPDFViewCtrl, savedInstanceState)

        mPDFViewCtrl.setUIExtensionsManager(uiExtensionsManager)

        // Forces single-page layout at start; see doublePageShow for which modes it changes.
        doublePageShow(false)
        // A missing path is passed on as an empty string rather than skipped.
        openPdf(param?.path ?: "")

        listenView()
        mCourseId = param!!.courseId
        mSubject = param!!.subject
        // A course with no relation row or a blank relationJson keeps the empty BookRelation, so
        // its textbook id is 0 and it has no page resources.
        mTextBookId = bookRelation.textbookId
        StatisticTimeTracker.recordReadBookStatistic(mCourseId, mSubject, mTextBookId)
    }


    private fun listenView() {
        // Collects the resources whose pageNum equals the current page. For example, on page 4
        // only entries with pageNum 4 are listed; if there are none, a "no resources on this page"
        // message is shown and no popup opens.
        requireView().findViewById<ImageView>(R.id.imgShowRes).setOnClickListener {
            val list = bookRelation.digitalAudioList.filter {
                it.pageNum == mPDFViewCtrl.currentPage
            }
            if (list.isEmpty()) {
                TipsManager.showMessage("本页没有资源")
                return@setOnClickListener
            }
            showResourcePopupWindow(list)
        }
        requireView().findViewById<YJTitleLayout>(R.id.yjReadTitle)
                .setOnMenuItemClickListener {
                    showOutlinePopupWindow()
                    true
                }
        requireView().findViewById<YJTitleLayout>(R.id.yjReadTitle)
                .setOnNavigationOnClickListener {
                    // Same sync as onBackPressed: the time string goes both to the view model's
                    // global sync and to the local course record, then the fragment exits.
                    val lastCloseTimeStr = TimeUtils.millis2String(System.currentTimeMillis())
                    val syncCourseParam = SyncCourseParam()
                    syncCourseParam.run {
                        courseId = param?.courseId ?: 0
                        code = param?.code ?: ""
                        lastCloseTime = lastCloseTimeStr
                    }
                    bookViewModel.globalSyncCourse(arrayListOf(syncCourseParam))
                    updateLastCloseTime(lastCloseTimeStr)
                    Fragments.exitFragment(this@PdfReadFragment)
                }

        // The save triggered by globalSyncCourse reports back here: loading shows a blocking
        // "saving" dialog, and either an error or a success dismisses it, with errors logged.
        bookViewModel.book.observe(this, Observer { r ->

            if (r.isLoading) {
                r.orElse(null)
                showLoadingDialog("保存中...", false)
            }

            if (r.isError) {
                val error = r.error()
                dismissLoadingDialog()
                Timber.e(error?.message)
            }

            if (r.isSuccess) {
                r.orElse(null)
                dismissLoadingDialog()
            }

        })

        uiExtensionsManager.setMyPageEventListener(object : MyIPageEventListener {
            // Ignores the page argument and checks mPDFViewCtrl.currentPage instead, hiding the
            // resource button when that page has no entries in digitalAudioList.
            override fun onPageVisible(page: Int) {
                val list = bookRelation.digitalAudioList.filter {
                    it.pageNum == mPDFViewCtrl.currentPage
                }
                if (list.isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.imgShowRes).gone()
                } else {
                    requireView().findViewById<ImageView>(R.id.imgShowRes).visible()
                }
            }

            // Restores the saved page once the document opens; a pageIndex of 0 leaves the view
            // where it opened.
            override fun openPdfSuccess() {
                param?.let {
                    if (it.pageIndex != 0) {
                        mPDFViewCtrl.gotoPage(it.pageIndex)
                    }
                }
            }

            override fun onPageInvisible(page: Int) {
            }

            override fun onPageChanged(oldPage: Int, newPage: Int) {

            }
        })

    }

    /**
     * 设置双页显示
     */
    private fun doublePageShow(isDoublePage: Boolean) {
        // Only switches between layout modes 1 and 3; any other mode is left unchanged whatever
        // isDoublePage is.
        if (mPDFViewCtrl.pageLayoutMode == 3 && !isDoublePage) {
            mPDFViewCtrl.pageLayoutMode = 1
        } else if (mPDFViewCtrl.pageLayoutMode == 1 && isDoublePage) {
            mPDFViewCtrl.pageLayoutMode = 3
        }
    }

    private fun openPdf(path: String) {
        // The manager's content view is added to pdf_container only after openDocument has been
        // called.
        mPDFViewCtrl.background = activity?.getDrawable(R.drawable.shape_pdf)
        uiExtensionsManager.openDocument(path, null)
        requireView().findViewById<RelativeLayout>(R.id.pdf_container).addView(uiExtensionsManager.contentView)
    }

    private fun updateLastCloseTime(lastCloseTimeStr: String) {
        // Does nothing when no course matches the code (an empty code is used when param is null).
        // Otherwise it stores the close time and current page, records a statistic and posts a
        // refresh event.
        BookUtils.findCourseByCode(param?.code ?: "").ifNonNull {
            it.lastCloseTime = lastCloseTimeStr
            it.lastClosePageIndex = mPDFViewCtrl.currentPage
            BookUtils.update(it)
            /*在线访客删除记录*/
            StatisticTimeTracker.recordActivationOrDeleteStatistic("visitor_activate_deleted_course",
                    it.courseId,
                    it.subject,
                    mTextBookId)
            EventBusManager.getInstance().post(RefreshEvent(DownloadStatus.INVALIDATE.code, ""))
        }
    }


    //region 显示资源
    private fun showResourcePopupWindow(resources: List<DigitalAudio>) {
        // Inflating afresh drops any expanded state from the previous show.
        mResourcePopupWindow?.contentView = LayoutInflater.from(activity).inflate(R.layout.read_layout_resource, null)
        mResourcePopupWindow?.width = RelativeLayout.LayoutParams.MATCH_PARENT
        mResourcePopupWindow?.height = SizeUtils.dp2px(364f)
        mResourcePopupWindow?.isOutsideTouchable = true
        mResourcePopupWindow?.isFocusable = true
        mResourcePopupWindow?.isTouchable = true
        mResourcePopupWindow?.setBackgroundDrawable(null)
        // Dims the activity window to half opacity while the popup is shown; the dismiss listener
        // sets it back to 1.
        activity?.window?.apply {
            val lp: WindowManager.LayoutParams = attributes
            lp.alpha = 0.5f //0.0-1.0
            attributes = lp
        }
        mResourcePopupWindow?.setOnDismissListener {
            activity?.window?.apply {
                val lp: WindowManager.LayoutParams = attributes
                lp.alpha = 1f //0.0-1.0
                attributes = lp
            }
        }

        val mRecyclerView = mResourcePopupWindow?.contentView?.findViewById<RecyclerView>(R.id.read_resource_recyclerview)
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.itemAnimator = DefaultItemAnimator()
        // The first listener toggles a DigitalAudio's isExpand and redraws the whole list; the
        // second opens a single BookResource.
        resAdapter = PdfResourceAdapter(resources as ArrayList<DigitalAudio>, object : ItemClickListener<DigitalAudio> {
            override fun clickItem(item: DigitalAudio) {
                item.isExpand = !item.isExpand
                resAdapter.notifyDataSetChanged()
            }
        }, object : ItemClickListener<BookResource> {
            override fun clickItem(item: BookResource) {
                // Prefers the downloaded copy under the course's book path. If that file is
                // missing, it uses the remote url when online; when offline it shows a message,
                // closes the popup and opens nothing.
                var path = DirectoryManager.createBookPath(param?.courseId, FileUtils.getFileName(item.url))
                if (!FileUtils.isFileExists(path)) {
                    if (NetworkUtils.isConnected()) {
                        path = item.url
                    } else {
                        TipsManager.showMessage("资源未下载，请联网后重试")
                        mResourcePopupWindow?.dismiss()
                        return
                    }
                }

                // Recorded only once a path has been resolved, so an offline click on a missing
                // file is not counted.
                StatisticTimeTracker.recordResourceStatistic(mCourseId, mSubject, item.catalogueId)

                when (item.type) {
                    ResourceType.AUDIO.code -> {
                        // Audio replaces any track that is playing. Video and picture instead
                        // close the player only when it is showing.
                        if (mAudioPlayer != null && mAudioPlayer!!.isMediaPlaying) {
                            mAudioPlayer!!.closeMediaPlayer()
                        }
                        mAudioPlayer?.setMediaPath(path)
                        mAudioPlayer?.setResTitle(item.name)
                        Timber.d("item.name=" + item.name)
                        mAudioPlayer?.startPlayMedia()
                    }
                    ResourceType.VIDEO.code -> {
                        if (mAudioPlayer != null && mAudioPlayer!!.isMediaShowing) {
                            mAudioPlayer!!.closeMediaPlayer()
                        }
                        // Video is handed to the browser play route with the resolved local path
                        // or url.
                        ARouter.getInstance().build("/browser/play").withString("url_key", path).withBoolean("arguments_key", false).navigation()
                    }
                    ResourceType.PIC.code -> {
                        if (mAudioPlayer != null && mAudioPlayer!!.isMediaShowing) {
                            mAudioPlayer!!.closeMediaPlayer()
                        }
                        Dialogs.showPicResource(context, path)
                    }
                    else -> {
                        TipsManager.showMessage("不支持打开该类型资源 ${item.type}")
                    }
                }
                // Reached for every type, including unsupported ones, so the popup always closes
                // after a click that gets this far.
                mResourcePopupWindow?.dismiss()
            }
        })
        resAdapter.setCourseId(param?.courseId ?: 0)
        mRecyclerView?.adapter = resAdapter

        // The screen position of pdfRootView is used as the x/y offset for the bottom-aligned
        // popup.
        val location = IntArray(2)
        requireView().findViewById<FrameLayout>(R.id.pdfRootView).getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        // Anchors to the player's root view while the player is showing, otherwise to pdfRootView.
        val show = if (mAudioPlayer != null && mAudioPlayer!!.isMediaShowing) mAudioPlayer?.rootView else requireView().findViewById<FrameLayout>(R.id.pdfRootView)
        mResourcePopupWindow?.showAtLocation(show, Gravity.BOTTOM, x, y)
    }
    //endregion

    private fun showOutlinePopupWindow() {
        // The outline list may be empty or null until the outline module has loaded it; the user
        // then gets a "clicked too fast" message and no popup.
        val list = uiExtensionsManager.outlineModule.outlineArr
        if (list.isNullOrEmpty()) {
            TipsManager.showMessage("点击太快了")
            return
        }

        // The outline popup is not opened at all while audio is playing.
        if (mAudioPlayer != null && mAudioPlayer!!.isMediaPlaying) {
            Timber.d("音频打开后不")
            return
        }

        mOutlinePopupWindow?.contentView = LayoutInflater.from(activity).inflate(R.layout.read_layout_outline, null)
        mOutlinePopupWindow?.width = SizeUtils.dp2px(310f)
        mOutlinePopupWindow?.height = RelativeLayout.LayoutParams.MATCH_PARENT
        mOutlinePopupWindow?.isOutsideTouchable = true
        mOutlinePopupWindow?.isFocusable = true
        mOutlinePopupWindow?.isTouchable = true
        mOutlinePopupWindow?.setBackgroundDrawable(null)

        val mRecyclerView = mOutlinePopupWindow?.contentView?.findViewById<RecyclerView>(R.id.read_recyclerview)
        val textViewCatalogHead = mOutlinePopupWindow?.contentView?.findViewById<TextView>(R.id.read_catalog_head)
        textViewCatalogHead?.text = "目录"

        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.itemAnimator = DefaultItemAnimator()

        // A mPageIndex of -1 means the item has no target page: the click is still counted, but
        // the view does not move and the popup stays open.
        catalogAdapter = OutLineAdapter(uiExtensionsManager.outlineModule.outlineArr, object : ItemClickListener<OutlineModule.OutlineItem> {
            override fun clickItem(outlineItem: OutlineModule.OutlineItem) {
                StatisticTimeTracker.recordClickCatalogue(mCourseId, mSubject, mTextBookId)
                if (outlineItem.mPageIndex == -1) {
                    return
                }
                mPDFViewCtrl.gotoPage(outlineItem.mPageIndex)
                mOutlinePopupWindow?.dismiss()
            }
        }, object : ItemClickListener<OutlineModule.OutlineItem> {
            // Toggles expansion of the item and redraws the whole list so its children show or
            // hide.
            override fun clickItem(item: OutlineModule.OutlineItem) {
                item.mIsExpanded = !item.mIsExpanded
                catalogAdapter.notifyDataSetChanged()
            }
        }
        )
        mRecyclerView?.adapter = catalogAdapter

        activity?.window?.apply {
            val lp: WindowManager.LayoutParams = attributes
            lp.alpha = 0.5f //0.0-1.0
            attributes = lp
        }
        mOutlinePopupWindow?.setOnDismissListener {
            activity?.window?.apply {
                val lp: WindowManager.LayoutParams = attributes
                lp.alpha = 1f //0.0-1.0
                attributes = lp
            }
        }

        val location = IntArray(2)
        requireView().findViewById<RelativeLayout>(R.id.pdf_container).getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        val show = if (mAudioPlayer != null && mAudioPlayer!!.isMediaShowing) mAudioPlayer?.rootView else requireView().findViewById<FrameLayout>(R.id.pdfRootView)
        // Opens a 310dp-wide, full-height panel on the right, anchored like the resource popup.
        mOutlinePopupWindow?.showAtLocation(show, Gravity.RIGHT, x, y)
    }


    /**
     * Runs the same sync and local update as the navigation button, then leaves the back handling
     * to the base class.
     */
    override fun onBackPressed(): Boolean {
        val lastCloseTimeStr = TimeUtils.millis2String(System.currentTimeMillis())
        val syncCourseParam = SyncCourseParam()
        syncCourseParam.run {
            courseId = param?.courseId ?: 0
            code = param?.code ?: ""
            lastCloseTime = lastCloseTimeStr
        }
        bookViewModel.globalSyncCourse(arrayListOf(syncCourseParam))
        updateLastCloseTime(lastCloseTimeStr)
        return super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Only pauses playback; the player itself is released in onDestroy.
        mAudioPlayer?.pausePlay()
    }

    /**
     * Delivered on the main thread; any such event closes the resource popup if it is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAudioEvent(item: DeleteTempFileEventBean) {
        Timber.d("subscribeAudioEvent")
        mResourcePopupWindow?.dismiss()
    }

    /**
     * Unregisters from the event bus, releases the manager and the player, and then records that
     * reading has ended.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
        uiExtensionsManager.onDestroy(activity)
        mAudioPlayer?.destoryPlay()
        mAudioPlayer = null
        StatisticTimeTracker.recordReadBookFinish()
    }
}
