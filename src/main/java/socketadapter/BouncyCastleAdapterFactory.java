/*
 * Gives OkHttp's deferred socket adapter mechanism a factory that accepts only BouncyCastle JSSE
 * sockets, and only while the BouncyCastle platform reports support.
 */
package socketadapter;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAdapterFactory implements DeferredSocketAdapter.Factory {
    @Override // SocketAdapterFactory
    public boolean matchesSocket(SSLSocket sslSocket) {
        // The platform check runs first, so the instanceof test happens only when support is
        // reported.
        return BouncyCastlePlatform.Companion.isSupported() && (sslSocket instanceof BCSSLSocket);
    }

    @Override // SocketAdapterFactory
    public SocketAdapter create(SSLSocket sslSocket) {
        // The socket is ignored; each call returns a fresh adapter.
        return new BouncyCastleSocketAdapter();
    }
}
