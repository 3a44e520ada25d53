#!/usr/bin/env bash
# The Android part of the build, run by Maven (generate-sources): puts the classes of the AARs on the class
# path, links the project's resources with theirs through Debian's aapt, writes the R classes and the
# config that Robolectric's binary resource mode reads.
set -euo pipefail
target=${1:?target dir}
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$PWD/src/main/AndroidManifest.xml
own_packages="com.fenbevio.iskilibrary:com.evberel.mobileflow_plugin"

unpack() { # aar, folder; the AAR's jars go into the classes folder given as $3
    mkdir -p "$2"
    unzip -qo "$1" -d "$2"
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$3" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
}

res_args=(-S src/main/res)
packages=$own_packages
for aar in "$target"/aars/main/*.aar; do
    dir=$target/aars/unpacked/$(basename "$aar" .aar)
    unpack "$aar" "$dir" "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads neither <id> tags nor a format on a framework attribute in a styleable, and wants
        # an id declared (@+id) before a layout names it.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages=$packages:$package
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/aars/unpacked/$(basename "$aar" .aar)" "$target/test-classes"
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" "${res_args[@]}" -I "$framework" \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=fenbevio.iskiischgl
PROPS
