/*
 * View model injected with a MainRepository; it declares no state or methods of its own.
 */
package com.melvinor.language.accountinfo

import com.android.base.mvvm.BaseViewModel
import com.melvinor.language.data.MainRepository
import javax.inject.Inject

class AccountInfoViewModel @Inject constructor(
    private val mainRepository: MainRepository
) : BaseViewModel() {
}
