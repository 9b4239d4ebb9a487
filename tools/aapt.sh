#!/bin/bash
# Compiles Android resources for a plain-Maven build; run by Maven (exec-maven-plugin) in generate-sources.
# In:  target/aar/*.aar (copied there by maven-dependency-plugin), src/main/res, src/main/assets,
#      src/main/AndroidManifest.xml
# Out: target/classes/**   classes of every AAR (its classes.jar and libs/*.jar), so javac and
#                          surefire see them without any class path configuration
#      target/generated-sources/aapt/**/R.java   R (final ids) of the app and of each extra app
#                          package given as argument (all symbols), and of every AAR (its own symbols)
#      target/aapt/resources.ap_   compiled resources + assets, for Robolectric's binary mode
# Usage: aapt.sh FRAMEWORK_RES_APK [EXTRA_APP_PACKAGE...]
set -euo pipefail
framework=$1; shift
T=target
tools=$(dirname "$0")
rm -rf "$T/aar-x" "$T/generated-sources/aapt" "$T/aapt"
mkdir -p "$T/aar-x" "$T/generated-sources/aapt" "$T/aapt" "$T/classes"

# aapt v1 rejects some things aapt2 accepts; fix them in copies of the resources.
# android:lStar (API 31) is unknown to the API 29 framework: declare-styleables that list it get
# a local attr android_lStar instead, so the R field names that the libraries read still exist.
sanitize() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
  # forward references to ids declared later in the same file
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

cp -r src/main/res "$T/aapt/res"
sanitize "$T/aapt/res"
res=(-S "$T/aapt/res")
libs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then sanitize "$d/res"; res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=(); if [ $# -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "$*")"); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" "${assets[@]}" "${extra[@]}" \
  -J "$T/generated-sources/aapt" --output-text-symbols "$T/aapt" -F "$T/aapt/resources.ap_"

# ButterKnife's R2 of the ble and wifi packages: a copy of their R with the class renamed.
for p in com.calmeto.ble com.calmeto.wifi; do
  d="$T/generated-sources/aapt/$(echo "$p" | tr . /)"
  if [ -f "$d/R.java" ]; then sed -e 's/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"; fi
done

# R classes of the libraries, which their classes read at run time: each has the symbols listed
# in the R.txt of every AAR of its package, with the app's final values.
own=" $(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1) $* "
for p in $(for d in "${libs[@]}"; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u); do
  case "$own" in *" $p "*) continue;; esac
  txts=(); for d in "${libs[@]}"; do if grep -q "package=\"$p\"" "$d/AndroidManifest.xml"; then txts+=("$d/R.txt"); fi; done
  out="$T/generated-sources/aapt/$(echo "$p" | tr . /)"
  mkdir -p "$out"
  awk -v pkg="$p" -f "$tools/r.awk" "$T/aapt/R.txt" "${txts[@]}" > "$out/R.java"
done
rm -rf "$T/aar"   # so that an AAR dropped or bumped in the pom leaves no stale copy behind
