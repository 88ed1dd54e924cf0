#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (compile scope) and
# target/test-aars (test scope): their classes go on the class path, their resources to aapt,
# which makes R (for the app and each library package) and the resource package Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r
unpack() { # $1 aar folder, $2 class output folder
  for aar in "$1"/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aars $T/classes
if [ -d $T/test-aars ]; then unpack $T/test-aars $T/test-aar-classes; fi
res=() pkgs=()
for d in $T/aar/*/; do
  [[ $d == */androidx.test.* ]] && continue
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
