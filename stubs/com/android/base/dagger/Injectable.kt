// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.dagger

/** Fragments that implement this are injected by the application's fragment injector when they attach. */
interface Injectable
