#!/usr/bin/env bash
# Puts the AAR libraries' classes on the class path and makes R with Debian's aapt (Maven can't use AARs).
# Called by the pom in generate-sources, after maven-dependency-plugin wrote target/aars-{runtime,test}.txt.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
runtime=$(tr ':' '\n' < $t/aars-runtime.txt | sed '/^$/d' | sort)
all=$(tr ':' '\n' < $t/aars-test.txt | sed '/^$/d' | sort)
stamp="$runtime"$'\n--\n'"$all"
# Unpack each AAR and take its jars, only when the list of AARs changed.
if [ "$(cat $t/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $t/aar && mkdir -p $t/aar
  for aar in $all; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    dest=$t/test-classes
    if grep -qxF "$aar" <<< "$runtime"; then dest=$t/classes; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
    # aapt 1 can't read two things newer libraries write in res/values*.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
    fi
  done
  printf '%s' "$stamp" > $t/aar/.stamp
fi
# R for the app and for every library package, from the app's res first (the first -S wins).
args=(-S src/main/res)
assets=(-A src/main/assets)
pkgs=()
for aar in $all; do
  d=$t/aar/$(basename "$aar" .aar)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
gen=$t/r-gen
rm -rf $gen && mkdir -p $gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $gen -F $t/resources.ap_
# Copy R.java only when it changed, so that the compiler need not start again.
(cd $gen && find . -name R.java) | while read -r f; do
  if ! cmp -s "$gen/$f" "$t/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$t/generated-sources/r/$f")" && cp "$gen/$f" "$t/generated-sources/r/$f"
  fi
done
