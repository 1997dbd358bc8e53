package com.fenratia.mobile.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps another factory and adds TLSv1.2 to the enabled protocols of each socket it creates.
 * Cipher suites come from the delegate unchanged.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    public static final String TLS_VERSION = "TLSv1.2";
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private Socket enableTls12(final SSLSocket socket) {
        // A set keeps the protocols already enabled and avoids a duplicate entry when TLSv1.2 is
        // among them.
        final Set<String> protocols = new HashSet<>(Arrays.asList(socket.getEnabledProtocols()));
        protocols.add(TLS_VERSION);
        socket.setEnabledProtocols(protocols.toArray(new String[]{}));
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String string, int i, boolean bln) throws IOException {
        // The delegate must return an SSLSocket, or this cast throws ClassCastException. The same
        // holds for every overload below.
        return enableTls12((SSLSocket) this.delegate.createSocket(socket, string, i, bln));
    }

    @Override
    public Socket createSocket(String string, int i) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(string, i));
    }

    @Override
    public Socket createSocket(String string, int i, InetAddress ia, int i1) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(string, i, ia, i1));
    }

    @Override
    public Socket createSocket(InetAddress ia, int i) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(ia, i));
    }

    @Override
    public Socket createSocket(InetAddress ia, int i, InetAddress ia1, int i1) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(ia, i, ia1, i1));
    }

    @Override
    public Socket createSocket() throws IOException {
        // Even an unconnected socket gets TLS 1.2 enabled before it connects.
        return enableTls12((SSLSocket) this.delegate.createSocket());
    }
}
