// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app

/** Only named as a field type by the app. */
class ApplicationDelegate
