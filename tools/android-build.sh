#!/usr/bin/env bash
# Android build steps Maven cannot do; run by exec-maven-plugin.
#  deps-classes  <module>              android-deps: classes.jar (+libs/*.jar) of target/aar/main/*.aar -> target/classes
#  app-resources <module> <src> <excl> app: the source scope (target/scope: links to the files of <src> less the
#                                      patterns in <excl>); test AAR classes -> target/test-classes; aapt -> R.java
#                                      + target/resources.ap_; Robolectric's com/android/tools/test_config.properties
set -euo pipefail
MODE=$1
BASE=$(cd "$2" && pwd)
T="$BASE/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-34}

explode() {
  local aar=$1 d
  d="$T/aar/x/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  fix_res "$d/res"
  echo "$d"
}

# aapt v1 does not read a few forms that aapt2 writes into AAR resources.
fix_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}

# A library's R from its R.txt, with the ids of the app's resource table.
lib_r() {
  awk -v pkg="$2" '
    NR == FNR { line[$2 " " $3] = $0; next }
    ($2 " " $3) in line && !seen[$2 " " $3]++ { t = $2; if (!(t in cnt)) order[++nt] = t; body[t, ++cnt[t]] = line[$2 " " $3] }
    END {
      print "/* generated from R.txt by tools/android-build.sh */"
      print "package " pkg ";"
      print "public final class R {"
      for (i = 1; i <= nt; i++) {
        t = order[i]; print "  public static final class " t " {"
        for (j = 1; j <= cnt[t]; j++) {
          split(body[t, j], f, " ")
          if (f[1] == "int[]") { v = body[t, j]; sub(/^[^{]*/, "", v); print "    public static final int[] " f[3] " = " v ";" }
          else print "    public static final int " f[3] " = " f[4] ";"
        }
        print "  }"
      }
      print "}"
    }' "$3" "$1"
}

classes_into() {
  local src=$1 out=$2 aar d j
  mkdir -p "$out"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    d=$(explode "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/module-info.class" "$out/META-INF/versions"
}

# target/scope: a tree of links to every source file under $1 except those matching the patterns in $2
# (whitespace-separated globs relative to $1, taken in order; ** crosses folders; !glob takes files back in).
scope() {
  local src dst=$T/scope pat f
  src=$(cd "$1" && pwd)
  rm -rf "$dst"; mkdir -p "$dst"
  local -a pats
  read -r -d '' -a pats <<<"$2" || true
  shopt -s globstar nullglob
  declare -A skip=()
  for pat in "${pats[@]}"; do
    if [ "${pat:0:1}" = "!" ]; then
      for f in "$src"/${pat:1}; do unset "skip[$f]"; done
    else
      for f in "$src"/$pat; do [ -f "$f" ] && skip["$f"]=1; done
    fi
  done
  while IFS= read -r -d '' f; do
    [ -n "${skip[$f]:-}" ] && continue
    mkdir -p "$dst/$(dirname "${f#$src/}")"
    ln -s "$f" "$dst/${f#$src/}"
  done < <(find "$src" -type f \( -name '*.kt' -o -name '*.java' \) -print0)
  echo "source scope: $(find "$dst" -type l | wc -l) files, ${#skip[@]} left out"
}

case "$MODE" in
deps-classes)
  rm -rf "$T/classes"   # this module has no sources of its own
  classes_into "$T/aar/main" "$T/classes"
  ;;

app-resources)
  command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
  scope "$3" "${4:-}"
  ROOT=$(cd "$3/../../.." && pwd)
  MANIFEST="$ROOT/src/main/AndroidManifest.xml"
  APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

  classes_into "$T/aar/test" "$T/test-classes"

  RES_DIRS=("$ROOT/src/main/res")
  LIBS=()
  for aar in "$T"/aar/main/*.aar; do
    [ -e "$aar" ] || continue
    d=$(explode "$aar")
    LIBS+=("$d")
    [ -d "$d/res" ] && RES_DIRS+=("$d/res")
  done
  IDS="$T/aar/ids/res/values"; mkdir -p "$IDS"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" --include='*.xml' || true; } | sed 's#@+id/##' | sort -u \
      | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$IDS/ids.xml"
  RES_DIRS+=("$T/aar/ids/res")
  RES_ARGS=(); for r in "${RES_DIRS[@]}"; do RES_ARGS+=(-S "$r"); done
  ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")

  GEN="$T/generated-sources/r"
  rm -rf "$GEN" "$T/aapt"; mkdir -p "$GEN" "$T/aapt"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
    --extra-packages co.syvitro.countdownview \
    -J "$GEN" --output-text-symbols "$T/aapt" \
    -F "$T/resources.ap_" \
    "${RES_ARGS[@]}" "${ASSETS[@]}"
  for d in "${LIBS[@]}"; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$d/R.txt" ] || continue
    mkdir -p "$GEN/${pkg//.//}"
    lib_r "$d/R.txt" "$pkg" "$T/aapt/R.txt" > "$GEN/${pkg//.//}/R.java"
  done

  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOT
  ;;
*) echo "usage: $0 deps-classes|app-resources <module dir> [sources excluded]" >&2; exit 2 ;;
esac
