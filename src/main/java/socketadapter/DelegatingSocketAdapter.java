package socketadapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Wraps a factory and builds the real adapter the first time it sees a socket the factory accepts.
 */
public final class DelegatingSocketAdapter implements SocketAdapter {

    public final SocketAdapterFactory factory;
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return factory.isSupported(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = resolveDelegate(sslSocket);
        // Null until a socket the factory accepts has been seen, so until then no protocol is
        // reported.
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectedProtocol(sslSocket);
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket,
                                   String hostname,
                                   List protocols) {
        SocketAdapter adapter = resolveDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureProtocols(sslSocket, hostname, protocols);
        }
    }

    /**
     * Reports true even while no delegate exists.
     */
    @Override
    public boolean supportsAlpn() {
        return true;
    }

    // Creates the delegate lazily, once the factory supports the socket
    public final synchronized SocketAdapter resolveDelegate(SSLSocket sslSocket) {
        // Once set, the delegate is never replaced, so later sockets reuse it without another
        // isSupported check.
        if (this.delegate == null && this.factory.isSupported(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
        }
        return this.delegate;
    }
}
