#!/usr/bin/env bash
# Does what Android's build would, for the Maven build and Robolectric: the classes of each
# unpacked AAR onto the class path, R for the app and every library package and the resources
# apk (with the assets of the app and every library) from Debian's aapt, and the
# test_config.properties by which Robolectric finds them.
set -euo pipefail
root=$1
target=$2
res=(-S "$root/src/main/res")
packages=()
rm -rf "$target/assets"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/assets"
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF)
    done
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$target/assets"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
# The app's own assets are copied last, over any library asset of the same name.
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$target/assets"
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$root/src/main/AndroidManifest.xml" \
    "${res[@]}" -A "$target/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalderel
PROPS
