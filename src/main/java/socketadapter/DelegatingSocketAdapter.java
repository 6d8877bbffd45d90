/*
 * Wraps a DeferredSocketAdapter.Factory as an OkHttp SocketAdapter that creates the real adapter
 * only when a socket the factory accepts is first seen. Protocol queries and TLS configuration go
 * through resolveDelegate and become no-ops until a delegate exists; factory-based queries are
 * always declined.
 */
package socketadapter;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class DelegatingSocketAdapter implements SocketAdapter {

    public final DeferredSocketAdapter.Factory factory;
    /**
     * Null until the first matching socket; once set it is reused for every later socket.
     */
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(DeferredSocketAdapter.Factory factory) {
        this.factory = factory;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Only asks the factory and never creates the delegate.
        return factory.matchesSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = resolveDelegate(sslSocket);
        if (adapter == null) {
            // Null when no socket has matched yet, so the selected protocol is reported as
            // unknown.
            return null;
        }
        return adapter.getSelectedProtocol(sslSocket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket,
                                   String hostname,
                                   List protocols) {
        SocketAdapter adapter = resolveDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public boolean isSupported() {
        // Always true; which sockets are handled is decided by matchesSocket instead.
        return true;
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return null;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return false;
    }

    // Creates the delegate lazily, once the factory supports the socket
    public final synchronized SocketAdapter resolveDelegate(SSLSocket sslSocket) {
        // synchronized makes concurrent first calls create at most one delegate; once set, the
        // factory is no longer consulted, so later sockets are not re-checked.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
        }
        return this.delegate;
    }
}
