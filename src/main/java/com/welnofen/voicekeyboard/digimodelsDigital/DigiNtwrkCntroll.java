package com.welnofen.voicekeyboard.digimodelsDigital;

import F6.P_2;
import F6.W_2;
import F6.X_2;
import F6.Y_2;
import F6.g_2;

import G6.a_2;

import K5.c_2;
import K5.h_2;

import M.i_2;

import Y5.A_2;
import Y5.G_2;
import Y5.H_2;
import Y5.j_2;

import Z5.b_2;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dictionary.DictionaryApi;

import v5.m_2;

/**
 * Singleton whose shared client and service factory are built once, in the static initializer.
 */
public final class DigiNtwrkCntroll
{
    /**
     * Must end with a slash; the path check below throws at class load otherwise.
     */
    private static final String baseUrl = "https://api.dictionaryapi.dev/api/v2/";
    private static final X_2 builder;
    public static final DigiNtwrkCntroll INSTANCE;
    private static H_2 okHttpClient;
    private static final Y_2 retrofit;

    private DigiNtwrkCntroll() {
    }

    static {
        INSTANCE = new DigiNtwrkCntroll();
        // copy the default client's settings into a new client builder
        final H_2 defaultClient = new H_2();
        final G_2 clientBuilder = new G_2();
        clientBuilder.a = defaultClient.l;
        clientBuilder.b = defaultClient.m;
        final ArrayList interceptorList = clientBuilder.c;
        m_2.a0((Iterable) defaultClient.n, interceptorList);
        final ArrayList networkInterceptorList = clientBuilder.d;
        m_2.a0((Iterable) defaultClient.o, networkInterceptorList);
        clientBuilder.e = defaultClient.p;
        clientBuilder.f = defaultClient.q;
        clientBuilder.g = defaultClient.r;
        clientBuilder.h = defaultClient.s;
        clientBuilder.i = defaultClient.t;
        clientBuilder.j = defaultClient.u;
        clientBuilder.k = defaultClient.v;
        clientBuilder.l = defaultClient.w;
        clientBuilder.m = defaultClient.x;
        clientBuilder.n = defaultClient.y;
        clientBuilder.o = defaultClient.z;
        clientBuilder.p = defaultClient.A;
        clientBuilder.q = defaultClient.B;
        clientBuilder.r = defaultClient.C;
        clientBuilder.s = defaultClient.D;
        clientBuilder.t = defaultClient.E;
        clientBuilder.u = defaultClient.F;
        clientBuilder.v = defaultClient.G;
        clientBuilder.w = defaultClient.H;
        clientBuilder.x = defaultClient.I;
        clientBuilder.y = defaultClient.J;
        clientBuilder.z = defaultClient.K;
        clientBuilder.A = defaultClient.L;
        clientBuilder.B = defaultClient.M;
        clientBuilder.C = defaultClient.N;
        clientBuilder.D = defaultClient.O;
        // The three fields y, z and A are overwritten after the copy above; moving this before the
        // copy would bring back the default values.
        final TimeUnit seconds = TimeUnit.SECONDS;
        clientBuilder.y = b_2.b(seconds);
        clientBuilder.z = b_2.b(seconds);
        clientBuilder.A = b_2.b(seconds);
        DigiNtwrkCntroll.okHttpClient = new H_2(clientBuilder);
        final X_2 retrofitBuilder = new X_2();
        final char[] urlChars = A_2.k;
        final A_2 parsedBaseUrl = h_2.w(baseUrl);
        final List pathSegments = parsedBaseUrl.f;
        // The last path segment is empty only when the URL ends in a slash, e.g. "v2/" passes
        // while "v2" throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + parsedBaseUrl);
        }
        retrofitBuilder.b = parsedBaseUrl;
        final H_2 okHttpClient = DigiNtwrkCntroll.okHttpClient;
        Objects.requireNonNull(okHttpClient, "client == null");
        retrofitBuilder.a = okHttpClient;
        final Gson gson = new Gson();
        final a_2 converterFactory = new a_2(gson);
        final ArrayList converterFactories = retrofitBuilder.c;
        converterFactories.add(converterFactory);
        builder = retrofitBuilder;
        if (builder.b == null) {
            throw new IllegalStateException("Base URL required.");
        }
        j_2 callFactory = builder.a;
        if (callFactory == null) {
            callFactory = new H_2();
        }
        final i_2 callbackExecutor = P_2.a;
        final h_2 platformFactories = P_2.c;
        final ArrayList callAdapterList = builder.d;
        // Copied so that appending the default call adapters leaves the builder's own list
        // unchanged.
        final ArrayList callAdapterFactories = new ArrayList(callAdapterList);
        final List defaultCallAdapters = platformFactories.o(callbackExecutor);
        callAdapterFactories.addAll(defaultCallAdapters);
        final List defaultConverters = platformFactories.p();
        final int size = defaultConverters.size();
        // One slot for g_2(0) plus both lists, e.g. 1 Gson factory, 1 and 2 defaults give 4.
        final int capacity = converterFactories.size() + 1 + size;
        final ArrayList allConverters = new ArrayList(capacity);
        // The order is g_2(0) first, then the Gson factory, then the defaults.
        allConverters.add(new g_2(0));
        allConverters.addAll(converterFactories);
        allConverters.addAll(defaultConverters);
        final A_2 resolvedBaseUrl = builder.b;
        // Read-only views are passed on, so the lists can't be changed through them.
        final List unmodifiableList = Collections.unmodifiableList(allConverters);
        final List unmodifiableList2 = Collections.unmodifiableList(callAdapterFactories);
        defaultCallAdapters.size();
        retrofit = new Y_2(callFactory, resolvedBaseUrl, unmodifiableList, unmodifiableList2, callbackExecutor);
    }

    /**
     * Throws unless serviceClass is an interface with no type parameters anywhere in its interface
     * hierarchy.
     */
    public final <S> S getApiClient(final Class<S> serviceClass) {
        final Y_2 retrofit = DigiNtwrkCntroll.retrofit;
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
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
            // Queues super-interfaces so the check covers the whole hierarchy, breadth first.
            Collections.addAll(arrayDeque, current.getInterfaces());
        }
        // validate every service method up front when eager validation is enabled
        if (retrofit.g) {
            final c_2 platformReflection = P_2.b;
            for (final Method method : serviceClass.getDeclaredMethods()) {
                // Static methods, synthetic methods and those platformReflection.k accepts are
                // skipped.
                if (!platformReflection.k(method) && !Modifier.isStatic(method.getModifiers()) && !method.isSynthetic()) {
                    retrofit.b(serviceClass, method);
                }
            }
        }
        // Each call builds a new proxy; method calls on it go through W_2 with the shared
        // retrofit.
        return (S) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[] { serviceClass }, new W_2(retrofit, serviceClass));
    }

    public final DictionaryApi getApiServices() {
        // A new proxy on every call, all over the same shared client.
        return this.<DictionaryApi>getApiClient(DictionaryApi.class);
    }
}
