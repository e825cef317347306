/*
 * An injectable view model that receives a MainRepository through its constructor.
 */
package com.melvinor.language.bindyj

import com.android.base.mvvm.BaseViewModel
import com.melvinor.language.data.MainRepository
import javax.inject.Inject

class BindYjViewModel @Inject constructor(private val accountRepository: MainRepository) :
    BaseViewModel() {


}
