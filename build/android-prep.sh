#!/usr/bin/env bash
# Build step (run by pom.xml at initialize):
# 1) unpack target/aar-files/*.aar -> target/aar/<name>/, their classes.jar + libs/*.jar -> target/classes
# 2) aapt (Debian, platform 29 framework-res) over the app's res + every AAR's res/.
# Out: target/generated-sources/r/**/R.java (app + each AAR package), target/resources.ap_,
#      target/test-classes/com/android/tools/test_config.properties (read by Robolectric).
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."; B=$PWD; T=$B/target
mkdir -p "$T/classes" "$T/aar"
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
done
S=(-S src/main/res); P=()
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d/res" ] && S+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1 || true)
  # the first commit holds these two R classes itself
  case "$pkg" in ""|androidx.lifecycle.ktx|androidx.lifecycle.viewmodel.ktx) continue;; esac
  P+=("$pkg")
done
P+=(com.alsavo.auth)  # the auth library's R: the same ids as the app's, under its package
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" -I "$FW" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
