#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt for Robolectric, run by Maven at generate-sources:
# unpacks each AAR from target/aars, puts its classes on the class path (target/classes), links the
# app's and every AAR's res into target/resources.ap_, writes the libraries' R classes to
# target/generated-sources/aapt and the file through which Robolectric finds the resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/aapt"
mkdir -p "$target/aar" "$target/classes" "$gen"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt1 reads neither <id name=".."/> nor a format on an android: attr, nor an @id/ that
      # no file has declared yet: rewrite the first two and declare every referenced id.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      ids=$(grep -rhoE '@id/[A-Za-z0-9_.]+' "$dir/res" | sed 's#@id/##' | sort -u || true)
      mkdir -p "$dir/res/values"
      {
        echo '<?xml version="1.0" encoding="utf-8"?>'
        echo '<resources>'
        for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
        echo '</resources>'
      } > "$dir/res/values/aapt_ids.xml"
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# The app's own R is the committed src/main/java/com/u7u9/android/R.java.
rm -f "$gen/com/u7u9/android/R.java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.u7u9.android
PROPS
