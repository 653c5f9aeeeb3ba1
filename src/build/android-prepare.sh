#!/bin/bash
# Android build steps that Maven has no plugin for, run at generate-sources.
#  args: <basedir> <build dir> <framework-res.apk> "<exclusion list files, relative to basedir>"
#  in:   target/aars/main/*.aar   (AARs of compile/runtime scope, copied by maven-dependency-plugin)
#        target/aars/all/*.aar    (the same plus test-scope AARs)
#  out:  target/aars/x/<aar>/      each AAR unzipped (res/ patched for aapt v1, see below)
#        target/classes/…          classes.jar (+ libs/*.jar) of every main AAR
#        target/test-classes/…     classes of AARs that only the tests use
#        target/generated-sources/r/**/R.java   R of the app (aapt) and of every AAR package (its R.txt symbols
#                                               with the app's final ids: one id space, as AGP does)
#        target/android/resources.ap_           binary resources + manifest (+ assets) for Robolectric
#        target/test-classes/com/android/tools/test_config.properties
#        target/main-sources/…     the Kotlin files of src/main/java, less those the exclusion lists name
#        target/older-version-sources/…  the older-version set, for the second Kotlin step
set -euo pipefail
BASE=$1; T=$2; FRAMEWORK_RES=$3; EXCLUDED_LISTS=${4:-src/build/excluded-sources.txt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RGEN=$T/generated-sources/r
OUT=$T/android
STAMP=$OUT/.aars.stamp
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$RGEN" "$OUT"

# Kotlin sources: src/main/java less the files and folders listed in the exclusion lists
# (one path prefix per line, relative to src/main/java; '#' starts a comment; the README gives the reasons).
# The older-version set (src/build/older-version-sources.txt) goes to target/older-version-sources instead, for the
# second Kotlin step (pom.xml: compile-older-version).
OLDER_LIST=src/build/older-version-sources.txt
prefixes() { for l in "$@"; do [ -f "$BASE/$l" ] && sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/$l"; done | grep -v '^$' || true; }
matches() { while read -r e; do [ -n "$e" ] && [[ "$1" == "$e"* ]] && return 0; done <<< "$2"; return 1; }
# copy_sources DEST INCLUDED EXCLUDED: the files that match a prefix of INCLUDED (all when it is "") and none of EXCLUDED
copy_sources() {
  rm -rf "$1"; mkdir -p "$1"
  (cd "$BASE/src/main/java" && find . -name '*.kt' | sed 's#^\./##' | sort | while read -r f; do
    { [ -z "$2" ] || matches "$f" "$2"; } && ! matches "$f" "$3" && echo "$f" || true; done | xargs -r cp -p --parents -t "$1")
}
# shellcheck disable=SC2086
EXCL=$(prefixes $EXCLUDED_LISTS); OLDER=$(prefixes $OLDER_LIST)
SRC=$T/main-sources; copy_sources "$SRC" "" "$EXCL"$'\n'"$OLDER"
copy_sources "$T/older-version-sources" "$OLDER" "$EXCL"
echo "android-prepare: $(find "$SRC" -name '*.kt' | wc -l) Kotlin files of src/main/java in the build," \
  "$(find "$T/older-version-sources" -name '*.kt' | wc -l) in the older-version step"

FW_MISSING_ATTRS="lStar"   # used by AAR resources, absent from framework-res.apk of API 29
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# Unzip each AAR to target/aars/x/<name>/ and its classes into target/classes (main) or target/test-classes (test only).
# Skipped if the set of AARs did not change since the last run.
AAR_LIST=$(ls "$T/aars/all" 2>/dev/null | sort | tr '\n' ' ')
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$AAR_LIST" ] || [ ! -f "$T/classes/.aars" ]; then
  rm -rf "$T/aars/x"
  for f in "$T"/aars/all/*.aar; do
    name=$(basename "$f" .aar); d=$T/aars/x/$name/
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt (v1) does not know aapt2's short form <id name="x"/>: rewrite it to <item type="id" name="x"/>
    if [ -d "${d}res" ]; then
      find "${d}res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
      # framework attributes newer than Debian's framework-res (API 29) cannot be linked: drop them from
      # declare-styleables; R.java gets an alias field below (androidx.core: ColorStateListItem_android_lStar)
      for a in $FW_MISSING_ATTRS; do
        find "${d}res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E "/<attr name=\"android:$a\"[[:space:]]*\/>/d"
      done
    fi
    if [ -f "$T/aars/main/$name.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class' 2>&1 | grep -v '^caution: excluded filename not matched' || true
    done
  done
  echo "$AAR_LIST" > "$STAMP"; touch "$T/classes/.aars"
fi

APP_PKG=$(pkg_of "$MANIFEST")
RES_ARGS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
for d in "$T"/aars/x/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && RES_ARGS+=(-S "${d}res")
done
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")

# Re-run aapt only when an input changed (the app's res/assets/manifest, the set of AARs, this script).
FP=$( { echo "$AAR_LIST"; find "$MANIFEST" "$BASE/src/main/res" "$BASE/src/main/assets" "$0" -type f -printf '%p %s %T@\n' 2>/dev/null || true; } | sort | md5sum | cut -d' ' -f1)
if [ -f "$OUT/.fingerprint" ] && [ "$(cat "$OUT/.fingerprint")" = "$FP" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$RGEN" ]; then
  echo "android-prepare: resources up to date"
else
  rm -rf "$RGEN"; mkdir -p "$RGEN"
  # one aapt run links the app's res with every AAR's res: binary apk for Robolectric, R.java of the app, R.txt of all ids
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -J "$RGEN" --output-text-symbols "$OUT" \
    -F "$OUT/resources.ap_"
  # R of each AAR package: only the symbols of its own R.txt, with the final ids of the app's R.txt
  # (what AGP does; all packages with the full R would be ~70 MB of Java). Several AARs may share a package.
  declare -A PKG_RTXT=()
  for d in "$T"/aars/x/*/; do
    p=$(pkg_of "${d}AndroidManifest.xml" || true)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "${d}R.txt" ] && PKG_RTXT[$p]+=" ${d}R.txt"
  done
  for p in "${!PKG_RTXT[@]}"; do
    dir=$RGEN/${p//.//}; mkdir -p "$dir"
    # shellcheck disable=SC2086
    sort -u ${PKG_RTXT[$p]} | awk -v pkg="$p" -v missing="$FW_MISSING_ATTRS" '
      FNR == NR {                      # the app R.txt: "int <class> <name> <id>" / "int[] styleable <name> { ... }"
        k = $2 SUBSEP $3; t[k] = $1
        if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); val[k] = v } else val[k] = $4
        next }
      {                                # the library R.txt
        k = $2 SUBSEP $3; src = k
        if (!(k in val)) {             # dropped framework attribute: alias X_android_<a> to X_<a>
          n = split(missing, m, " ")
          for (i = 1; i <= n; i++) if ($3 ~ ("_android_" m[i] "$")) { a = $3; sub("_android_" m[i] "$", "_" m[i], a); src = $2 SUBSEP a }
        }
        if (!(src in val)) { print "android-prepare: " pkg ": no id for " $2 " " $3 > "/dev/stderr"; next }
        if (seen[k]++) next
        body[$2] = body[$2] "    public static final " t[src] " " $3 " = " val[src] ";\n"
      }
      END {
        print "package " pkg ";\n\npublic final class R {\n  private R() {}"
        for (c in body) print "  public static final class " c " {\n    private " c "() {}\n" body[c] "  }"
        print "}"
      }' "$OUT/R.txt" - > "$dir/R.java"
  done
  echo "$FP" > "$OUT/.fingerprint"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prepare: app package $APP_PKG, $(find "$RGEN" -name R.java | wc -l) R.java files"
