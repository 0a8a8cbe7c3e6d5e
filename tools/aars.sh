#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR, puts its classes on the class path (test-only
# AARs on the test class path), and has aapt make R and the resource package from the app's
# resources and the AARs' resources.
set -euo pipefail
T=${1:-target}
rm -rf "$T/aar-unpacked"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=() packages=()
unpack() { # $1 AAR folder, $2 class folder
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="$T/aar-unpacked/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
    done
    if [ "$2" = "$T/classes" ] && [ -d "$d/res" ]; then
      # aapt v1 reads no <id name="x"/> in values (written by aapt2)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
