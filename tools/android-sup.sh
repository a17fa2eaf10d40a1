#!/usr/bin/env bash
# Build the link-time "android" supplement package: API 35 framework resources
# (attr/id/string/dimen/color/drawable/bool, pinned to their API 35 ids) that
# Debian's API 29 framework-res.apk lacks. Sources: tools/android-sup/.
#
# Usage: tools/android-sup.sh OUT.apk
# Then link with the supplement as the FIRST -I:
#   aapt package ... -I OUT.apk -I /usr/share/android-framework-res/framework-res.apk ...
# ("entry count inconsistent" / "entry index ... is beyond type entryCount"
#  warnings from aapt are expected with that setup.)
set -euo pipefail
if [ $# -ne 1 ]; then
    echo "usage: $0 OUT.apk" >&2
    exit 2
fi
out=$1
src="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)/android-sup"
mkdir -p "$(dirname "$out")"
# -x: keep package id 0x01 (what framework-res uses).
aapt package -f -x -M "$src/AndroidManifest.xml" -S "$src/res" -F "$out"
