#!/bin/bash
# Dev-only: try compiling the built set plus extra files (paths relative to src/main/java); print kotlinc errors.
# usage: try.sh file...   (run in a checkout root after one mvn compile)
set -e
M=~/.m2/repository
KC=$M/org/jetbrains/kotlin/kotlin-compiler/2.0.21/kotlin-compiler-2.0.21.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/kotlin-script-runtime-2.0.21.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$(ls $M/org/jetbrains/intellij/deps/trove4j/*/*.jar|head -1):$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
[ -f target/cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
if [ ! -d target/classes-aar ] || ! ls target/classes-aar/META-INF/*.kotlin_module >/dev/null 2>&1; then rm -rf target/classes-aar; mkdir -p target/classes-aar; (cd target/classes-aar && for j in ../aar/main/*/classes.jar ../aar/main/*/libs/*.jar; do unzip -qo $j -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; done); fi
OUT=$(mktemp -d)
extra=(); for f in "$@"; do [ -f "target/src-main/$f" ] || extra+=("src/main/java/$f"); done
java -Xmx4g -cp $KC org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -Xnullability-annotations=@android.annotation:warn -nowarn -Xskip-metadata-version-check \
  -cp "$(cat target/cp.txt):target/classes-aar" -d $OUT target/src-main target/generated-sources/r "${extra[@]}" 2>&1 | grep -E "error" || true
rm -rf $OUT
