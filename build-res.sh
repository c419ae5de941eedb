#!/bin/bash
# Run by Maven (antrun) before compiling: unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes in target/classes, and links their resources with the app's
# through Debian's aapt into R (target/generated-sources/r) and target/resources.apk.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in target/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  # support-v4's classes.jar is empty: unzip exits 11 on it.
  unzip -qo "$dir/classes.jar" -d target/classes || [ $? = 11 ]
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")); fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
