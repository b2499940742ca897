-- Prosody configuration for the chat server that stands in for the app's XMPP host
-- (BuildConfigHelper.getXmppHost() = xmpp.datingapp.example, SysConfig port 5222) on this machine.
-- stubs/xmpp/start.sh sets XMPP_DIR (default /tmp/solrolor-xmpp) and writes the TLS certificate there;
-- the client requires TLS and checks the certificate against the XMPP domain.
local dir = ENV_XMPP_DIR or "/tmp/solrolor-xmpp"

run_as_root = true
data_path = dir .. "/data"
certificates = dir
log = { info = dir .. "/prosody.log" }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_direct_tls_ports = { }
modules_disabled = { "s2s" }
modules_enabled = { "roster", "saslauth", "tls", "disco", "ping" }

c2s_require_encryption = true
authentication = "internal_hashed"
storage = "internal"

VirtualHost "xmpp.datingapp.example"
    ssl = { certificate = dir .. "/xmpp.crt", key = dir .. "/xmpp.key" }

-- Group rooms (xmpp.MucClient) joined by the room JIDs the backend hands out.
Component "conference.xmpp.datingapp.example" "muc"
    ssl = { certificate = dir .. "/xmpp.crt", key = dir .. "/xmpp.key" }
