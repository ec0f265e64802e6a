#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/classes and makes R (for the app, for
# com.lanmetia.ishow and for every library package that ships resources) and the resource
# package with Debian's aapt; builds the native warp library of stubs/ for the tests and the start.
set -euo pipefail
t=target; res=(); pkgs=(com.lanmetia.ishow)
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n; mkdir -p $d; unzip -qo "$f" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
m=src/main
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M $m/AndroidManifest.xml -S $m/res "${res[@]}" \
  -A $m/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_ --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$m/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_merged_assets=$PWD/$m/assets
android_custom_package=com.Evtezo.CandyFaceFilters
P
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p $t/native
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" -o $t/native/librenrenFilter.so stubs/native/renrenFilter.c
