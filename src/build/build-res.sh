#!/usr/bin/env bash
# Runs at generate-sources, after maven-dependency-plugin copied every AAR to target/aar/<g>.<a>.aar
# (and all AARs incl. test scope to target/aar-test/).
# - unzips each AAR's classes.jar (+ libs/*.jar) onto target/classes (test-only AARs: target/test-classes)
# - aapt: app res + all AAR res -> target/resources.ap_ and R.java for the app + every AAR package
# - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf $T/generated-sources/r $T/aar-x
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
for a in $T/aar-test/*.aar; do   # test-only AARs: classes only
  [ -e "$T/aar/$(basename $a)" ] && continue
  unzip -qo $a classes.jar -d $T/aar-x/test && unzip -qqo $T/aar-x/test/classes.jar -d $T/test-classes -x 'META-INF/*' 2>/dev/null
done
for a in $T/aar/*.aar; do unzip -qo $a -d $T/aar-x/$(basename $a .aar); done
# SmartRefreshLayout 2.x AARs are compiled against the old support library (upstream expects Jetifier):
# rewrite android.support.* references to androidx with a tiny ASM remapper (src/build/Jetify.java)
# uCrop 2.2.0 likewise (classes.jar, plus the <android.support.v7.widget.Toolbar> tag in its layout XML)
java -cp "$T/tools/*" src/build/Jetify.java $T/aar-x/io.github.scwang90.*/classes.jar $T/aar-x/com.yalantis.ucrop/classes.jar
sed -i 's|android\.support\.v7\.widget\.|androidx.appcompat.widget.|g' $T/aar-x/com.yalantis.ucrop/res/layout/*.xml
res_args=(); asset_args=(); pkgs=()
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar)
  [ -f $d/classes.jar ] && unzip -qqo $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null; done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    # aapt (v1) fixes. (1) android:lStar (API 31) is unknown to Debian's API-29 framework-res.apk:
    # declare a local float attr "android_lStar" instead, so R.styleable.ColorStateListItem_android_lStar
    # still exists (androidx.core's ColorStateListInflaterCompat reads it on SDK>=31; value never set ->
    # falls back to app:lStar). (2) aapt2-only short form <id name="x"/> -> <item type="id" name="x"/>.
    find $d/res -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S $d/res)
  fi
  [ -d $d/assets ] && asset_args+=(-A $d/assets)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  -I $FW --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
set +x
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
