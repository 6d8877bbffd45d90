#!/usr/bin/env bash
# Android part of the Maven build (exec step, generate-sources):
#  1. unpacks the AARs' classes into target/classes and their res/ into target/aar-res, rewritten for aapt v1;
#  2. lays the sources that the build compiles (src/main/java less APP_EXCLUDED) into target/generated-sources/app;
#  3. pins the ids that the holder classes (app.resources2.*, app.resources.SdpDimens, resources.ResourceIds)
#     give, for each resource that exists, and runs aapt into R.java and target/resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$1; OUT=$2
APP_PKG=com.welnofen.voicekeyboard
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars; RES=$OUT/aar-res; GEN=$OUT/generated-sources/r; SRC=$OUT/generated-sources/app
mkdir -p "$OUT/classes" "$RES" "$GEN"

# 1. AARs
rm -rf "$RES" "$OUT/aar-tmp"; mkdir -p "$RES"
packages=(); resdirs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); tmp=$OUT/aar-tmp/$name
  mkdir -p "$tmp"; unzip -qo "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$OUT/classes" || [ $? -eq 1 ]
  done
  rm -f "$OUT/classes/META-INF/MANIFEST.MF"
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1)
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    cp -r "$tmp/res" "$RES/$name"; resdirs+=("$RES/$name"); packages+=("$pkg")
  fi
done
rm -rf "$OUT/aar-tmp"

# aapt v1 rewrites of the library resources
{ grep -rhoE --include='*.xml' '<macro name="[^"]+">[^<]*</macro>' "$RES" || true; } \
  | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
  | while IFS=$'\t' read -r name value; do
      value=${value//\\/\\\\}; value=${value//&/\\&}; value=${value//#/\\#}
      printf 's#@macro/%s\\b#%s#g\n' "$name" "$value"; done > "$OUT/macros.sed"
for _ in 1 2 3; do
  { grep -rl --include='*.xml' '@macro/' "$RES" || true; } | xargs -r sed -i -E -f "$OUT/macros.sed"
done
if grep -rq --include='*.xml' '@macro/' "$RES"; then echo "android-res: @macro/ left" >&2; exit 1; fi
find "$RES" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
  -e 's#<macro name="[^"]*">[^<]*</macro>##g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
find "$RES" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
find "$RES" -path '*-v31/*.xml' -print0 | xargs -0 -r sed -i -E 's#@android:color/system_[a-z_0-9]+#@android:color/black#g'
find "$RES" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#[[:space:]]+android:lStar="[^"]*"##g'

# 2. sources that the build compiles
rm -rf "$SRC"; mkdir -p "$SRC"
excluded=$OUT/excluded.txt
printf '%s\n' $APP_EXCLUDED | sed '/^$/d' | sort -u > "$excluded"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - "$excluded" | while read -r f; do
      mkdir -p "$SRC/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$SRC/$f"; done

# 3. app resources, pinned ids, aapt
APPRES=$OUT/app-res
rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
find "$APPRES" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
pins=$APPRES/values/public_pinned.xml
declared_ids=$APPRES/values/ids_pinned.xml
# index of the defined resources ("type name"), from file names and values entries
declare -A defined
# (an id given only as @+id in a layout is "+id"; an id declared in values is "id")
while read -r t n; do defined["$t $n"]=1; done < <(
  for d in "$APPRES" "${resdirs[@]}"; do
    find "$d" -mindepth 2 -maxdepth 2 -type f | sed -E 's#.*/([a-z]+)(-[^/]*)?/([^/.]+)\.[^/]*$#\1 \3#'
  done
  { grep -rhoE '<(string|color|dimen|style|integer|bool|array|string-array|integer-array|plurals|item type="[a-z]+")( [a-z]+="[^"]*")* name="[^"]+"' "$APPRES" "${resdirs[@]}" || true; } \
    | sed -E 's#^<item type="([a-z]+)".* name="([^"]+)"$#\1 \2#; s#^<([a-z-]+).* name="([^"]+)"$#\1 \2#'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$APPRES" "${resdirs[@]}" || true; } | sed -E 's#@\+id/#+id #'
)
exists() { # type name: the resource is defined in the app or a library
  [ -n "${defined["$1 $2"]:-}" ] || { [ "$1" = style ] && [ -n "${defined["style ${2//_/.}"]:-}" ]; } \
    || { [ "$1" = id ] && [ -n "${defined["+id $2"]:-}" ]; }
}
style_name() { # the style's own spelling (dots or underscores) for a holder field
  if [ -n "${defined["style ${1//_/.}"]:-}" ]; then echo "${1//_/.}"; else echo "$1"; fi
}
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for holder in app/resources2/LayoutIds:layout app/resources2/StringIds:string app/resources2/XmlIds:xml \
      app/resources2/AnimationIds:raw app/resources2/StyleIds:style app/resources/SdpDimens:dimen \
      resources/ResourceIds:drawable app/resources2/IdResources:id app/resources2/DrawableRes:drawable \
      app/resources2/ColorRes:color app/resources2/DimenRes:dimen app/resources2/FontRes:font; do
    file=$BASE/src/main/java/${holder%%:*}.java; type=${holder##*:}
    [ -f "$file" ] || continue
    { grep -oE 'public static int [A-Za-z0-9_]+ = (0x[0-9a-fA-F]+|[0-9]+);' "$file" || true; } \
      | sed -E 's/public static int ([A-Za-z0-9_]+) = ([^;]+);/\1 \2/' | while read -r name value; do
        exists "$type" "$name" || continue
        [ "$type" = style ] && name=$(style_name "$name")
        printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$((value))"
      done
  done
  echo '</resources>'; } > "$pins"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -oE 'type="id" name="[^"]+"' "$pins" || true; } | sed -E 's/.*name="([^"]+)"/\1/' | while read -r name; do
    [ -n "${defined["id $name"]:-}" ] || printf '  <item type="id" name="%s"/>\n' "$name"
  done
  echo '</resources>'; } > "$declared_ids"

rm -rf "$GEN"; mkdir -p "$GEN"
sargs=(-S "$APPRES"); for d in "${resdirs[@]}"; do sargs+=(-S "$d"); done
aargs=(); [ -d "$BASE/src/main/assets" ] && aargs=(-A "$BASE/src/main/assets")
extra=voicekeyboard:keyboard
if [ "${R_STUBS:-0}" != 1 ]; then for p in "${packages[@]}"; do extra+=":$p"; done; fi
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${sargs[@]}" "${aargs[@]}" -J "$GEN" --extra-packages "$extra" -F "$OUT/resources.ap_"
{ grep -rl 'int ColorStateListItem_lStar = ' "$GEN" || true; } | xargs -r sed -i -E \
  's#^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'
if [ "${R_STUBS:-0}" = 1 ]; then
  app_r=$GEN/${APP_PKG//.//}/R.java
  sed -i -E 's/public static final class ([a-z]+) \{/public static class \1 {/' "$app_r"
  for p in "${packages[@]}"; do
    [ "$p" = "$APP_PKG" ] && continue
    mkdir -p "$GEN/${p//.//}"
    { echo "package $p;"; echo "public final class R {"
      grep -oE 'public static class [a-z]+' "$app_r" | awk '{print $4}' | while read -r t; do
        echo "  public static class $t extends $APP_PKG.R.$t {}"; done
      echo "}"; } > "$GEN/${p//.//}/R.java"
  done
fi

# 4. Robolectric's view of the app
cfg=$OUT/test-classes/com/android/tools
mkdir -p "$cfg"
{ echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PKG"; } > "$cfg/test_config.properties"
