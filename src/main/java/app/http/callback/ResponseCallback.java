/*
 * Callback contract that receives either a decoded result or an ApiException.
 */
package app.http.callback;

import com.talbelia.rxhttp.exception.ApiException;

public interface ResponseCallback<T>{
    void onSuccess(T t);

    void onError(ApiException exception);
}
