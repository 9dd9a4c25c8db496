#!/usr/bin/env bash
# Unzips each AAR that Maven copied to target/aars/{app,test}, then runs Debian's aapt once over the
# app's resources and the AARs' resources: it writes R.java for the app and every library package,
# and target/resources.ap_ (resources and assets) that Robolectric loads.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
target=target
for aar in "$target"/aars/*/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
res=() packages=()
for dir in "$target"/aars/app/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -0pe 's/<!--.*?-->//gs' "$dir/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" -S src/main/res "${res[@]}" -A src/main/assets \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
