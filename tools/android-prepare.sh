#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies listed by
# dependency:build-classpath, puts their classes on the class path (target/classes, or
# target/test-classes for test-only ones) and compiles the resources with Debian's aapt into
# R classes for the app and every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
repo="$1"
target=target
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r" src/main/assets

compile_aars=$(tr ':' '\n' < "$target/aar-compile.txt" | grep '\.aar$' || true)
test_aars=$(tr ':' '\n' < "$target/aar-test.txt" | grep '\.aar$' || true)

res_args=()
packages=()
unpack() { # aar, classes dir
    local aar="$1" out="$2" rel dir
    rel="${aar#"$repo"/}"
    dir="$target/aar/$(dirname "$rel")"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        touch "$dir/.done"
    fi
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }; done
    if [ "$out" = "$target/classes" ]; then
        if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    fi
}
for aar in $compile_aars; do unpack "$aar" "$target/classes"; done
for aar in $test_aars; do
    case " $compile_aars " in *" $aar "*) ;; *) unpack "$aar" "$target/test-classes" ;; esac
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"
