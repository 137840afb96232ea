#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars/{main,test}: their classes go onto the class path
# (main into target/classes, test into target/test-classes) and aapt builds R.java and the resource
# package from the app's resources and theirs.
set -e
T=target
mkdir -p $T
exec 9>$T/.unpack.lock; flock 9
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
RES=(); PKGS=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e $T/aars/main/$(basename "$aar") ] && continue
    d=$T/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -e "$d/.done" ] || [ ! -e $out/.aars ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d $out; done
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
        -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
      touch "$d/.done"
    fi
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      RES+=(-S "$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  touch $out/.aars
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  --extra-packages "$EXTRA" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
