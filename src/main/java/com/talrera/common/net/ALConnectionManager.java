/*
 * Keeps process-wide state about the active network and informs registered ConnectionListeners
 * when it changes. onNetworkChanged receives each new NetworkInfo and moves the current one into
 * the previous slot. It then compares the Wi-Fi, mobile or none class of both to decide whether to
 * announce a new connection type or a disconnect. All state is static and shared by every caller.
 */
package com.talrera.common.net;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class ALConnectionManager {
	/**
	 * Cache of the last getConnectionType result; every call to that method overwrites it.
	 */
	private static ALConnectionType connectionType = ALConnectionType.TYPE_NONE;
	private static NetworkInfo currentNetwork;
	private static NetworkInfo previousNetwork;
	private static ArrayList<ConnectionListener> listeners = new ArrayList<ConnectionListener>();

	public enum ALConnectionType {
		TYPE_NONE,
		TYPE_WIFI,
		TYPE_MOBILE
	};

	public static void onNetworkChanged(NetworkInfo networkInfo) {
		previousNetwork = currentNetwork;
		currentNetwork = networkInfo;

		// A connected network is announced when there was no previous info or its class differs:
		// Wi-Fi after mobile notifies, Wi-Fi after Wi-Fi does not.
		if (getConnectionType() != ALConnectionType.TYPE_NONE) {
			if (previousNetwork == null) {
				notifyListeners(getConnectionType());
			} else if (getPreviousConnectionType() != getConnectionType()) {
				notifyListeners(getConnectionType());
			}
		} else {
			// Every non-connected update fires onDisconnected, even a repeated one. Clearing
			// previousNetwork makes the next connected update notify whatever its type.
			notifyDisconnected();
			previousNetwork = null;
		}
	}

	public static ALConnectionType getConnectionType() {
		if (currentNetwork != null && currentNetwork.isConnected()) {
			if (currentNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				connectionType = ALConnectionType.TYPE_WIFI;
			} else {
				connectionType = ALConnectionType.TYPE_MOBILE;
			}
			return connectionType;
		} else {
			connectionType = ALConnectionType.TYPE_NONE;
			return connectionType;
		}
	}

	public static ALConnectionType getPreviousConnectionType() {
		ALConnectionType type = ALConnectionType.TYPE_NONE;

		if (previousNetwork != null && previousNetwork.isConnected()) {
			if (previousNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				type = ALConnectionType.TYPE_WIFI;
			} else {
				type = ALConnectionType.TYPE_MOBILE;
			}
		}
		return type;
	}

	/**
	 * Equal listeners are added only once, so each is notified at most once per event.
	 */
	public static void addListener(ConnectionListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void removeListener(ConnectionListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	private static void notifyListeners(ALConnectionType connectionType) {
		for (ConnectionListener listener : listeners) {
			listener.onConnectionChanged(connectionType);
		}
	}

	private static void notifyDisconnected() {
		for (ConnectionListener listener : listeners) {
			listener.onDisconnected();
		}
	}
}
