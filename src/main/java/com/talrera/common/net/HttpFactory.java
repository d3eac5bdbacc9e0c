/*
 * Builds xUtils HttpUtils clients with one shared setup: a 60-second timeout, THREAD_POOL_SIZE
 * request threads, RETRY_COUNT retries and UTF-8 response text. Plain http goes to port 80, and
 * https goes through PermissiveSocketFactory with browser-compatible host name checking. The two
 * createDefault overloads differ only in the https port. When autoSaveCookie is true, cookies are
 * kept in a PreferencesCookieStore built from the given context.
 */
package com.talrera.common.net;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpFactory {

	private static int RETRY_COUNT = 5;
	/**
	 * These are public and not final, so another class can change them before the next
	 * createDefault call; clients already built keep the values they were given.
	 */
	public static int THREAD_POOL_SIZE = 3;
	public static int CONN_TIMEOUT = 1000 * 60;
	private static String CHARSET = "utf-8";

	public static HttpUtils createDefault(Context context, boolean autoSaveCookie) {
		KeyStore trustStore;
		HttpUtils h = null;
		try {
			// An empty keystore of the platform default type is created and loaded with no stream,
			// then passed to the socket factory's superclass constructor.
			trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory sf = new PermissiveSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			// The timeout is given in milliseconds: 1000 * 60 is one minute.
			h = new HttpUtils(CONN_TIMEOUT);
			if (autoSaveCookie) {
				PreferencesCookieStore cookieStore = new PreferencesCookieStore(context);
				h.configCookieStore(cookieStore);
			}

			h.configRequestThreadPoolSize(THREAD_POOL_SIZE);
			h.configRegisterScheme(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			// The two-argument overload registers https on port 8443, not 443.
			h.configRegisterScheme(new Scheme("https", sf, 8443));
			h.configRequestRetryCount(RETRY_COUNT);
			h.configResponseTextCharset(CHARSET);
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return h;
	}

	/**
	 * Works like the two-argument overload except that https is registered on the given port, for
	 * example 443 instead of 8443.
	 */
	public static HttpUtils createDefault(Context context, boolean autoSaveCookie, int port) {
		KeyStore trustStore;
		HttpUtils h = null;
		try {
			trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory sf = new PermissiveSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			h = new HttpUtils(CONN_TIMEOUT);
			if (autoSaveCookie) {
				PreferencesCookieStore cookieStore = new PreferencesCookieStore(context);
				h.configCookieStore(cookieStore);
			}

			h.configRequestThreadPoolSize(THREAD_POOL_SIZE);
			h.configRegisterScheme(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			h.configRegisterScheme(new Scheme("https", sf, port));
			h.configRequestRetryCount(RETRY_COUNT);
			h.configResponseTextCharset(CHARSET);
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return h;
	}

}
