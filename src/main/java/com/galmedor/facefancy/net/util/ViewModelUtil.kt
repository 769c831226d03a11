package com.galmedor.facefancy.net.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talbelia.rxhttp.exception.ApiException
import com.caltanex.pandasdk.base.BaseJson
import java.net.ConnectException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Result code 0 from the header counts as success; any other code goes to error, with the header
 * message and code wrapped in an ApiException.
 */
suspend fun <T> executeResponse(
    json: BaseJson<T>,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(ApiException) -> Unit
) {
    coroutineScope {
        if (json.header.result == 0) {
            success(json.content)
        } else {
            error(ApiException(Throwable( json.header.msg), json.header.result))
        }
    }
}


fun <T> ViewModel.request(
    block: suspend () -> BaseJson<T>,
    success: (T) -> Unit,
    error: (ApiException) -> Unit = {}
) = viewModelScope.launch {
    // runCatching also catches CancellationException; a cancelled request ends quietly instead of
    // reaching error. Failures thrown inside success or error go to error.
    runCatching {
        //请求体
        block()

    }.onSuccess { json->
        kotlin.runCatching {
            //校验请求结果码，不正确时回调error
            executeResponse(json ,{ success(it) }, { error(it) })
        }.onFailure {
            if (it !is CancellationException) error(ApiException.handleException(it))
        }
    }.onFailure {
        if (it !is CancellationException) error(ApiException.handleException(it))
    }

}


fun <T> ViewModel.requestNoCheck(
    block: suspend () -> BaseJson<T>,
    success: (BaseJson<T>) -> Unit,
    error: (ApiException) -> Unit = {}
) = viewModelScope.launch {
    // Unlike request, the header result code is not checked. Every failure but cancellation is
    // reported as a connection error and the real cause is dropped.
    runCatching {
        //请求体
        block()
    }.onSuccess { json ->
        success(json)
    }.onFailure {
        //所有异常都按连接异常回调
        if (it !is CancellationException) error( ApiException.handleException(ConnectException()))
    }
}
