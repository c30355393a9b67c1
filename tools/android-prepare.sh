#!/bin/sh
# Unpacks the AAR dependencies onto the class paths and compiles the app's resources with Debian's aapt:
# R.java for the app and every AAR package, and target/resources.ap_ that Robolectric reads.
set -eu
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
libres=""; pkgs=""
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    # unpack, then drop the copy: the next build copies afresh, so nothing stale survives a version change
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"; rm "$aar"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d $out
    done
    if [ $scope = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt v1 wants <item type="id" name="x"/> for <id name="x"/>; android:lStar (API 31) becomes a local
      # attr so that R.styleable.ColorStateListItem_android_lStar, which androidx.core reads, stays.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' {} +
      libres="$libres -S $d/res"
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
    fi
  done
done
# app res first (it wins), AAR res as overlays; R.java also for every AAR package
aapt package -f -m --auto-add-overlay ${pkgs:+--extra-packages ${pkgs#:}} \
  -M src/main/AndroidManifest.xml -S src/main/res $libres -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_
