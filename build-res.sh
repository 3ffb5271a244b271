#!/usr/bin/env bash
# Unpacks the AAR libraries' classes where javac and surefire see them, then runs Debian's aapt
# over the app's and the libraries' resources: R.java, and the resource apk Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res" "$target/generated-sources/r" "$target/res-config/com/android/tools"
res_args=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar-res/$name"
  if [ ! -d "$out" ]; then
    mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    case "$name" in
      androidx.test*) dest="$target/test-classes" ;;
      *) dest="$target/classes" ;;
    esac
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$dest" -x 'META-INF/*'
  fi
  case "$name" in
    androidx.core*|androidx.test*) ;;   # androidx.core's res clashes with support-compat's
    *) [ -d "$out/res" ] && res_args+=(-S "$out/res") ;;
  esac
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:androidx.core:com.shawnlin.numberpicker \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
cat > "$target/res-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=home.workout.noequipment
PROPS
