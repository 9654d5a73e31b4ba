#!/usr/bin/env bash
# Android build step that Maven has no plug-in for, run by the pom in generate-sources:
# - unpacks every AAR that Maven copied to target/aar-files and puts its classes on the class path: target/classes for the app's libraries,
#   target/test-classes for androidx.test ones that Robolectric brings;
# - compiles the AARs' res/ and src/main/res with Debian's aapt2 and links them against Debian's framework-res.apk
#   into target/app.apk, writing R.java for the app, for each AAR package and for the com.zalvomex.* packages;
# - writes com/android/tools/test_config.properties, by which Robolectric finds that apk and the manifest;
# - builds the native keys stand-in (stubs/native/keys.c) that AppController loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.garrilin.streannott
OWN_PACKAGES=(com.zalvomex.exo2player com.zalvomex.insidechat com.zalvomex.infiniterecyclerview)

rm -rf "$T/res-compiled" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/res-compiled" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/native"

packages=("${OWN_PACKAGES[@]}")
libs=()
for file in "$T"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aars/$name/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  out="$T/classes"
  case "$name" in monitor-*|espresso-*) out="$T/test-classes" ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' 'module-info.class' 2>&1 | grep -v '^caution: excluded' || true; }
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Debian's framework-res (API 29) lacks android:lStar, which androidx.core 1.9 declares: build/add-lstar.py
    # puts it back into the generated R.
    sed -i '/<attr name="android:lStar"\/>/d' "$aar"res/values/values.xml 2>/dev/null || true
    aapt2 compile --dir "$aar/res" -o "$T/res-compiled/$name.zip"
    libs+=(-R "$T/res-compiled/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

aapt2 compile --dir src/main/res -o "$T/res-compiled/app.zip"
aapt2 link -o "$T/app.apk" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --java "$T/generated-sources/r" --custom-package "$APP_PACKAGE" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libs[@]}" -R "$T/res-compiled/app.zip"
python3 build/add-lstar.py "$T/generated-sources/r"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF

JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" stubs/native/keys.c -o "$T/native/libkeys.so"
rm -rf "$T/aar-files"
