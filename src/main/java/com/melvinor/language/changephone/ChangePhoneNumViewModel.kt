/*
 * Lets the UI request an SMS code for a phone number and then submit the number with that code,
 * each request publishing loading, error or success states to its own LiveData.
 */
package com.melvinor.language.changephone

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

class ChangePhoneNumViewModel @Inject constructor(private val mainRepository: MainRepository): BaseViewModel() {

    private val _getSmsCode = MutableLiveData<Resource<Any>>()

    val getSmsCode: LiveData<Resource<Any>>
            get() = _getSmsCode

    /**
     * The coroutine is tied to viewModelScope, so it is cancelled with the ViewModel;
     * collectLatest drops work on an older emission when a newer one arrives, and postValue allows
     * updates from any thread.
     */
    fun getSmsCode(phoneNum:String){
        viewModelScope.launch {
            mainRepository.getSmsCode(phoneNum).onStart {
                _getSmsCode.postValue(Resource.loading())
            }.catch {
                // The base handler sees the error first, then observers get the error state; catch
                // only intercepts failures from upstream of it.
                handlerError(it)
                _getSmsCode.postValue(Resource.error(it))
            }.flowOn(Dispatchers.Main).collectLatest {
                _getSmsCode.postValue(Resource.success(it.data))
            }
        }
    }

    private val _changePhoneNum = MutableLiveData<Resource<Any>>()

    val changePhoneNum: LiveData<Resource<Any>>
        get() = _changePhoneNum

    /**
     * Works like getSmsCode but posts to a separate LiveData, so observers can track the two
     * requests independently.
     */
    fun changePhoneNum(phoneNum:String,code:String){
        viewModelScope.launch {
            mainRepository.changePhoneNum(phoneNum, code).onStart {
                _changePhoneNum.postValue(Resource.loading())
            }.catch {
                handlerError(it)
                _changePhoneNum.postValue(Resource.error(it))
            }.flowOn(Dispatchers.Main).collectLatest {
                _changePhoneNum.postValue(Resource.success(it.data))
            }
        }
    }

}
