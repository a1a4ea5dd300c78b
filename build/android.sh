#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (called by pom.xml, argument: the target folder):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths, links the resources
# with Debian's aapt into R classes and the resource apk, and tells Robolectric where these are.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
# The project's own R packages besides the manifest's (shared by the app's resources).
own_packages="com.lorvodex.widgets com.lorvodex.xhs.album com.lorvodex.xhstheme com.lorvodex.xhswebview
  com.lorvodex.xhs.pay.lib com.lorvodex.login com.lorvodex.cupid com.lorvodex.daemon.lib app.core.settings
  com.lorvodex.xybridge com.lorvodex.utils tv.danmaku.ijk.media.player me.jessyan.autosize"

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/android"
res_dirs=() packages=($own_packages)
for scope in main test; do
  [ -d "$target/aar/$scope" ] || continue
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  # One folder an AAR (an artifact folder may hold two AARs of the same name from different groups).
  for aar in "$target/aar/$scope"/*/*.aar; do
    dir=${aar%.aar}/
    if [ ! -f "$dir.unpacked" ]; then
      unzip -qo "$aar" -x 'jni/*' -d "$dir"
      for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        # unzip exits 1 on warnings such as an empty classes.jar
        [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$out" || [ $? -eq 1 ]; }
      done
      touch "$dir.unpacked"
    fi
    [ $scope = main ] || continue
    [ -d "${dir}res" ] && res_dirs+=(-S "${dir}res")
    if [ -s "${dir}R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)")
    fi
  done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$framework" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" -F "$target/android/resources.ap_" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.lorvodex.xhs
PROPS
