// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves: own code written from its callers.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Asks the activity for permissions and emits whether all of them were granted. */
class RxPermissions(private val activity: FragmentActivity) {

    /** A headless fragment that runs the system's permission request. */
    class RequestFragment : Fragment() {
        internal val results = PublishSubject.create<Boolean>()
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            results.onNext(grants.values.all { it })
            results.onComplete()
        }

        internal fun request(permissions: Array<out String>) = launcher.launch(arrayOf(*permissions))
    }

    fun request(vararg permissions: String): Observable<Boolean> {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val fragment = RequestFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment.results.doOnSubscribe { fragment.request(permissions) }
            .doFinally { activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss() }
    }

    private companion object {
        const val TAG = "RxPermissionsRequest"
    }
}
