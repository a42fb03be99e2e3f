#!/usr/bin/env bash
# Run by Maven in generate-sources, with target/ as its argument, after copy-dependencies has put
# each AAR in a folder of its own under target/aars. It flattens the AARs' jars into
# target/classes, makes R with Debian's aapt, and writes the test config Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
ids=$target/aar-ids
mkdir -p "$target/classes" "$target/generated-sources/r" "$ids/values" "$target/test-classes/com/android/tools"
packages=com.onesignal
: > "$ids.txt"
for aar in "$target"/aars/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages=$packages:$package
    # aapt can't compile the AARs' own res/, but androidx looks up its R.id classes at run time.
    if [ -f "$dir/R.txt" ]; then awk '$1 == "int" && $2 == "id" { print $3 }' "$dir/R.txt" >> "$ids.txt"; fi
done
{
    echo '<resources>'
    sort -u "$ids.txt" | sed 's/.*/    <item type="id" name="&"\/>/'
    echo '</resources>'
} > "$ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -S "$ids" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.nights.in.miami
EOF
