#!/bin/bash
# Copies src/main/java to target/src, less the files that build/out-list.txt and build/left-out.txt keep out.
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes, or target/test-classes for test-only AARs) and runs aapt over
# src/main/res and every AAR's res/, which writes R.java for all R packages and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' \
  | grep -vxF -f <(cat ../../../build/out-list.txt ../../../build/left-out.txt | grep -v '^#') \
  | tar -cf - -T -) | tar -xf - -C $T/src
rm -rf $T/aar $T/generated-sources/r
rm -rf $T/aar-classes
mkdir -p $T/aar $T/aar-classes $T/classes $T/test-classes $T/generated-sources/r
res_args=() ; pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  dest=$T/aar-classes
  case "$name" in monitor-*|core-1.*-test*|junit-*ext*) dest=$T/test-classes ;; esac
  # META-INF/*.kotlin_module stays: Kotlin finds the ktx libraries' extension functions through it
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 (framework API 29) knows neither the <id> tag of newer AARs nor android:lStar (API 31)
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# slidinguppanel 3.4.0 is built on the support library: its names are pointed at AndroidX
python3 build/jetify.py $T/aar-classes/com/sothree/slidinguppanel
cp -r $T/aar-classes/. $T/classes/
extra=$(printf '%s\n' com.solrolor.view com.solrolor.view.newswipe com.solrolor.common com.syleza.qg "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
