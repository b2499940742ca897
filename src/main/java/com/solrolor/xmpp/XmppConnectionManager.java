/*
 * Caches one XMPP TCP connection per host and port. Each is created on first request with TLS
 * required, roster loading at login and automatic reconnection turned on. Listeners on each
 * connection drop its cache entry when the link closes, fails, starts reconnecting or gives up
 * reconnecting, so the next request for that host and port builds a new connection. Connecting and
 * logging in are left to the caller.
 */
package com.solrolor.xmpp;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

public class XmppConnectionManager {

    /**
     * The key is the host followed by the port as text; for example, host "h" and port 5222 give
     * "h5222".
     */
    private final Map<String,XMPPTCPConnection> connections = new HashMap<>();
    private final Logger logger;
    private final BuildConfigHelper buildConfigHelper;

    /**
     * Counts the connections built, used only in log output.
     */
    private int counter=0;

    public XmppConnectionManager(BuildConfigHelper buildConfigHelper, Logger logger) {
        this.logger = logger;
        this.buildConfigHelper = buildConfigHelper;
    }


    /**
     * The check and the creation happen under one lock, so concurrent callers for the same key get
     * the same object. The returned connection may not yet be connected or logged in.
     */
    public XMPPTCPConnection getXmppConnection(final String host, final int port) {
        synchronized (connections) {
            if ( connections.containsKey(host+port)) {

                logger.d("Pakotr",this + "Hit host " + host + "Port " + port);
                logger.d("Pakotr",this + "connections size " + connections.size());

                return connections.get(host+port);
            } else {
                connections.put(host+port, initializeConnection(host, port) );

                logger.d("Pakotr",this + "Miss host " + host + "Port " + port);
                logger.d("Pakotr",this + "connections size " + connections.size());

                return connections.get(host+port);
            }
        }
    }

    private org.jivesoftware.smack.tcp.XMPPTCPConnection initializeConnection(final String host, final int port) {
        counter++;
        logger.d("Pakotr",this + "connections created  " + counter);
        // The service name comes from build configuration rather than the host argument.
        // Certificates are read from a BKS keystore.
        final XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder().
                setHost(host).
                setPort(port).
                setSendPresence(true).
                setSecurityMode(ConnectionConfiguration.SecurityMode.required).
                setServiceName(buildConfigHelper.getXmppHost()).
                setKeystoreType("BKS").
                build();

        final XMPPTCPConnection connection = new XMPPTCPConnection(config);
        final Roster roster = Roster.getInstanceFor(connection);
        roster.setRosterLoadedAtLogin(true);
        final ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
        reconnectionManager.enableAutomaticReconnection();
        connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection xmppTCPConnection) {

            }

            @Override
            public void authenticated(XMPPConnection xmppTCPConnection, boolean b) {

            }

            @Override
            public void connectionClosed() {
                logger.d(this, "connection to host " + host + " closed");
                removeConnection(host + port);
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                logger.d(this, "connection to host " + host + " closed, error " + e.toString());
                // After an error close, this connection stops reconnecting by itself and leaves
                // the cache, so the next request builds a new connection.
                reconnectionManager.disableAutomaticReconnection();
                removeConnection(host + port);
            }

            @Override
            public void reconnectingIn(int i) {
                logger.d(this, "reconnecting to host " + host + " in " + i);
                // The entry is removed as soon as a reconnect is scheduled, so a later request for
                // the same host and port builds a separate connection object.
                removeConnection(host + port);
            }

            @Override
            public void reconnectionSuccessful() {
                logger.d(this, "reconnected to host " + host);
                addConnection(host + port);
            }

            @Override
            public void reconnectionFailed(Exception e) {
                logger.d(this, "failed to reconnect to host " + host + ", error " + e.toString());
                removeConnection(host + port);
            }
        });

        return connection;
    }

    /**
     * Removing a key that is not present does nothing.
     */
    private void removeConnection(String key) {
        synchronized (connections) {
            if ( connections.containsKey(key)) {
                connections.remove(key);
            }
        }
    }

    private void addConnection(String key) {

    }
}
