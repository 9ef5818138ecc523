package com.zenvitec.buzzcore.data;

/** Receives the result of an asynchronous request: the value, or the error that stopped it. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
