#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that Maven copied to $1/aar,
# puts their classes.jar into the classes, and runs Debian's aapt over the app's res and theirs.
# aapt writes R.java for the app, for andlang and for each library R package that the libraries'
# classes read, and the resource package that Robolectric's binary resource mode loads.
set -euo pipefail
out=$1
cd "$(dirname "$0")/.."
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=()
for aar in "$out"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -qn "$dir/classes.jar" -x 'META-INF/*' -d "$out/classes" >/dev/null 2>&1
  fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
  fi
done
packages=com.example.test.andlang:android.support.v7.appcompat:android.support.design:android.support.compat
packages=$packages:android.support.coordinatorlayout:android.support.v7.recyclerview:android.support.transition
packages=$packages:android.support.v7.cardview
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ellanor.caigou
PROPS
