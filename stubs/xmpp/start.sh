#!/bin/bash
# Starts the chat server that stands in for the app's XMPP host: Debian's prosody, configured by
# prosody.cfg.lua beside this script, on 127.0.0.1:5222, with its data and log in $XMPP_DIR
# (default /tmp/solrolor-xmpp). It serves TLS with the backend stand-in's key in
# target/stub-tls.p12 (made here when missing), the one store the tests' JVM trusts; run it again
# after mvn clean to serve the new key.
#   start.sh                      install prosody if missing, start it in the background
#   start.sh adduser USER PASS    create or reset the account USER@xmpp.datingapp.example
#   start.sh stop                 stop the server this script started
set -e
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
XMPP_DIR=${XMPP_DIR:-/tmp/solrolor-xmpp}
CFG=$ROOT/stubs/xmpp/prosody.cfg.lua
DOMAIN=xmpp.datingapp.example
STORE=$ROOT/target/stub-tls.p12
export XMPP_DIR
mkdir -p "$XMPP_DIR/data"

running() { [ -f "$XMPP_DIR/prosody.pid" ] && kill -0 "$(cat "$XMPP_DIR/prosody.pid")" 2>/dev/null; }

if ! command -v prosody >/dev/null || ! command -v openssl >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y prosody openssl
    # The package's own service would take port 5222 where init scripts run.
    service prosody stop >/dev/null 2>&1 || true
fi

case "$1" in
adduser)
    exec prosodyctl --config "$CFG" register "$2" "$DOMAIN" "$3" ;;
stop)
    if running; then kill "$(cat "$XMPP_DIR/prosody.pid")"; fi
    rm -f "$XMPP_DIR/prosody.pid"
    exit 0 ;;
esac

if [ ! -f "$STORE" ]; then
    mkdir -p "$(dirname "$STORE")"
    # As StubServer makes it when missing.
    keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 -dname CN=prod.datingapp.example \
        -ext SAN=dns:prod.datingapp.example,dns:$DOMAIN,dns:ps.pndsn.com,dns:localhost,dns:graph.facebook.com,dns:api.instagram.com,dns:www.instagram.com,dns:api2.branch.io,dns:api.branch.io -storetype PKCS12 \
        -keystore "$STORE" -storepass changeit -keypass changeit >/dev/null 2>&1
fi
openssl pkcs12 -in "$STORE" -passin pass:changeit -nokeys -clcerts -out "$XMPP_DIR/new.crt"
if running; then
    cmp -s "$XMPP_DIR/new.crt" "$XMPP_DIR/xmpp.crt" && exit 0
    kill "$(cat "$XMPP_DIR/prosody.pid")"
    while running; do sleep 0.2; done
fi
openssl pkcs12 -in "$STORE" -passin pass:changeit -nocerts -nodes -out "$XMPP_DIR/xmpp.key"
mv "$XMPP_DIR/new.crt" "$XMPP_DIR/xmpp.crt"
nohup prosody --config "$CFG" -F >"$XMPP_DIR/console.log" 2>&1 &
echo $! >"$XMPP_DIR/prosody.pid"
for i in $(seq 50); do
    if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then echo "prosody on 127.0.0.1:5222"; exit 0; fi
    running || break
    sleep 0.2
done
cat "$XMPP_DIR/console.log" "$XMPP_DIR/prosody.log" 2>/dev/null >&2
exit 1
