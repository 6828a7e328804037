#!/usr/bin/env bash
# Android build steps that Maven lacks, run in generate-sources:
# 1. selects the sources that build/sources/*.txt name (paths from the project root, files or folders),
# 2. unpacks the AARs that maven-dependency-plugin copied to target/aar (classes onto the class path, res for aapt),
# 3. runs Debian's aapt: R.java for com.mirofen and the AAR packages, and the resource apk that Robolectric loads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
cd "$root"

rm -rf "$t/selected-src"; mkdir -p "$t/selected-src"
for list in build/sources/*.txt; do
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | while read -r p; do
    [ -n "$p" ] || continue
    [ -e "$p" ] || { echo "android.sh: $list names $p, which does not exist" >&2; exit 1; }
    find "$p" -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
      rel=${f#src/main/java/}; rel=${rel#stubs/java/}
      mkdir -p "$t/selected-src/$(dirname "$rel")"
      ln -sf "$root/$f" "$t/selected-src/$rel"
    done
  done
done

mkdir -p "$t/aar-unpacked" "$t/classes"
res_args=(); pkgs=(ai.syvevia.faceclient)
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$t/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # Debian's aapt wants <item type="id"> where newer AARs write <id>, and no format on android: attributes.
    if [ -d "$dir/res" ]; then
      grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
      python3 "$root/build/fix_aar_res.py" "$dir/res"
      # ... and it reads layouts in one pass: an id named before the view that declares it is declared there.
      if [ -d "$dir/res/layout" ]; then sed -i 's#"@id/#"@+id/#g' "$dir"/res/layout*/*.xml; fi
      grep -rl 'format="[a-z|]*" name="android:' "$dir/res" | xargs -r sed -i -E 's#<attr format="[a-z|]*" name="android:#<attr name="android:#g' || true
    fi
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$t/classes"; fi
    done
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

pkgs+=(com.mellalix.payment.kit)  # the payment kit reads its own R; its resources are in src/main/res
mkdir -p "$t/generated-sources/r" "$t/test-config/com/android/tools" "$t/assets"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$t/framework/android-all-14.jar" \
  -F "$t/resources.ap_"
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.mirofen
PROPS
