#!/usr/bin/env bash
# Points the hosts the app reads at this machine, for the feed-server stand-in (stubs/feedserver):
#  - <out>/hosts: every host named in src/main/java and src/main/res/values (and in the feed folder, if given) -> 127.0.0.1,
#    for the JVM setting -Djdk.net.hosts.file=<out>/hosts (a host not in it does not resolve at all);
#  - <out>/feed.p12: the server's key and certificate for all those names (https);
#  - <out>/trust.p12: that certificate alone, for -Djavax.net.ssl.trustStore=<out>/trust.p12 (password changeit).
# usage: .ci/feed-server.sh <out-dir> [feed-folder]
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${1:?out dir}; FEEDS=${2:-}
mkdir -p "$OUT"
{ grep -rhoE 'https?://[A-Za-z0-9.-]+\.[A-Za-z]{2,}' src/main/java src/main/res/values || true
  if [ -n "$FEEDS" ] && [ -d "$FEEDS" ]; then grep -rhoE 'https?://[A-Za-z0-9.-]+\.[A-Za-z]{2,}' "$FEEDS" || true; fi
} | sed -E 's#^https?://##' | tr 'A-Z' 'a-z' | sort -u > "$OUT/hostnames"
{ echo "127.0.0.1 localhost"; sed 's/^/127.0.0.1 /' "$OUT/hostnames"; } > "$OUT/hosts"
if [ ! -f "$OUT/feed.p12" ] || [ "$OUT/hostnames" -nt "$OUT/feed.p12" ]; then
  rm -f "$OUT/feed.p12" "$OUT/trust.p12" "$OUT/feed.crt"
  san="dns:localhost,ip:127.0.0.1$(sed 's/^/,dns:/' "$OUT/hostnames" | tr -d '\n')"
  keytool -genkeypair -alias feed -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext "SAN=$san" -keystore "$OUT/feed.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -rfc -alias feed -keystore "$OUT/feed.p12" -storepass changeit -file "$OUT/feed.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias feed -file "$OUT/feed.crt" -keystore "$OUT/trust.p12" -storetype PKCS12 \
    -storepass changeit >/dev/null 2>&1
fi
echo "feed-server.sh: $(wc -l < "$OUT/hostnames") hosts -> 127.0.0.1 ($OUT/hosts), certificate $OUT/feed.p12"
