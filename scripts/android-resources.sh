#!/usr/bin/env bash
# Unpacks the support-library AARs (classes for javac, res for aapt), runs Debian's aapt once to
# make com.fenratia.mobile.R and target/resources.ap_, and writes the files that Robolectric and
# the stand-in server's HTTPS need on the test class path.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" \
  "$target/empty-sourcepath"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done

rm -rf "$target/classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework_res" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

base=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$base/$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.fenratia.mobile
PROPS

# The stand-in server's certificate, trusted by the test JVM (surefire's argLine).
if [ ! -f "$target/server.jks" ]; then
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=localhost" -ext "SAN=dns:localhost,dns:m.example,dns:mpre.example,ip:127.0.0.1" \
    -keystore "$target/server.jks" -storepass changeit -keypass changeit -noprompt >/dev/null 2>&1
fi
