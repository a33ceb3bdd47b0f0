#!/usr/bin/env bash
# android-prep.sh BASE BUILD_DIR
# Stages the sources: BASE/src/main/java minus the paths in BASE/build-excludes.txt (one per line, relative to
# src/main/java; a folder ends in /), plus BASE/stubs/java, into BUILD_DIR/staged. Unpacks the AARs that maven-dependency-plugin copied (main ones -> BUILD_DIR/classes, test-only ones ->
# BUILD_DIR/test-classes) and runs aapt over the manifest, src/main/res and the AARs' res: R.java for the app
# package, its aliases and every AAR package (one set of ids) -> BUILD_DIR/staged, resources + assets -> resources.ap_.
set -euo pipefail
BASE=${1:?project dir}; T=${2:?build dir}
FW=/usr/share/android-framework-res/framework-res.apk
EXTRA_PACKAGES="com.app:com.google.android.gms:com.facebook.stetho"
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-prep: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }

rm -rf "$T/staged"; mkdir -p "$T/staged"
cp -r "$BASE/src/main/java/." "$T/staged/"
while IFS= read -r line || [ -n "$line" ]; do
  [ -n "$line" ] && rm -rf "$T/staged/$line"
done < "$BASE/build-excludes.txt"
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$T/staged/"

X=$T/aar-x
rm -rf "$X"; mkdir -p "$X" "$T/classes" "$T/test-classes"
unpack() { # $1 aar, $2 class output dir
  local d=$X/$(basename "$1" .aar) j
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$2" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]
  done
}
main_aars=( "$T"/aar/main/*.aar )
for a in "${main_aars[@]}"; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/aar/all/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$T/aar/main/$(basename "$a")" ] && continue
  unpack "$a" "$T/test-classes"
done
res_args=( -S "$BASE/src/main/res" ); pkgs=$EXTRA_PACKAGES
for a in "${main_aars[@]}"; do
  [ -f "$a" ] || continue
  d=$X/$(basename "$a" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=( -S "$d/res" )
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
# the app's assets and the AARs' (threetenabp's time-zone data) go in together; the app's win on a clash
M=$T/assets-merged; rm -rf "$M"; mkdir -p "$M"
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$M/"; fi
for a in "${main_aars[@]}"; do
  if [ -d "$X/$(basename "$a" .aar)/assets" ]; then cp -rn "$X/$(basename "$a" .aar)/assets/." "$M/"; fi
done
mkdir -p "$T/staged" "$T/r-txt"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -A "$M" -I "$FW" --extra-packages "$pkgs" \
  -J "$T/staged" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"
