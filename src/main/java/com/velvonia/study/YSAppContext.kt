/*
 * An Application subclass that builds the generated component with an AppModule bound to itself,
 * then injects its own fields.
 */
package com.velvonia.study

import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.di.AppModule

class YSAppContext : AppContext() {

    override fun injectAppContext() {
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
            .inject(this)
    }
}
