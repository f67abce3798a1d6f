#!/usr/bin/env bash
# Packs the manifest and res with aapt, checks aapt's R against src's R, compiles R.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf build && mkdir build
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk -F build/app.ap_ -J build
ids() {
  perl -0ne 's{/\*.*?\*/}{}gs; while (/(\w+)\s*=\s*(\{[^}]*\}|[^,;]+)/g) { ($n, $v) = ($1, $2); $v =~ s/\s//g; print "$n=$v\n" }' "$1" | sort
}
diff <(ids src/main/java/com/telvinia/giga/ultimate/flying/real/bathero/crime/rescue/game/R.java) <(ids build/R.java)
aapt dump badging build/app.ap_ | grep -x "application: label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"
javac -d build/classes src/main/java/com/telvinia/giga/ultimate/flying/real/bathero/crime/rescue/game/R.java
echo "build and check: ok"
