// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.base.dagger.Injectable
import dagger.android.support.AndroidSupportInjection

/** View from [provideLayout] (a layout id or a View), then [onViewPrepared]; a loading dialog and messages. */
open class BaseFragment : Fragment() {

    private var loadingDialog: ProgressDialog? = null

    open fun provideLayout(): Any? = null

    /** An [Injectable] fragment gets its @Inject fields from its activity's or the application's injector. */
    override fun onAttach(context: Context) {
        if (this is Injectable) AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when (val layout = provideLayout()) {
            is Int -> inflater.inflate(layout, container, false)
            is View -> layout
            else -> super.onCreateView(inflater, container, savedInstanceState)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewPrepared(view, savedInstanceState)
    }

    open fun onViewPrepared(view: View, savedInstanceState: Bundle?) {}

    /** The factory [obtainViewModel] creates view models with. */
    open fun provideViewModelFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    inline fun <reified T : ViewModel> obtainViewModel(): T =
        ViewModelProvider(this, provideViewModelFactory()).get(T::class.java)

    /** True when the fragment handled the back press. */
    open fun onBackPressed(): Boolean = false

    fun showLoadingDialog() = showLoadingDialog("", true)

    @Suppress("DEPRECATION")
    fun showLoadingDialog(message: CharSequence, cancelable: Boolean) {
        val dialog = loadingDialog ?: ProgressDialog(requireContext()).also { loadingDialog = it }
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun showMessage(message: CharSequence) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        dismissLoadingDialog()
        super.onDestroyView()
    }
}
