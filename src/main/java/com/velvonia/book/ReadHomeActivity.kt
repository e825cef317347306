/*
 * Opens a PDF reading screen, passing the intent's CommonParam to a PdfReadFragment that it adds
 * to the base layout on first creation.
 */
package com.velvonia.book

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.kotlin.ifNull
import com.velvonia.book.read.PdfReadFragment
import com.velvonia.sdk.base.app.InjectorAppBaseActivity

class ReadHomeActivity : InjectorAppBaseActivity() {

    override fun layout(): Any {
        return R.layout.app_base_activity
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        //路径 获取其他 参数
        val commonParam = intent.getParcelableExtra<CommonParam>("param")
        // Only on a fresh start; after recreation, the fragment manager restores the reader
        // fragment itself.
        savedInstanceState.ifNull {
            val transaction = supportFragmentManager.beginTransaction()
            //跳转到 阅读
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addWithDefaultContainer(PdfReadFragment.getInstance(commonParam))
            transaction.commit()
        }
    }
}
