/*
 * Runs the repository's logout flow and reports its progress to observers as Resource states:
 * loading when collection starts, error if the flow throws, and success carrying the emitted
 * item's data.
 */
package com.melvinor.language.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.base.data.Resource
import com.android.base.mvvm.BaseViewModel
import com.melvinor.language.data.MainRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SettingViewModel @Inject constructor(
    private val mainRepository: MainRepository
) : BaseViewModel() {

    private val _loginOut = MutableLiveData<Resource<Any>>()
    /**
     * Exposes the mutable holder as read-only LiveData, so only this view model posts states.
     */
    fun getLoginOut() = _loginOut as LiveData<Resource<Any>>

    fun loginOut() {
        viewModelScope.launch {
            mainRepository.loginOut()
                .onStart {
                    // Posted before the repository flow runs, so observers see loading first.
                    _loginOut.postValue(Resource.loading())
                }
                .catch {
                    handlerError(it)
                    _loginOut.postValue(Resource.error(it))
                }
                .flowOn(Dispatchers.Main)
                .collectLatest {
                    // Each emitted item replaces the previous state with a success holding its
                    // data.
                    _loginOut.postValue(Resource.success(it.data))
                }
        }
    }
}
