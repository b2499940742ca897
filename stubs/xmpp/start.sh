#!/bin/bash
# Starts the chat server that stands in for the app's XMPP host: Debian's prosody, configured by
# prosody.cfg.lua beside this script, on 127.0.0.1:5222, with its data, log, TLS certificate and a
# Java trust store for that certificate in $XMPP_DIR (default /tmp/solrolor-xmpp, which
# survives mvn clean).
#   start.sh                      install prosody if missing, start it in the background
#   start.sh adduser USER PASS    create or reset the account USER@xmpp.datingapp.example
#   start.sh stop                 stop the server this script started
set -e
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
XMPP_DIR=${XMPP_DIR:-/tmp/solrolor-xmpp}
CFG=$ROOT/stubs/xmpp/prosody.cfg.lua
DOMAIN=xmpp.datingapp.example
export XMPP_DIR
mkdir -p "$XMPP_DIR/data"

running() { [ -f "$XMPP_DIR/prosody.pid" ] && kill -0 "$(cat "$XMPP_DIR/prosody.pid")" 2>/dev/null; }

if ! command -v prosody >/dev/null; then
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

running && exit 0
if [ ! -f "$XMPP_DIR/xmpp.crt" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=$DOMAIN" \
        -addext "subjectAltName=DNS:$DOMAIN,DNS:conference.$DOMAIN" \
        -keyout "$XMPP_DIR/xmpp.key" -out "$XMPP_DIR/xmpp.crt" 2>/dev/null
    rm -f "$XMPP_DIR/truststore.p12"
    keytool -importcert -noprompt -alias "$DOMAIN" -file "$XMPP_DIR/xmpp.crt" -storetype PKCS12 \
        -keystore "$XMPP_DIR/truststore.p12" -storepass changeit >/dev/null 2>&1
fi
nohup prosody --config "$CFG" -F >"$XMPP_DIR/console.log" 2>&1 &
echo $! >"$XMPP_DIR/prosody.pid"
for i in $(seq 50); do
    if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then echo "prosody on 127.0.0.1:5222"; exit 0; fi
    running || break
    sleep 0.2
done
cat "$XMPP_DIR/console.log" "$XMPP_DIR/prosody.log" 2>/dev/null >&2
exit 1
