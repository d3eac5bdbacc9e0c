/*
 * Callbacks from ALConnectionManager for a lost network or a new connection type.
 */
package com.talrera.common.net;

public interface ConnectionListener {
	public void onDisconnected();

	public void onConnectionChanged(ALConnectionManager.ALConnectionType connectionType);
}
