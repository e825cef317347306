/*
 * Holds the account-cancellation screen's state: one call requests an SMS code and another deletes
 * the account with a caller-supplied code. Each call collects a repository flow inside
 * viewModelScope and posts loading, then error or success, into its own LiveData for the UI to
 * observe.
 */
package com.melvinor.language.cancelaccount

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

class CancelAccountViewModel @Inject constructor
    (private val mainRepository: MainRepository) : BaseViewModel() {

    // Backing field written only by this class; the UI observes it through the read-only view
    // below.
    private val _getSmsCodeByToken = MutableLiveData<Resource<Any>>()
    val getSmsCodeByToken: LiveData<Resource<Any>> get() = _getSmsCodeByToken

    private val _deleteAccount = MutableLiveData<Resource<Any>>()
    val deleteAccount: LiveData<Resource<Any>> get() = _deleteAccount

    // onStart posts loading before the first emission, catch reports the failure through
    // handlerError and then posts error, and each emitted item posts success with only its data.
    fun getSmsCodeByToken() {
        viewModelScope.launch {
            mainRepository.getSmsCodeByToken()
                .onStart { _getSmsCodeByToken.postValue(Resource.loading()) }
                .catch { handlerError(it); _getSmsCodeByToken.postValue(Resource.error(it)) }
                .flowOn(Dispatchers.Main)
                .collectLatest {
                    _getSmsCodeByToken.postValue(Resource.success(it.data))
                }
        }
    }


    // The code is passed on unchanged; each call launches a separate collection, so calling twice
    // gives two independent sets of states.
    fun deleteAccount(code: String) {
        viewModelScope.launch {
            mainRepository.deleteAccount(code)
                .onStart { _deleteAccount.postValue(Resource.loading()) }
                .catch { handlerError(it); _deleteAccount.postValue(Resource.error(it)) }
                .flowOn(Dispatchers.Main)
                .collectLatest {
                    _deleteAccount.postValue(Resource.success(it.data))
                }
        }
    }

}
