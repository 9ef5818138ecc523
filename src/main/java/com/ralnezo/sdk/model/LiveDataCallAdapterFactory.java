/*
 * Retrofit asks this factory about each service method's return type. It answers only for
 * LiveData, requires the form LiveData<ApiResponse<T>>, and returns an adapter built for T.
 */
package com.ralnezo.sdk.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets the service's methods return LiveData of ApiResponse: each call is adapted by a LiveDataCallAdapter for the
 * ApiResponse's body type.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Returning null lets Retrofit try its other factories.
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            // A type such as LiveData<String> throws here.
            throw new IllegalArgumentException("LiveData must hold an ApiResponse<T>");
        }
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
    }
}
