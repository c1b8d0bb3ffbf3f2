/*
 * Implements KeyServiceShim on the app's login and network helpers, answering each call through a
 * Kotlin function callback. Router creates it and calls init before handing it out.
 */
package com.obraren.tool.router;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkFactory;
import com.obraren.tool.network.response.IResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ApiEndpoints;
import unnamed.KeyServiceShim;
import unnamed.LoginChecker;
import unnamed.UserLoginHelper;

/** The app's KeyServiceShim: device-id login, the signed-in state, and the server's security config. */
public class KeyService implements KeyServiceShim {
    @Override
    public void init(Context context) {
    }

    @Override
    public void login(Context context, Function0<Unit> listener) {
        // The listener is invoked on both success and failure, so callers learn only that login
        // finished; the resulting state is read afterwards through checkState.
        UserLoginHelper.loginByDeviceIdWithResult(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                listener.invoke();
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.invoke();
            }
        });
    }

    @Override
    public void checkState(Function1<? super Boolean, Unit> listener) {
        // Answers at once, on the caller's thread.
        listener.invoke(LoginChecker.isLoggedIn());
    }

    /** Hands the config on, or null when the server could not be asked. */
    @Override
    public void fetchConfig(Function1<? super JSONObject, Unit> listener) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.SECURITY_CONFIG)).enqueue(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                listener.invoke(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The error code and message are dropped; NetworkClient delivers this callback on
                // the main thread.
                listener.invoke(null);
            }
        });
    }
}
