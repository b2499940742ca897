/*
 * Keeps a pool of XMPP-over-TCP connections keyed by the host string joined to the port, building
 * each one on first request and dropping it when it closes. getXmppConnection looks up or builds a
 * connection while holding a lock on the map. initializeConnection requires TLS, takes the domain
 * from BuildConfigHelper, registers the custom extension parsers, enables automatic reconnection
 * and attaches a listener whose close callbacks call removeConnection under the same lock. No
 * connect or login call happens here; callers get an unconnected object on first request.
 */
package com.solrolor.chat.xmpp;

import com.solrolor.chat.xmpp.custom.CustomTypeDataExtension;
import com.solrolor.chat.xmpp.custom.CustomTypeExtension;
import com.solrolor.chat.xmpp.custom.TypingExtension;
import com.solrolor.common.BuildConfigHelper;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import timber.log.Timber;

public class XmppConnectionManager  {

    private final BuildConfigHelper buildConfigHelper;
    /**
     * Counts the connections built by this instance and is used only in log output; it is
     * incremented inside the map lock because initializeConnection runs only from
     * getXmppConnection.
     */
    private int counter = 0;
    /**
     * currently active connections, keyed by host and port
     */
    private final Map connections = new HashMap();

    public XmppConnectionManager(BuildConfigHelper buildConfigHelper) {
        this.buildConfigHelper = buildConfigHelper;
    }

    /**
     * Returns the cached connection for the given host and port, creating it if missing.
     */
    public XMPPTCPConnection getXmppConnection(String host, int port) {
        // Locking the map stops two threads asking for the same key from both creating a
        // connection; the miss path builds the connection while still holding the lock.
        synchronized (connections) {
            if (!connections.containsKey(host + port)) {
                connections.put(host + port, initializeConnection(host, port));
                Timber.d("%s Miss host %s Port %s", this, host, port);
                Timber.d("%s connections size %s", this, connections.size());
            } else {
                Timber.d("%s Hit host %s Port %s", this, host, port);
                Timber.d("%s connections size %s", this, connections.size());
            }

            // The cast is needed because the map is raw and returns Object.
            return (XMPPTCPConnection) connections.get(host + port);
        }
    }

    private XMPPTCPConnection initializeConnection(final String host, final int port) {
        // The pre-increment makes the first connection log as 1.
        Timber.d("%s connections created  %s", this, ++counter);

        // SecurityMode.required makes Smack refuse to continue without TLS. The domain comes from
        // getDomainJid, which returns null if the configured host does not parse. A BKS keystore
        // is requested for the TLS trust material.
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setHost(host)
                .setPort(port)
                .setSendPresence(true)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setXmppDomain(XmppUtil.getDomainJid(buildConfigHelper.getXmppHost()))
                .allowEmptyOrNullUsernames()
                .setKeystoreType("BKS")
                .build();

        // Parsers are registered with Smack's global ProviderManager, not with this connection,
        // and this runs again for every new connection. The "typing" element and
        // "com:solrolor:typing" namespace must match TypingExtension's getters.
        ProviderManager.addExtensionProvider("typing", "com:solrolor:typing", new TypingExtension.Provider());
        ProviderManager.addExtensionProvider(CustomTypeExtension.ELEMENT, CustomTypeExtension.NAMESPACE, new CustomTypeExtension.Provider());
        ProviderManager.addExtensionProvider(CustomTypeDataExtension.ELEMENT, CustomTypeDataExtension.NAMESPACE, new CustomTypeDataExtension.Provider());

        final XMPPTCPConnection xmppTCPConnection = new XMPPTCPConnection(config);
        // Asks Smack to fetch the roster as part of login.
        Roster.getInstanceFor(xmppTCPConnection).setRosterLoadedAtLogin(true);
        ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(xmppTCPConnection);
        // Smack will try to re-establish this connection object after an unexpected drop.
        reconnectionManager.enableAutomaticReconnection();
        xmppTCPConnection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection connection) {

            }

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {

            }

            @Override
            public void connectionClosed() {
                Timber.d("connection to host %s closed", host);
                // The key is rebuilt exactly as getXmppConnection builds it, so the matching entry
                // is removed and the next request for this host and port creates a fresh
                // connection.
                removeConnection(host + port);
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                Timber.d(e, "connection to host %s closed, error", host);
                // After an error close the entry is removed even though automatic reconnection is
                // on. A later getXmppConnection for the same host and port therefore builds a new
                // connection object rather than returning this one.
                removeConnection(host + port);
            }
        });

        return xmppTCPConnection;
    }

    /**
     * Remove connection from the connection pool.
     * The next call to {@link #getXmppConnection(String, int)} then creates a new connection.
     *
     * @param host key (host and port) under which the xmppConnection was stored
     */
    private void removeConnection(String host) {
        // Uses the same lock as getXmppConnection, so a removal cannot interleave with a
        // lookup-and-create; an absent key is a no-op.
        synchronized (connections) {
            if (connections.containsKey(host)) {
                connections.remove(host);
            }
        }
    }
}
