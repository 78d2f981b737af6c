#!/usr/bin/env bash
# Android step of the Maven build (generate-sources): puts each unpacked AAR's classes.jar on the class path
# (target/classes), hands the AARs' res (rewritten copies) and src/main/res to Debian's aapt, which writes R.java
# for every package that uses R and the resource APK, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar-res"
stamp=$t/aars/.classes-done
if [ ! -e "$stamp" ]; then
  tr ':' '\n' < "$t/aars.txt" | while read -r a; do
    [ -n "$a" ] || continue
    n=$(basename "$a" .aar); mkdir -p "$t/aars/$n"; unzip -qo "$a" -d "$t/aars/$n"
  done
fi
res_args=()
pkgs=()
for d in "$t"/aars/*/; do
  name=$(basename "$d")
  if [ ! -e "$stamp" ]; then
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -x 'META-INF/*' 'module-info.class' -d "$t/classes"
    [ -f "$d/classes.jar" ] && { unzip -qqo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" || true; }
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' 'module-info.class' -d "$t/classes"; done
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r=$t/aar-res/$name
    if [ ! -d "$r" ]; then
      cp -r "$d/res" "$r"
      # three rewrites that Debian's aapt needs, on these copies only: <id name=".."/> as <item type="id" .../>,
      # no format= on android: attrs, and "@id/" as "@+id/" in layouts (forward references)
      find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    res_args+=(-S "$r")
  fi
done
touch "$stamp"
# PullToRefresh's apklib (copied by Maven to target/apklib): unpacked there, its res and R package to aapt
if [ -f "$t/apklib/library-2.1.1.apklib" ]; then
  [ -d "$t/apklib/pulltorefresh/res" ] || unzip -qo "$t/apklib/library-2.1.1.apklib" -d "$t/apklib/pulltorefresh"
  res_args+=(-S "$t/apklib/pulltorefresh/res")
  pkgs+=(com.handmark.pulltorefresh.library)
fi
# the project's own packages whose files use R, and the stand-ins' resource packages
pkgs+=(com.pelmenex.healthy com.pelmenex.lib_common com.pelmenex.sport_module com.pelmenex.device_module com.pelmenex.my_module com.chad.library com.wang.avi)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.telrevio.healthy$' | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.telrevio.healthy
EOT
