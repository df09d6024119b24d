#!/usr/bin/env bash
# Puts each AAR's classes on the class path and links the app's resources with every AAR's res
# through Debian's aapt: R for the app, com.ci.ads, the offer wall (com.alvarel.sdkone.offerwall)
# and each AAR package, and the binary resources that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
X=$T/aar-x
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# unpack <aar> <class output>: unzips the AAR once and its jars into the class output
unpack() {
  local aar=$1 out=$2 d=$X/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ] || [ ! -f "$out/.aar-$(basename "$aar")" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'
      # Kotlin finds a library's top-level functions (such as core-ktx's) through its module file.
      [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
    done
    if [ -d "$d/res" ]; then
      # Old aapt rejects three forms of newer AAR resources; rewrite the unpacked copies.
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g'
      find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g'
    fi
    touch "$d/.done" "$out/.aar-$(basename "$aar")"
  fi
}

res=() pkgs=(com.ci.ads com.alvarel.sdkone.offerwall)
for aar in "$T"/aars/*.aar; do
  unpack "$aar" "$T/classes"
  d=$X/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sysara.getcoinseasily
EOF
