#!/usr/bin/env bash
# Resource step of the Maven build (called by maven-antrun-plugin in generate-sources).
#   aapt.sh BASEDIR BUILDDIR R_PACKAGE EXTRA_R_PACKAGES(colon-separated, may be empty) ANDROID_ALL_JAR
# Inputs : BASEDIR/src/main/{AndroidManifest.xml,res,assets}, BUILDDIR/aar-files/*.aar (copied there by
#          maven-dependency-plugin), tools/android-compat (stub of API 30-35 framework ids)
# Outputs: BUILDDIR/aars/NAME/{classes.jar,libs,res,AndroidManifest.xml,R.txt}  (NAME = group.id.artifactId-version)
#          BUILDDIR/generated-sources/r/**/R.java  (app R + one R per library package + extra packages)
#          BUILDDIR/aapt/resources.ap_              (binary resources for Robolectric)
#          BUILDDIR/aapt/R.txt
set -euo pipefail
BASE=$1 OUT=$2 RPKG=$3 EXTRA=${4:-} ANDROID_ALL=${5:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
GEN=$OUT/generated-sources/r
mkdir -p "$OUT/aapt"
STAMP=$OUT/aapt/.stamp
if [ -f "$STAMP" ] && [ -d "$GEN" ] && [ -z "$(find "$BASE/src/main" "$BASE/stubs/res" "$OUT/aar-files" "$BASE/tools" "$BASE/pom.xml" -newer "$STAMP" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
LOG=$OUT/aapt/aapt.log; : > "$LOG"
run_aapt() { # aapt prints thousands of harmless "ResourceType W" lines about the stub package: keep them out of the build log
  if ! aapt "$@" >>"$LOG" 2>&1; then grep -v 'ResourceType W' "$LOG" >&2; echo "aapt failed (full log: $LOG)" >&2; exit 1; fi
}

# Resources written for aapt2 (every AAR, and the app's own) use syntax that aapt (v1) rejects; rewrite
# the constructs met so far:
#  <id name="x"/> -> <item type="id" name="x"/> ; <macro name="m">v</macro> (material 1.8+) inlined at every
#  @macro/m and dropped ; format="..." removed from <attr name="android:..."> inside declare-styleable
#  (constraintlayout 2.1: "Attribute android:translationX has already been defined") ; in layouts etc.
#  "@id/x" -> "@+id/x" (aapt2 allows forward references to ids declared later in the file, aapt does not) ;
#  <dimen name="d">30%</dimen> -> <item type="dimen" format="fraction"> (material 1.9)
aapt2_to_aapt1() {
  local res=$1 macros
  macros=$(mktemp)
  find "$res" -path '*/values*/*.xml' -exec cat {} + | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$macros"
  find "$res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    BEGIN { open(M, "<", "'"$macros"'") or die; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } close M }
    s{\@macro/([A-Za-z0-9_.]+)}{ exists $m{$1} ? $m{$1} : die "undefined macro $1 in $ARGV\n" }ge;
    s{^\s*<macro name="[^"]*">[^<]*</macro>\s*\n}{};
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{="\@id/}{="\@+id/}g if $ARGV !~ m{/values[^/]*/[^/]*$};
  '
  rm -f "$macros"
}

# 0. unzip each AAR (again only when the .aar is newer than its folder)
mkdir -p "$OUT/aars"
for aar in "$OUT"/aar-files/*.aar; do
  d=$OUT/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$aar" -d "$d"
    [ -d "$d/res" ] && aapt2_to_aapt1 "$d/res"
  fi
done

# 1. stub "android" package with the API 30-35 framework resource ids (android:lStar, ...)
COMPAT=$OUT/aapt/android-compat
if [ ! -f "$COMPAT/res/values/public.xml" ]; then
  mkdir -p "$COMPAT/res/values"; bash "$BASE/tools/gen-android-compat.sh" "$ANDROID_ALL" "$COMPAT"
fi
run_aapt package -f -x -M "$BASE/tools/android-compat/AndroidManifest.xml" -S "$COMPAT/res" \
  -F "$OUT/aapt/android-compat.apk"

# 2. library resource dirs and R packages, from the unpacked AARs
S_ARGS=() LIBS=()
while IFS= read -r man; do
  d=$(dirname "$man")
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  pkg=$(tr '\n' ' ' < "$man" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  # a library whose R.txt is non-empty has code that reads its own R class
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then LIBS+=("$pkg=$d/R.txt"); fi
done < <(find "$OUT/aars" -name AndroidManifest.xml | sort)

APP_RES=()
if [ -d "$BASE/src/main/res" ]; then  # a sanitized copy of the app's own res/
  rm -rf "$OUT/aapt/res-app"; cp -r "$BASE/src/main/res" "$OUT/aapt/res-app"
  aapt2_to_aapt1 "$OUT/aapt/res-app"
  APP_RES=(-S "$OUT/aapt/res-app")
fi
if [ -d "$BASE/stubs/res" ]; then  # the stand-in libraries' resources, sanitized the same way
  rm -rf "$OUT/aapt/res-stubs"; cp -r "$BASE/stubs/res" "$OUT/aapt/res-stubs"
  aapt2_to_aapt1 "$OUT/aapt/res-stubs"
  APP_RES+=(-S "$OUT/aapt/res-stubs")
fi
ASSETS=() ; [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# 3. one aapt run: merged resources (app first, wins over libraries), every R class, and the resource apk
run_aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$OUT/aapt/android-compat.apk" \
  --custom-package "$RPKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" --output-text-symbols "$OUT/aapt" \
  -F "$OUT/aapt/resources.ap_"
# 4. R class of each library package: only the fields its R.txt lists (what its code was compiled against),
#    with the IDs of the merged table (aapt's R.txt) - as AGP does; full R classes for 40 packages would be
#    ~80 MB of Java source
lib_r() { # PKG LIB_R_TXT... (AARs sharing a package: union of their R.txt)
  local pkg=$1 dir=$GEN/${1//.//}; shift
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { app[$2 SUBSEP $3] = $0; next }
    {
      k = $2 SUBSEP $3
      if (k in seen) next
      seen[k] = 1
      if (!(k in app)) { missing++; next }
      line = app[k]; split(line, f, " "); v = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      if (!(f[2] in body)) order[++nt] = f[2]
      body[f[2]] = body[f[2]] "    public static " f[1] " " f[3] " = " v ";\n"
    }
    END {
      printf "/* Generated by tools/aapt.sh from R.txt. */\npackage %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
      # symbols of older versions of its dependencies that the chosen versions dropped: AGP drops them too
      if (missing) printf "aapt: R of %s: %d R.txt symbols not in the merged table (skipped)\n", pkg, missing > "/dev/stderr"
    }' "$OUT/aapt/R.txt" "$@" > "$dir/R.java"
}
for pkg in $(printf '%s\n' "${LIBS[@]}" | cut -d= -f1 | sort -u | grep -v -x -F "$RPKG"); do
  files=(); for lib in "${LIBS[@]}"; do [ "${lib%%=*}" = "$pkg" ] && files+=("${lib#*=}"); done
  lib_r "$pkg" "${files[@]}"
done
touch "$STAMP"

echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes, $((${#S_ARGS[@]}/2)) library res dirs -> $OUT/aapt/resources.ap_"
