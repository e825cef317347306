/*
 * Copies intent extras onto BindMobileActivity's public fields: "key" becomes mH5UserId, and
 * "key_is_need_sync_data" becomes mIsNeedSyncData, keeping the current value when that extra is
 * absent.
 */
package com.melvinor.language.bindmobile

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindMobileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService ?= null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws ClassCastException for any other target.
        var substitute = target as BindMobileActivity
        substitute.mH5UserId = substitute.intent.getStringExtra("key")

        // Whether data needs to be synced
        substitute.mIsNeedSyncData = substitute.intent.getBooleanExtra("key_is_need_sync_data", substitute.mIsNeedSyncData)
    }
}
