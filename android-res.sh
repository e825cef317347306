#!/usr/bin/env bash
# Android resource + AAR step for a Maven build without the Android SDK (Debian's aapt v1).
# Usage: android-res.sh <project basedir> <build dir>
#  in : <build>/aar/main/*.aar  AARs of compile/runtime scope  (maven-dependency-plugin:copy-dependencies)
#       <build>/aar/all/*.aar   AARs of every scope; those not in main/ are test-only
#       src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
#  out: <build>/aars/<aar>/            each AAR unpacked
#       <build>/classes/               classes.jar (+ libs/*.jar) of each main AAR: javac, kotlinc and surefire see them
#       <build>/test-classes/          the same for test-only AARs
#       <build>/generated-sources/r/   R.java for the app package and for every main AAR package that has an R.txt
#       <build>/resources.ap_          compiled resources + binary manifest (Robolectric's android_resource_apk)
#       <build>/test-classes/com/android/tools/test_config.properties   (read by Robolectric)
# env: AAPT (default aapt), FRAMEWORK_RES (default Debian's API-29 framework-res.apk),
#      AAPT_V1_FIXUPS=1 rewrites aapt2-only syntax in the AARs' res/ (see below)
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
ASSETS=$OUT/merged-assets
GEN=$OUT/generated-sources/r
command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$OUT/aars" "$GEN" "$ASSETS"
mkdir -p "$OUT/aars" "$GEN" "$ASSETS" "$OUT/classes" "$OUT/test-classes"
if [ -d "$BASE/src/main/assets" ]; then cp -R "$BASE/src/main/assets/." "$ASSETS/"; fi

fixup_res() { # aapt2-only syntax -> aapt v1
  local res=$1 q v
  # the framework is API 29: drop folders qualified for a newer API (-v30 and up)
  for q in "$res"/*-v[0-9]*; do
    v=${q##*-v}
    if [ -z "${v//[0-9]/}" ] && [ "$v" -gt 29 ]; then rm -rf "$q"; fi
  done
  # <id name=x/> -> <item type="id" name=x/>; no format= on re-declared android: attrs; fraction-valued <dimen>
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*(/>|></id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # aapt v1 rejects forward references to ids declared later in the same layout
  find "$res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_args=(-S "$BASE/src/main/res")
# the resources of the outside libraries that stubs/ replaces
if [ -d "$BASE/stubs/res" ]; then res_args+=(-S "$BASE/stubs/res"); fi
pkgs=()
shopt -s nullglob
for aar in "$OUT"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  d=$OUT/aars/$name
  unzip -q -o "$aar" -d "$d"
  if [ -f "$OUT/aar/main/$name.aar" ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  [ "$dest" = "$OUT/classes" ] || continue           # test-only AARs: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ "${AAPT_V1_FIXUPS:-0}" = 1 ]; then fixup_res "$d/res"; fi
    res_args+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$ASSETS/"; fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -f "$OUT"/test-classes/META-INF/*.kotlin_module  # test-only AARs: module files of a newer Kotlin than kotlinc reads
rm -f "$OUT"/classes/module-info.class "$OUT"/test-classes/module-info.class "$OUT"/classes/META-INF/MANIFEST.MF "$OUT"/test-classes/META-INF/MANIFEST.MF
# packages of this project whose R the code imports (space-separated, from the pom)
for p in ${APP_R_PACKAGES:-}; do pkgs+=("$p"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${res_args[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK_RES" -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"

if [ "${AAPT_V1_FIXUPS:-0}" = 1 ]; then
  # android:lStar (API 31) was dropped from ColorStateListItem: alias the field androidx.core >= 1.7 reads to app:lStar
  find "$GEN" -name R.java -exec sed -i -E \
    's#^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
fi

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res.sh: aapt compiled $(( ${#res_args[@]} / 2 )) res folders; R.java for $app_pkg and ${#pkgs[@]} library packages"
