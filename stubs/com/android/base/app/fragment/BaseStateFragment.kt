// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.fragment

/** A BaseFragment for screens with content states; the app adds nothing of its own to it. */
open class BaseStateFragment : BaseFragment()
