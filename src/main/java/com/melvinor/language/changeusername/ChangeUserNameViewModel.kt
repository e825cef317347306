/*
 * Sends a user-name change through MainRepository and reports its progress as Resource values on a
 * read-only LiveData. Each changeUserName call starts a coroutine in viewModelScope, so the
 * request is cancelled when the view model is cleared. Loading is posted when collection starts,
 * error after a thrown failure, and success with each emission's data.
 */
package com.melvinor.language.changeusername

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

class ChangeUserNameViewModel @Inject constructor(private val mainRepository: MainRepository): BaseViewModel() {
    /**
     * Only this class writes the mutable holder; observers get it through changeUserName.
     */
    private val _changeUserName = MutableLiveData<Resource<Any>>()
    val changeUserName: LiveData<Resource<Any>>
        get() = _changeUserName


    fun changeUserName(newUserName: String){
        viewModelScope.launch {
            mainRepository.changeUserName(newUserName)
                    .onStart { _changeUserName.postValue(Resource.loading()) }
                    .catch {
                        // The throwable goes to the base class's handlerError before the error
                        // state is published.
                        handlerError(it)
                        _changeUserName.postValue(Resource.error(it))
                    }
                    .flowOn(Dispatchers.Main)
                    .collectLatest {
                        // postValue hands values to the main thread, so if several are posted
                        // before it runs, observers see only the last one.
                        _changeUserName.postValue(Resource.success(it.data))
                    }
        }
    }

}
