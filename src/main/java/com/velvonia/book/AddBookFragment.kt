/*
 * Lets the user activate a course by typing an activation code, then opens that course's detail
 * screen. The button is enabled only while the field holds non-blank text. A click requests
 * storage permissions and then asks the view model to activate the course. The observer registered
 * in onCreate reacts to the view model's result: it shows or hides a loading dialog, reports
 * errors, or starts the course sync and navigation on success.
 */
package com.velvonia.book

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.base.app.fragment.Fragments
import com.android.base.dagger.Injectable
import com.android.base.kotlin.KTextWatcher
import com.android.base.kotlin.visible
import com.android.base.utils.ResourceUtils
import com.android.network.exception.TipsException
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.app.InjectorBaseFragment
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.downloader.DownloadStatus
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.widget.TipsManager
import com.velvonia.sdk.base.widget.YJTitleLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class AddBookFragment : InjectorBaseFragment(), Injectable {

    @Inject
    lateinit var bookNavigator: BookNavigator

    /**
     * Created on first access, which is the observe call made in onCreate, so the same instance
     * serves both the observer and the click handler.
     */
    private val bookViewModel by lazy {
        // Falls back to the default factory when none has been injected
        val factory = viewModelFactory
        if (factory == null) {
            ViewModelProvider(this).get(BookViewModel::class.java)
        } else {
            ViewModelProvider(
                this,
                factory
            ).get(BookViewModel::class.java)
        }
    }

    override fun provideLayout() = R.layout.fragment_add_book

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The navigation button exits this fragment through Fragments.exitFragment rather than
        // finishing the activity.
        requireView().findViewById<YJTitleLayout>(R.id.yjAddBookTitle).setOnNavigationOnClickListener {
            Fragments.exitFragment(
                this@AddBookFragment
            )
        }
        requireView().findViewById<YJTitleLayout>(R.id.yjAddBookTitle).setTitle(ResourceUtils.getString(R.string.add_book_title))
        requireView().findViewById<YJTitleLayout>(R.id.yjAddBookTitle).visible()
        listenView()
    }

    private fun listenView() {
        // The code is read when the button is clicked, not when it is typed. A blank code only
        // shows a message and never reaches the permission request.
        requireView().findViewById<Button>(R.id.btnAddBook).setOnClickListener {
            val text = requireView().findViewById<AppCompatEditText>(R.id.etActivateCode).text.toString()
            if (text.isBlank()) {
                showMessage("请输入激活码")
            }else{
                // RxPermissions emits one Boolean that is true only when every requested
                // permission is granted, so activation runs only with both storage permissions.
                RxPermissions(requireActivity())
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(Consumer {
                        if (it!!){
                            bookViewModel.activeCourse(text)
                        }else{
                            TipsManager.showMessage("授权失败")
                        }
                    })


            }
        }

        // Recomputed on every text change, so the enabled state and the text colour (white or
        // gray) follow whether the field is blank.
        requireView().findViewById<AppCompatEditText>(R.id.etActivateCode).addTextChangedListener(KTextWatcher().apply { onTextChanged { text, start, before, count ->
            requireView().findViewById<Button>(R.id.btnAddBook).isEnabled = text.isNullOrBlank().not()
            if (text.isNullOrBlank().not()){
                requireView().findViewById<Button>(R.id.btnAddBook).setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
            }else{
                requireView().findViewById<Button>(R.id.btnAddBook).setTextColor(ContextCompat.getColor(requireActivity(),R.color.gray_level4))
            }
        } })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeViewModel()
    }

    private fun subscribeViewModel() {

        // The fragment is the lifecycle owner, so results are delivered only while it is at least
        // started. The loading, error and success flags are each checked on their own for every
        // emission.
        bookViewModel.book.observe(this, Observer {
            if (it.isLoading) {
                it.orElse(null)
                showLoadingDialog()
            }
            if (it.isError) {
                val error = it.error()
                Timber.d(error)
                // Only TipsException messages are shown to the user. Other errors are only logged,
                // but the dialog is still dismissed.
                if (error is TipsException) {
                    TipsManager.showMessage(error.message)
                }
                dismissLoadingDialog()
            }
            if (it.isSuccess) {
                val orElse = it.orElse(null)
                dismissLoadingDialog()
                // Posts an INVALIDATE refresh event on the event bus before the sync and
                // navigation steps below.
                EventBusManager.getInstance().post(RefreshEvent(DownloadStatus.INVALIDATE.code, "",false))
                // Assumes a successful result always carries a Course. Any other type throws
                // ClassCastException here.
                val course = (orElse as Course)
                val syncCourse = SyncCourseParam()
                syncCourse.courseId = course.courseId
                syncCourse.code = course.code

                // Sends a sync request listing only the course that was just activated.
                bookViewModel.globalSyncCourse(arrayListOf(syncCourse))

                val addBookDetailParam = AddBookDetailParam()
                // Null course fields become empty strings. zipUrl is the only field passed through
                // unchanged, so it may stay null.
                addBookDetailParam.code = course.code ?: ""
                addBookDetailParam.courseName = course.courseName ?: ""
                addBookDetailParam.coverUrl = course.coverImageUrl ?: ""
                addBookDetailParam.textbookUrl = course.textbookUrl ?: ""
                addBookDetailParam.zipUrl = course.packageResUrl
                // Needs the host to be an InjectorAppBaseActivity. Finishing that activity
                // afterwards keeps this entry screen out of the back stack.
                bookNavigator.openAddBookDetailFragment(activity as InjectorAppBaseActivity, addBookDetailParam)
                activity?.finish()
            }
        })

    }


}
