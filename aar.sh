#!/bin/sh
# Run in target/ on the AARs: unpacks them, their classes into classes/,
# then aapt makes R (compiled into classes/) and the resource apk app.apk.
set -e
mkdir -p aar classes gen
res= pkgs=
for f in "$@"; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither <id> in values nor API 31's android:lStar
    find "$d/res" -name 'values*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/name="android:lStar"/name="android_lStar" format="float"/g' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J gen --extra-packages "${pkgs#:}"
javac -nowarn -d classes $(find gen -name R.java)
