#!/usr/bin/env bash
# Called by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aar and puts
# their classes on the class paths (androidx lifecycle and arch renamed back to android.arch by
# jarjar, as support library 28 calls them); then aapt makes R for the app and each library package.
set -euo pipefail
cd "$(dirname "$0")/target"
printf '%s\n' 'rule androidx.lifecycle.** android.arch.lifecycle.@1' 'rule androidx.arch.core.** android.arch.core.@1' \
    'rule androidx.annotation.** android.support.annotation.@1' > jarjar.rules
res=() packages=()
for scope in compile test; do
    out=classes; [ $scope = test ] && out=test-classes
    mkdir -p $out
    for file in aar/$scope/*; do
        name=$(basename "$file"); dir=aar/unpacked/${name%.*}
        rm -rf "$dir"; mkdir -p "$dir"
        case $name in
            *.aar) unzip -qo "$file" -d "$dir" ;;
            *) cp "$file" "$dir/classes.jar" ;;
        esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            case $name in androidx.lifecycle.*|androidx.arch.core.*|androidx.annotation.*)
                java -jar jarjar.jar process jarjar.rules "$jar" "$jar.renamed"; jar=$jar.renamed ;;
            esac
            unzip -qo "$jar" -d $out
        done
        if [ $scope = compile ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F resources.ap_
