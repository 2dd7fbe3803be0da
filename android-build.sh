#!/bin/sh
# Called by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aar-main and
# target/aar-test, puts their classes on the class paths, and has Debian's aapt make R and resources.ap_,
# which Robolectric reads through com/android/tools/test_config.properties.
set -e
cd target
res= packages=
for scope in main test; do
    out=classes
    [ $scope = test ] && out=test-classes
    mkdir -p $out
    for aar in aar-$scope/*.aar; do
        [ -f "$aar" ] || continue
        dir=aar/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
        [ $scope = main ] || continue
        [ -d "$dir/res" ] && res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    done
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
android_custom_package=com.dalnetra.birthdaysongwithname
EOF
