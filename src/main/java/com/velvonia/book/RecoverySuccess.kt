/*
 * Reports a finished recovery through TipsManager, then publishes the course to _recover as
 * Resource.success.
 */
package com.velvonia.book

import com.android.base.data.Resource
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.db.table.Course
import com.velvonia.sdk.base.widget.TipsManager

suspend fun BookViewModel.recoverySuccess(course: Course) {
    // Logged-in users see the restore-success text and others the activation-success text. The
    // message is shown before the success state is posted.
    if (AppContext.appDataSource().userLogined()) {
        TipsManager.showMessage("恢复成功")
    } else {
        TipsManager.showMessage("激活成功")
    }
    _recover.postValue(Resource.success(course))
}
