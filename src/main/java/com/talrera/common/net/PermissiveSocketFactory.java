/*
 * Supplies TLS sockets to the Apache HTTP client from its own SSLContext, not from the keystore
 * passed to the superclass. For layered sockets, the requested host name is first written into the
 * socket's address. The inherited verifier then checks the host name before the socket is
 * returned.
 */
package com.talrera.common.net;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class PermissiveSocketFactory extends SSLSocketFactory {
	/**
	 * Created for each instance when fields are initialised, before the constructor body calls
	 * init, which must finish before any createSocket call.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public PermissiveSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		// null selects the platform's default trust managers
		sslContext.init(null, null, new SecureRandom());
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
			UnknownHostException {
		// set the requested host name on the socket's address via reflection
		setHostName(socket, host);

		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		try {
			// If the host name check fails, the socket is closed before the exception is rethrown,
			// so the caller never receives it.
			getHostnameVerifier().verify(host, sslSocket);
		} catch (IOException e) {
			sslSocket.close();
			throw e;
		}
		return sslSocket;

	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	/**
	 * Writes the private hostName field of the socket's InetAddress so that address reports host.
	 * If the field is missing or inaccessible, the exception is dropped and socket creation goes
	 * on.
	 */
	private void setHostName(Socket socket, String host) {
		try {
			Field field = InetAddress.class.getDeclaredField("hostName");
			field.setAccessible(true);
			field.set(socket.getInetAddress(), host);
		} catch (Exception e) {

		}
	}
}
