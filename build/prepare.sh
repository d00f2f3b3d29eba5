#!/usr/bin/env bash
# Build step run by Maven at `initialize`: unpacks the AARs that Maven copied into target/aar,
# puts their classes on both class paths (target/classes), makes R and the resource apk with
# Debian's aapt, builds the engine's stand-in library and takes cordova.js from npm.
set -euo pipefail
target="$1"; frameworkres="$2"
mkdir -p "$target/aarx" "$target/classes" "$target/gen" "$target/native"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aarx/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*')
    done
  fi
done
# cordova.js of the framework's version, from the served npm package
if [ ! -f src/main/assets/www/cordova.js ]; then
  mkdir -p src/main/assets/www
  (cd "$target" && npm pack cordova-android@10.1.1 --silent > /dev/null &&
   tar xzf cordova-android-10.1.1.tgz package/templates/project/assets/www/cordova.js)
  cp "$target/package/templates/project/assets/www/cordova.js" src/main/assets/www/cordova.js
fi
res_args=()
for d in "$target"/aarx/*/res; do [ -d "$d" ] && res_args+=(-S "$d"); done
extra=$(for m in "$target"/aarx/*/AndroidManifest.xml; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | grep -v '^$' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$frameworkres" --extra-packages "$extra" -J "$target/gen" -F "$target/resources.ap_"
# the app's own R stands committed in src/main/java: aapt's R, cut to the app's own resources
# (the libraries' ones stand in their own R classes), is written in place when it differs
python3 build/own_r.py "$target/gen/com/bravera/ttalk/R.java" src/main/res src/main/java/com/bravera/ttalk/R.java
rm "$target/gen/com/bravera/ttalk/R.java"

# ---- the engine's stand-in library: JNIBridge's native methods (stubs/native), each handed on to
# com.kn.jni.CdeApiJNI; System.loadLibrary("cdeAndroidPort") and the tests find it in target/native
jdk="${JAVA_HOME:-$(dirname $(dirname $(readlink -f $(which javac))))}"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$target/native/libcdeAndroidPort.so" stubs/native/*.c
