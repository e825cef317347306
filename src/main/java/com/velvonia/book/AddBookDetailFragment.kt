/*
 * Shows the details of one textbook and lets the user log in or start its download. getInstance
 * stores an AddBookDetailParam in the arguments, and setupViews reads it back to fill the cover,
 * the name and the login tips. The download button checks the network, looks the course up by code
 * and asks the view model to check it. The observer then shows or hides a loading dialog, posts
 * refresh events, and on success queues the download and closes the fragment. setupViews must run
 * before listenView, because the click handlers read param.
 */
package com.velvonia.book

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.base.app.fragment.exitFragment
import com.android.base.dagger.Injectable
import com.android.base.data.Resource
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.kotlin.gone
import com.android.base.kotlin.visible
import com.android.base.utils.ResourceUtils
import com.android.network.exception.TipsException
import com.blankj.utilcode.util.NetworkUtils
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorBaseFragment
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.downloader.DownloadTask
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.utils.SequentialUITaskExecutor
import com.velvonia.sdk.base.widget.TipsManager
import com.velvonia.sdk.base.widget.YJTitleLayout
import timber.log.Timber

class AddBookDetailFragment : InjectorBaseFragment(), Injectable {

    companion object {
        /**
         * The "param" key must match the key that setupViews reads back.
         */
        fun getInstance(param: AddBookDetailParam): AddBookDetailFragment {
            val fragment = AddBookDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("param", param)
            fragment.arguments = bundle
            return fragment
        }
    }

    var param: AddBookDetailParam? = null
    /**
     * Built on first use, after injection has had a chance to set viewModelFactory; if no factory
     * was injected, it falls back to the default provider.
     */
    private val bookViewModel by lazy {
        viewModelFactory?.let {
            ViewModelProvider(this, it).get(BookViewModel::class.java)
        } ?: ViewModelProvider(this).get(BookViewModel::class.java)

    }

    override fun provideLayout() = R.layout.fragment_add_book_detail

    /**
     * The order matters: listenView's handlers depend on the param that setupViews loads.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        listenView()
    }


    private fun setupViews() {
        requireView().findViewById<YJTitleLayout>(R.id.yjBookDetailTitle)
                .apply {
                    setOnNavigationOnClickListener { this@AddBookDetailFragment.exitFragment() }
                    setTitle(ResourceUtils.getString(R.string.add_detail_book_title))
                    visible()
                }
        // Stays null if the arguments hold no "param"; the later ?. accesses then yield null or an
        // empty code.
        param = this.arguments?.getParcelable("param")
        ImageLoaderFactory.getImageLoader().display(requireView().findViewById<ImageView>(R.id.imgCover), param?.coverUrl)
        requireView().findViewById<TextView>(R.id.tvBookName).text = "《${param?.courseName}》"
        // The login state is read once, when the view is prepared, and decides both whether the
        // login button shows and which tip text appears.
        if (AppContext.appDataSource().userLogined()) {
            requireView().findViewById<Button>(R.id.btnLogin).gone()
            requireView().findViewById<TextView>(R.id.tvTips).text = ResourceUtils.getString(R.string.login_use_tips_Logined)
        } else {
            requireView().findViewById<Button>(R.id.btnLogin).visible()
            requireView().findViewById<TextView>(R.id.tvTips).text = ResourceUtils.getString(R.string.login_use_tips)
        }
    }

    private fun listenView() {
        requireView().findViewById<Button>(R.id.btnDownload).setOnClickListener {
            // With no connection, the handler stops here, so no course lookup or download check
            // happens.
            if (!NetworkUtils.isConnected()) {
                TipsManager.showMessage(ResourceUtils.getString(R.string.error_net_error))
                Timber.d(ResourceUtils.getString(R.string.error_net_error))
                return@setOnClickListener
            }
            // A missing param gives an empty code; if no course matches, the click only logs an
            // error.
            val course: Course? = BookUtils.findCourseByCode(param?.code ?: "")
            if (course != null) {
                bookViewModel.checkDownload(course)
            } else {
                Timber.e("findCourseByCode is null")
            }
        }
        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener {
            appRouter.build("/module_main/login").navigation()
        }
        bookViewModel.apply {
            // Each emission may carry several states, so every flag is checked in turn rather than
            // as exclusive branches.
            checkDownload.observe(this@AddBookDetailFragment, Observer<Resource<Any>> { resource ->
                if (resource.isLoading) {
                    // The dialog text is the resource's data turned into a string; the false
                    // argument is passed through to showLoadingDialog.
                    showLoadingDialog(resource.orElse(null).toString(), false)
                }
                if (resource.isError) {
                    val error = resource.error()
                    // Only a TipsException shows its message and posts an INVALIDATE refresh; any
                    // other error just closes the dialog.
                    if (error is TipsException) {
                        TipsManager.showMessage(error.message)
                        EventBusManager.getInstance().post(RefreshEvent(DownloadStatus.INVALIDATE.code, "", false))
                    }
                    dismissLoadingDialog()
                }
                if (resource.isSuccess) {
                    resource.orElse(null)
                    dismissLoadingDialog()
                    // The RUNNABLE refresh is posted before the download task is queued and the
                    // fragment exits.
                    EventBusManager.getInstance().post(RefreshEvent(DownloadStatus.RUNNABLE.code, param?.code ?: ""))
                    SequentialUITaskExecutor.execute(DownloadTask(param?.code ?: "", param?.zipUrl ?: ""))
                    this@AddBookDetailFragment.exitFragment()
                }
            })
        }
    }


    /**
     * Hands the runnable to the IO scheduler from the app's scheduler provider; the returned
     * Disposable is not kept.
     */
    private fun runOnIO(runnable: Runnable) {
        AppContext.schedulerProvider().io().scheduleDirect(runnable)
    }

}
