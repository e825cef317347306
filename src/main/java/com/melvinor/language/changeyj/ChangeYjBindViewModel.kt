/*
 * Runs the unbind request and publishes its progress as Resource states through LiveData.
 * cancelYjxyBind launches in viewModelScope, so the request is cancelled when the view model is
 * cleared. Each run posts loading first, then success for each item or error once.
 */
package com.melvinor.language.changeyj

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

class ChangeYjBindViewModel @Inject constructor(private val mainRepository: MainRepository):BaseViewModel() {

    /**
     * Only the read-only view below is public, so observers cannot post states themselves.
     */
    private val _cancelYjxyBind =  MutableLiveData<Resource<Any>>()
    val cancelYjxyBind: LiveData<Resource<Any>> get() = _cancelYjxyBind
    fun cancelYjxyBind(){
        viewModelScope.launch {
            mainRepository.unBindYjxy()
                    .onStart {
                        // postValue may be called from any thread; if several posts land before
                        // the main thread runs, observers see only the last.
                        _cancelYjxyBind.postValue(Resource.loading())
                    }.catch {
                        // catch sees failures only from upstream of it, the repository flow and
                        // onStart. Each failure goes to the base handler and is then published as
                        // an error.
                        handlerError(it)
                        _cancelYjxyBind.postValue(Resource.error(it))
                    }
                    .flowOn(Dispatchers.Main)
                    .collectLatest {
                        // Only the item's data field is kept.
                        _cancelYjxyBind.postValue(Resource.success(it.data))
                    }
        }
    }
}
