/*
 * Looks up the user for this equipment through the repository and exposes each step as LiveData:
 * loading first, then success or error.
 */
package com.melvinor.language.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.base.data.Resource
import com.android.base.mvvm.BaseViewModel
import com.velvonia.sdk.base.models.User
import com.melvinor.language.data.MainRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(private val mainRepository: MainRepository) : BaseViewModel() {

    private val _getUserIdByEquipment = MutableLiveData<Resource<User>>()
    /**
     * Read-only view, so only this class can post states.
     */
    val getUserIdByEquipment: LiveData<Resource<User>> get() = _getUserIdByEquipment
    /**
     * Each call starts a separate collection in viewModelScope; earlier collections are not
     * cancelled.
     */
    fun getUserIdByEquipment() {
        viewModelScope.launch {
            mainRepository.getUserIdByEquipment()
                .onStart {
                    _getUserIdByEquipment.postValue(Resource.loading())
                }
                .catch {
                    // Only failures upstream of this operator are caught; the throwable itself
                    // becomes the error state.
                    handlerError(it)
                    _getUserIdByEquipment.postValue(Resource.error(it))
                }
                .flowOn(Dispatchers.Main)
                .collectLatest {
                    // Only the emitted item's data is forwarded.
                    _getUserIdByEquipment.postValue(Resource.success(it.data))
                }
        }
    }
}
