package com.telvorix.android.api.request;

import com.telvorix.android.api.ApiService;

import retrofit.Callback;
import retrofit.RestAdapter;

/**
 * A call to the server: built with its sender (the JSON body) and a callback, sent by execute(). The
 * call runs in the background; on Android, Retrofit delivers the callback on the main thread.
 */
public abstract class BaseRequest<S, R> {
    /** Base URL: the Java system property "telvorix.api.url", by default a server on this machine. */
    public static final String API_URL_PROPERTY = "telvorix.api.url";
    public static final String DEFAULT_API_URL = "http://127.0.0.1:8090";

    protected final S sender;
    protected final Callback<R> callback;

    public BaseRequest(S sender, Callback<R> callback) {
        this.sender = sender;
        this.callback = callback;
    }

    protected ApiService getService() {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL))
                .build()
                .create(ApiService.class);
    }

    public abstract void execute();
}
