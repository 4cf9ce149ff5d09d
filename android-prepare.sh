#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied into target/aar-files, puts their
# classes on the class paths (main AARs into target/classes, test-only ones into target/test-classes)
# and makes R.java for the app and every library with Debian's aapt.
set -euo pipefail
base=$1; target=$2; pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/aapt" "$target/generated-sources/aapt"

unpack() { # aar-file, classes-dir
  local name; name=$(basename "$1" .aar)
  local dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$1")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j")
  done
  rm -rf "$2/META-INF"
}

main_aars=()
for f in "$target"/aar-files/main/*.aar; do main_aars+=("$(basename "$f")"); unpack "$f" "$target/classes"; done
for f in "$target"/aar-files/all/*.aar; do
  [[ " ${main_aars[*]} " == *" $(basename "$f") "* ]] || unpack "$f" "$target/test-classes"
done

res_args=(); packages=()
for a in "${main_aars[@]}"; do
  dir="$target/aar/${a%.aar}"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/aapt" -F "$target/aapt/resources.ap_"
cp "$base/src/main/AndroidManifest.xml" "$target/aapt/AndroidManifest.xml"
