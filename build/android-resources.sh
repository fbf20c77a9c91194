#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies (their classes into target/classes,
# test-only ones into target/test-aar-classes), makes the R classes for the app and each library with
# Debian's aapt, and the resource apk and config that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.teltatra.touchlockscreen
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/tmp"

# unpack LIST CLASSES_DIR [SKIP_LIST]
unpack() {
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    if [ -n "${3:-}" ] && grep -qF "$aar" "$3"; then continue; fi
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    # aapt v1 cannot read some newer library resources: three small rewrites fix them.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
         s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # unzip exits 11 when a jar has no META-INF to leave out
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$T/aars-main.txt" "$T/classes"
unpack "$T/aars-test.txt" "$T/test-aar-classes" "$T/aars-main.txt"

libs=()
pkgs=()
for aar in $(tr ':' '\n' < "$T/aars-main.txt"); do
  d=$T/aar/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    libs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

stamp=$( (cat "$T/aars-main.txt"; find src/main/res src/main/assets src/main/AndroidManifest.xml -type f -exec md5sum {} + | sort) | md5sum)
if [ -f "$T/r.stamp" ] && [ "$(cat "$T/r.stamp")" = "$stamp" ] && [ -f "$T/classes/com/teltatra/touchlockscreen/R.class" ]; then
  exit 0
fi

# The merged manifest: the app's, with each library's <application> children appended.
mkdir -p "$T/merged"
python3 - "$T" "$APP" src/main/AndroidManifest.xml $(tr ':' '\n' < "$T/aars-main.txt" | while read -r a; do echo "$T/aar/$(basename "$a" .aar)/AndroidManifest.xml"; done) <<'PY'
import re, sys
target, app, main, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
text = open(main).read()
extra = ""
for lib in libs:
    m = re.search(r"<application[^>]*?(?:/>|>(.*?)</application>)", open(lib).read(), re.S)
    if m and m.group(1):
        extra += m.group(1).replace("${applicationId}", app)
text = text.replace("</application>", extra + "</application>", 1)
open(target + "/merged/AndroidManifest.xml", "w").write(text)
PY

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M "$T/merged/AndroidManifest.xml" -I "$FW" -S src/main/res "${libs[@]}" \
  "${assets[@]}" -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/app.ap_"
# The R sources are large: they are compiled here, once per change of the resources.
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$T/merged/AndroidManifest.xml" "$T/app.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
echo "$stamp" > "$T/r.stamp"
