/*
 * Drives a two-step phone binding: it requests an SMS code for a number, then submits the number,
 * code and user id together. Each request collects a repository flow in viewModelScope and posts
 * loading, then success or error, to its own LiveData, which the UI reads through the two getters.
 */
package com.melvinor.language.bindmobile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.base.data.Resource
import com.android.base.mvvm.BaseViewModel
import com.melvinor.language.data.MainRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class BindMobileViewModel @Inject constructor(
    private val mainRepository: MainRepository
) : BaseViewModel() {
    private val _getSmsCode = MutableLiveData<Resource<Any?>>()

    private val _bindPhoneNum = MutableLiveData<Resource<Any?>>()
    fun getSmsCode(phoneNum: String) {
        viewModelScope.launch {
            mainRepository.getSmsCode(phoneNum)
                .onStart {
                    _getSmsCode.postValue(Resource.loading())
                }.catch {
                    handlerError(it)
                    // The failure goes to handlerError and is then posted, and catch does not
                    // rethrow, so the coroutine ends quietly.
                    _getSmsCode.postValue(Resource.error(it))
                }.flowOn(Dispatchers.Main)
                .collectLatest {
                    _getSmsCode.postValue(Resource.success(it.data))
                }
        }

    }

    fun bindPhoneNum(phoneNum: String, code: String, userId: String?) {
        viewModelScope.launch {
            // A null userId is sent as an empty string.
            mainRepository.bindPhoneNum(phoneNum, code, userId ?: "")
                .onStart {
                    _bindPhoneNum.postValue(Resource.loading())
                }.catch {
                    handlerError(it)
                    _bindPhoneNum.postValue(Resource.error(it))
                }.flowOn(Dispatchers.Main)
                .collectLatest {
                    _bindPhoneNum.postValue(Resource.success(it.data))
                }
        }
    }

    fun getGetSmsCode(): LiveData<Resource<Any?>> {
        return _getSmsCode
    }

    fun getBindPhoneNum(): LiveData<Resource<Any?>> {
        return _bindPhoneNum
    }
}
