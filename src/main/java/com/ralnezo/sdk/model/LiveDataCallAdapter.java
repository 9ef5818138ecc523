/*
 * Lets Retrofit service methods return LiveData: adapt starts the call at once and hands back a
 * LiveData. The callback later posts one ApiResponse to it. A cancelled call posts nothing, so
 * observers never receive a value for it.
 */
package com.ralnezo.sdk.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    @NonNull
    public Type responseType() {
        // Retrofit's converter uses this type to parse the body.
        return responseType;
    }

    @Override
    @NonNull
    public LiveData<ApiResponse<R>> adapt(@NonNull Call<R> call) {
        MutableLiveData<ApiResponse<R>> liveData = new MutableLiveData<>();
        // enqueue starts the request when the service method is invoked, not when the LiveData is
        // first observed.
        call.enqueue(new LiveDataCallCallback<>(liveData));
        return liveData;
    }

    public static class LiveDataCallCallback<T> implements Callback<T> {
        private final MutableLiveData<ApiResponse<T>> liveData;

        public LiveDataCallCallback(MutableLiveData<ApiResponse<T>> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onFailure(@NonNull Call<T> call, @NonNull Throwable error) {
            // ignore cancelled callback
            if (call.isCanceled()) {
                return;
            }
            // postValue is used because Retrofit callbacks may run off the main thread. Observers
            // still receive the value on the main thread.
            liveData.postValue(new ApiResponse<>(error));
        }

        @Override
        public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
            // ignore cancelled callback
            if (call.isCanceled()) {
                return;
            }
            // successfully returned
            if (response.isSuccessful()) {
                // The Response constructor keeps the body for 2xx codes.
                liveData.postValue(new ApiResponse<>(response));
            } else {
                // Non-2xx responses go through the Response constructor, so observers see the
                // server's status and error body.
                liveData.postValue(new ApiResponse<>(response));
            }
        }
    }
}
