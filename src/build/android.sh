#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (its classes.jar and libs/*.jar into target/classes), then compiles the manifest, src/main/res and every unpacked AAR's res/ with Debian's aapt into R.java
# (the app's R and one R per AAR package) and the resources apk that Robolectric reads.
# Arguments: folder of the copied AARs, R.java output folder, build folder, framework-res.apk.
set -euo pipefail
aars=$1; rdir=$2; target=$3; framework=$4
mkdir -p "$rdir" "$target/test-classes/com/android/tools" "$target/classes" src/main/res src/main/assets
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]; fi
  done
  touch "$dir"
done
res=(-S src/main/res)
pkgs=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$rdir" --extra-packages "$extra" \
  -F "$target/resources.apk"
base=$(cd "$target/.." && pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$base/target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.ixbero.shihua
PROPS
