/*
 * Drives a two-step phone login: request an SMS code, then send the phone number with that code.
 * Each step launches a coroutine in viewModelScope, collects a repository flow, and publishes
 * loading, error or success as a Resource on its own LiveData, which the UI observes through the
 * read-only getters. Errors go to handlerError before they are posted.
 */
package com.melvinor.language.mobilelogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.base.data.Resource
import com.android.base.mvvm.BaseViewModel
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.models.GetUserDetailResponseBean
import com.velvonia.sdk.base.utils.AppUtils
import com.melvinor.language.data.MainRepository
import com.melvinor.language.requestbean.MobileLoginRequestBean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MobileLoginViewModel  @Inject  constructor(private val mainRepository: MainRepository) :  BaseViewModel(){

    private val _getSmsCode = MutableLiveData<Resource<Any>>()
    private val _mobileLogin = MutableLiveData<Resource<GetUserDetailResponseBean>>()

    val getSmsCode: LiveData<Resource<Any>>
        get() = _getSmsCode
    val mobileLogin: LiveData<Resource<GetUserDetailResponseBean>>
        get() = _mobileLogin

    fun getSmsCode(phoneNum:String){
        viewModelScope.launch {
mainRepository.getSmsCode(phoneNum)
                .onStart {
                    // onStart posts loading before the repository flow emits anything. Because
                    // postValue is used, values posted in quick succession may merge, so observers
                    // can see only the latest one.
                    _getSmsCode.postValue(Resource.loading())
                }
                .catch {
                        e->
                    handlerError(e)
                    // catch sees only exceptions from upstream (the repository flow and onStart),
                    // not exceptions thrown inside the collectLatest block below.
                    _getSmsCode.postValue(Resource.error(e))
                }
                .flowOn(Dispatchers.Main)
                .collectLatest {
                    // Only it.data is forwarded, so observers get the payload without its response
                    // wrapper.
                    _getSmsCode.postValue(Resource.success(it.data))
                }
        }
    }

    fun mobileLogin(phoneNum:String,smsCode:String){
        val mobileLoginRequestBean=MobileLoginRequestBean()
        mobileLoginRequestBean.phoneNumber=phoneNum
        // userId is read from the app's current user at the moment of the call, not when the
        // ViewModel was created.
        mobileLoginRequestBean.userId=AppContext.appDataSource().user().userId
        mobileLoginRequestBean.code=smsCode
        mobileLoginRequestBean.clientType= AppUtils.clientType_Android

        viewModelScope.launch {
            mainRepository.mobileLogin(mobileLoginRequestBean)
                .onStart {
                    _mobileLogin.postValue(Resource.loading())
                }
                .catch {
                        e->
                    handlerError(e)
                    _mobileLogin.postValue(Resource.error(e))
                }
                .flowOn(Dispatchers.Main)
                .collectLatest {
                    _mobileLogin.postValue(Resource.success(it.data))
                }
        }
    }
}
