#!/usr/bin/env bash
# Compiles the app's resources with those of its AndroidX libraries: R classes and the resource table for tests.
set -euo pipefail
out=${1:-target}; gen=$out/generated-sources/r; mkdir -p $gen $out/classes $out/test-classes/com/android/tools
S=(); P=()
for a in $out/aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  # Kotlin finds top-level functions (e.g. core-ktx's extensions) through META-INF/*.kotlin_module.
  [ -f "$d/classes.jar" ] && (cd $out/classes && unzip -qo "$d/classes.jar" -x 'META-INF/*' >/dev/null 2>&1 \
    && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true; })
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.calvafen.stocktrading
P
