#!/usr/bin/env bash
# Android side of the Maven build (exec-maven-plugin, phase generate-sources):
#  0. unzip every AAR that maven-dependency-plugin copied to target/aar/{main,test}/*.aar
#  1. classes.jar + libs/*.jar of each AAR -> target/classes (main) / target/test-classes (test):
#     Maven puts no AAR on a class path, but target/classes is on the compile and test class paths
#  2. one Debian aapt (v1) run: app res/ + every AAR res/ -> R.java for the app package, every
#     library package (from the AAR manifests) and the extra app packages, plus the resource apk
#  3. target/android/android-all-nobuild.jar: android-all minus android/os/Build*.class (see pom, surefire)
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?target dir}
APP_PACKAGE=${3:?app package}
EXTRA_APP_PACKAGES=${4:-}            # colon-separated, e.g. net.talsatix.service
ANDROID_ALL_JAR=${5:-}               # the provided android-all jar: a Build-less copy goes on surefire's class path
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

AAR_DIR=$TARGET/aar
R_DIR=$TARGET/generated-sources/r
APK=$TARGET/android/resources.ap_

command -v aapt  >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/android"

# --- 0+1. unzip each AAR (once per AAR file); its jars onto the class path (always: ~0.1 s) ------
for kind in main test; do
  [ -d "$AAR_DIR/$kind" ] || continue
  dest=$TARGET/classes; [ "$kind" = test ] && dest=$TARGET/test-classes
  for a in "$AAR_DIR/$kind"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$a" -d "$d"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -x 'META-INF/*' -d "$dest" 2>/dev/null \
        || { rc=$?; [ $rc -eq 11 ] || { echo "unzip $j failed ($rc)" >&2; exit $rc; }; }  # 11: no META-INF
    done
  done
done

# --- 2. aapt: app res first (highest priority), then each library's res ---------------------
RES_ARGS=(-S "$BASEDIR/res")
PKGS=()
for d in "$AAR_DIR"/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${EXTRA_APP_PACKAGES//:/ } | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASEDIR/assets" ] && ASSET_ARGS=(-A "$BASEDIR/assets")

rm -rf "$R_DIR"; mkdir -p "$R_DIR"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$EXTRA" \
  -J "$R_DIR" \
  -F "$APK"

# --- 3. android-all without android/os/Build*.class for surefire's (outer) class path ---------
if [ -n "$ANDROID_ALL_JAR" ]; then
  OUT=$TARGET/android/android-all-nobuild.jar
  if [ ! -f "$OUT" ] || [ "$ANDROID_ALL_JAR" -nt "$OUT" ]; then
    command -v zip >/dev/null || { echo "zip missing: apt-get install -y zip" >&2; exit 1; }
    cp "$ANDROID_ALL_JAR" "$OUT.tmp"
    zip -q -d "$OUT.tmp" 'android/os/Build.class' 'android/os/Build$*.class'
    mv "$OUT.tmp" "$OUT"
  fi
fi

# --- 4. Robolectric: resource apk + manifest ---------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$BASEDIR/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res: ${#PKGS[@]} library packages; R.java for $APP_PACKAGE:$EXTRA"
