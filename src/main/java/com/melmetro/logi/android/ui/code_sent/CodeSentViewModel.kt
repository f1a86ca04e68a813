package com.melmetro.logi.android.ui.code_sent

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.CheckResult
import app.api.ErrorState
import app.banners.AuthApi
import app.ext.asLiveData
import app.premium.SingleLiveEvent
import app.premium.UiMessage
import com.melmetro.logi.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import data.model.VerifyEmailDomain
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CodeSentViewModel @Inject constructor(
    //Bu değişkeni Fragment'ın argümanları ile set ediyoruz. Fragment'ın argümanları ile email bilgisini SavedStateHandle içerisinden alabiliyoruz.
    private val savedStateHandle: SavedStateHandle,
    //Uygulamada Kullanıcı ile ilgili işlemleri yapabilmek için gerekli olan AuthApi'yi inject ediyoruz.
    private val userRepository: AuthApi
) :
    //ViewModel sınıfını inherit ediyoruz.
    ViewModel() {
        private val singleErrors = SingleLiveEvent<CheckResult>()
        val errors: LiveData<CheckResult> = singleErrors.asLiveData()
    
        private val singleResults = SingleLiveEvent<ApiResult<VerifyEmailDomain>>()
        val results: LiveData<ApiResult<VerifyEmailDomain>> = singleResults.asLiveData()

    /**
     * Bu metod kod formunun gönderimini kontrol ederek başlatmaktan sorumludur.
     */
    fun submitCode(code: String) {
        //Bu değişken hatalarımızı tutar.
        val errors = CheckResult()

        //Kodun uzunluğunun 6 olup olmadığını kontrol ediyoruz.
        if (code.trim().length != 6 || !code.trim().all { it.isDigit() }) {
            // The target view id lets the fragment know which input shows the message.
            errors.errors.add(
                ErrorState(
                    targetViewId = R.id.textInputGroup,
                    message = UiMessage.ofResource(R.string.error_code_length_does_not_match)
                )
            )
        }
        //Eğer hata yoksa aşağıdaki işlemler çalışır.
        if (errors.isEmpty) {
            //Öncelikle kullanıcının girdiği kod geçerli ise yükleniyor durumunu oluşturduk.
            viewModelScope.launch {
                // Loading is posted before the request, so the screen can react while verifyEmail
                // suspends.
                singleResults.postValue(ApiResult.loading())

                // toInt drops leading zeros, so "012345" is sent as 12345; the check above lets
                // only six digits through.
                val isSuccess = userRepository.verifyEmail(getEmail(), code.trim().toInt())

                singleResults.postValue(isSuccess)
            }

        } else {
            // Validation errors go out as single events so they are not replayed after a
            // configuration change.
            singleErrors.postValue(errors)
        }
    }

    private fun getEmail(): String {
        // A missing "email" argument gives an empty string instead of failing.
        return savedStateHandle.get<String>("email") ?: ""
    }

    private companion object
}
