/*
 * Builds, once at class initialisation, an OkHttpClient with 30-second connect, read and write
 * timeouts, and a single Retrofit instance over it that converts JSON with Gson and delivers
 * callbacks on the main thread. INSTANCE is the only object. Its getApiClient checks a service
 * type before asking that shared Retrofit for a proxy, and getApiServices does this for
 * DictionaryApi. Any throw in the static block surfaces as ExceptionInInitializerError on first
 * use of the class.
 */
package com.welnofen.voicekeyboard.digimodelsDigital;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dictionary.DictionaryApi;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DigiNtwrkCntroll
{
    /**
     * Must end with a slash; the path check below throws at class load otherwise. The system
     * property dictionary.base.url, read once at class load, replaces the service's address.
     */
    private static final String baseUrl = System.getProperty("dictionary.base.url", "https://api.dictionaryapi.dev/api/v2/");
    private static final Retrofit.Builder builder;
    public static final DigiNtwrkCntroll INSTANCE;
    private static OkHttpClient okHttpClient;
    private static final Retrofit retrofit;

    private DigiNtwrkCntroll() {
    }

    static {
        INSTANCE = new DigiNtwrkCntroll();
        // copy the default client's settings into a new client builder
        final OkHttpClient defaultClient = new OkHttpClient();
        final OkHttpClient.Builder clientBuilder = defaultClient.newBuilder();
        final TimeUnit seconds = TimeUnit.SECONDS;
        // All three timeouts are 30 seconds, so a request that stalls longer in any phase fails.
        clientBuilder.connectTimeout(30, seconds);
        clientBuilder.readTimeout(30, seconds);
        clientBuilder.writeTimeout(30, seconds);
        DigiNtwrkCntroll.okHttpClient = clientBuilder.build();
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL.
        final HttpUrl parsedBaseUrl = HttpUrl.get(baseUrl);
        final List pathSegments = parsedBaseUrl.pathSegments();
        // A trailing slash leaves an empty last path segment: a path /a/b/ splits into a, b and an
        // empty string and passes, while /a/b ends in b and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + parsedBaseUrl);
        }
        retrofitBuilder.baseUrl(parsedBaseUrl);
        final OkHttpClient okHttpClient = DigiNtwrkCntroll.okHttpClient;
        Objects.requireNonNull(okHttpClient, "client == null");
        retrofitBuilder.client(okHttpClient);
        final Gson gson = new Gson();
        final GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // Callbacks run on the main thread, as the platform's callback executor does on Android.
        retrofitBuilder.callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable));
        builder = retrofitBuilder;
        retrofit = builder.build();
    }

    /**
     * The checks run on every call, so an invalid service type throws IllegalArgumentException
     * before any proxy exists.
     */
    public final <S> S getApiClient(final Class<S> serviceClass) {
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the service interface and every interface it extends, breadth first, and rejects
        // the first one that declares type parameters. For example, a service extending Base<T>
        // fails on Base, and the message names the service as well.
        final ArrayDeque arrayDeque = new ArrayDeque<>(1);
        arrayDeque.add(serviceClass);
        while (!arrayDeque.isEmpty()) {
            final Class current = (Class) arrayDeque.removeFirst();
            if (current.getTypeParameters().length != 0) {
                final StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                sb.append(current.getName());
                if (current != serviceClass) {
                    sb.append(" which is an interface of ");
                    sb.append(serviceClass.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(arrayDeque, current.getInterfaces());
        }
        // Each call builds a new proxy over the shared retrofit.
        return retrofit.create(serviceClass);
    }

    /**
     * Shortcut that runs the same interface checks for DictionaryApi.
     */
    public final DictionaryApi getApiServices() {
        return this.<DictionaryApi>getApiClient(DictionaryApi.class);
    }
}
