#!/usr/bin/env bash
# Unpacks the resolved AARs and compiles the app's resources with theirs (Debian's aapt).
# $1: this module's target dir; $2: the app's src/main (AndroidManifest.xml, res/, assets/).
set -euo pipefail
target=$1; main=$(cd "$2" && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
out=$target/aar; classes=$target/classes; testclasses=$target/test-classes
# Nothing to do when the resource APK is newer than every input.
if [ -f "$target/resources.apk" ] && [ -z "$(find "$main/AndroidManifest.xml" "$main/res" "$main/assets" "$target/aars" "$target/test-aars" "$0" -newer "$target/resources.apk" | head -1)" ]; then
  exit 0
fi
rm -rf "$out" "$target/generated-sources/r"; mkdir -p "$out" "$classes" "$testclasses" "$target/generated-sources/r"

unpack() { # aar file, dir to put its classes in
  local name; name=$(basename "$1" .aar); mkdir -p "$out/$name"
  (cd "$out/$name" && jar xf "$1")
  for j in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j")
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
for a in "$target"/aars/*.aar; do unpack "$a" "$classes"; done
for a in "$target"/test-aars/*.aar; do unpack "$a" "$testclasses"; done

# Library resources: aapt 10 (API 29) knows no attributes newer than its framework, so those items go,
# and it reads AAPT2's <id name="x"/> only in its older form <item type="id" name="x"/>.
resargs=(); pkgs=()
for d in "$out"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E -e '/android:(lStar)/d' -e 's/<id name=/<item type="id" name=/g' {} +
    resargs+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^ooo\.eristavi\.client$' | paste -sd: -)
mkdir -p "$main/assets"
aapt package -f --auto-add-overlay --non-constant-id -m -J "$target/generated-sources/r" \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${resargs[@]}" -A "$main/assets" \
  -I "$fw" --extra-packages "$extra" -F "$target/resources.apk"

# Robolectric reads the resource APK named here (binary resources mode).
mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$main/assets
android_custom_package=ooo.eristavi.client
PROPS
