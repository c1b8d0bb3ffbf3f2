package com.obraren.tool.network.response;

/** Result of a request to the backend; both methods run on the main thread. */
public interface IResponse<T> {
    void onSuccess(T data);

    /** code: the server's code, or "-1" when the request failed; msg is never null. */
    void onFailure(String code, String msg);
}
