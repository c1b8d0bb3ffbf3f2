#!/bin/bash
# Android build step that Maven cannot do; pom.xml runs it in generate-sources, from the project dir,
# after maven-dependency-plugin has copied every resolved AAR to target/aars/.
#  1. each AAR is unzipped to target/aars/<name>/, its classes.jar and libs/*.jar into target/classes
#     (Maven puts no AAR on a class path);
#  2. Debian's aapt compiles src/main/res plus every AAR's res into
#     target/generated-sources/r (R.java for the app and for each library package) and
#     target/resources.apk (read by Robolectric through com/android/tools/test_config.properties).
set -eu
T=target
FW=/usr/share/android-framework-res/framework-res.apk # API 29 framework resources (Debian)
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "android-res.sh: run: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf $T/generated-sources/r
mkdir -p $T/classes $T/generated-sources/r $T/stub-android/res/values
res="" pkgs="" assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  # what aapt2 (AGP) accepts and Debian's aapt 1 does not: <id name=".."/> and a format on an android: attr
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -d "$d/assets" ] && assets="$assets -A $d/assets"
  # R classes only for libraries that have resources (an empty R.txt means none)
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
# the app's own R packages beside the manifest's (com.quavafen.wallpaper): one resource table serves all
pkgs="$pkgs com.syteza.server.ctseligib.a com.quavafen.ai com.xm.ark cn.prisanex.notification"
pkgs=$(printf '%s\n' $pkgs | sort -u | paste -sd: -)

# androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31); the API 29 framework-res lacks it.
# A one-attribute "android" package, given as a second -I, supplies it at its real id (android.R.attr.lStar).
cat > $T/stub-android/AndroidManifest.xml <<'EOF'
<manifest package="android"/>
EOF
cat > $T/stub-android/res/values/values.xml <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M $T/stub-android/AndroidManifest.xml -S $T/stub-android/res -F $T/stub-android.apk

# App res first: the left-most -S wins where two define the same resource.
# shellcheck disable=SC2086
if ! aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
    --extra-packages "$pkgs" \
    -I "$FW" -I $T/stub-android.apk \
    -J $T/generated-sources/r -F $T/resources.apk >$T/aapt.log 2>&1; then
  cat $T/aapt.log >&2; exit 1
fi
# the stub makes aapt warn about its entry count ("beyond type entryCount", "entry count inconsistent"): expected
grep -v -e 'entryCount' -e 'entry count inconsistent' $T/aapt.log || true
