#!/bin/bash
# Starts the app under Robolectric from its launcher (SplashActivity), with the stand-in servers it
# needs (the backend in the same JVM, the chat server beside it), and prints the screen it reached.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi
bash stubs/xmpp/start.sh
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
