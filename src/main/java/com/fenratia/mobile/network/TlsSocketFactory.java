/*
 * SSLSocketFactory wrapper that lets a delegate build each socket and then enables TLSv1.2 on it
 * alongside the protocols the delegate already enabled. Cipher suite queries pass straight
 * through. ApiClient installs it on its OkHttp client for API levels 16 to 19.
 */
package com.fenratia.mobile.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    public static final String TLS_VERSION = "TLSv1.2";
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private Socket enableTls12(final SSLSocket socket) {
        // A set merges the added name with the existing ones, so a socket already enabling TLSv1.2
        // keeps it once; protocol order is not kept.
        final Set<String> protocols = new HashSet<>(Arrays.asList(socket.getEnabledProtocols()));
        protocols.add(TLS_VERSION);
        // setEnabledProtocols throws IllegalArgumentException if the platform does not support a
        // listed protocol.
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
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Each overload casts the delegate's socket to SSLSocket so it can pass through
        // enableTls12; this form layers over an existing socket.
        return enableTls12((SSLSocket) this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTls12((SSLSocket) this.delegate.createSocket());
    }
}
