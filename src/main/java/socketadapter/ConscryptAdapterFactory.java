/*
 * Recognises sockets whose class lives under the configured package prefix, and for those builds
 * an AndroidSocketAdapter bound to the OpenSSLSocketImpl class found in the socket's hierarchy.
 * matchesSocket is the cheap check; create walks superclasses by reflection and can throw.
 */
package socketadapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class ConscryptAdapterFactory implements DeferredSocketAdapter.Factory {
    public final String packagePrefix = "com.google.android.gms.org.conscrypt";

    @Override // SocketAdapterFactory
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Appending "." requires a package boundary, so a class in a package whose name merely
        // extends the prefix text is rejected; the match is case-sensitive.
        return StringsKt.startsWith(sslSocket.getClass().getName(), Intrinsics.stringPlus(this.packagePrefix, "."), false);
    }

    @Override // SocketAdapterFactory
    public SocketAdapter create(SSLSocket sslSocket) {
        Class<?> socketClass = sslSocket.getClass();
        Class<?> current = socketClass;
        // Walk up the hierarchy until the OpenSSLSocketImpl class is found
        while (!Intrinsics.areEqual(current.getSimpleName(), "OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            // Null means the walk passed Object without finding a match; the message reports the
            // original socketClass, not current.
            if (current == null) {
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", socketClass));
            }
        }
        return new AndroidSocketAdapter((Class) current);
    }
}
