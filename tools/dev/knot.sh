#!/bin/bash
# Dev-only: compile the whole knot (every excluded first-commit/new file except the library copies and
# known duplicates) together with the built set; print kotlinc's errors (then javac's, once Kotlin is clean).
# usage: knot.sh [grep-pattern-for-files-to-show]    (run in a checkout root after one mvn compile)
cd "$(git rev-parse --show-toplevel)"
M=~/.m2/repository
KC=$M/org/jetbrains/kotlin/kotlin-compiler/2.0.21/kotlin-compiler-2.0.21.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/kotlin-script-runtime-2.0.21.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$(ls $M/org/jetbrains/intellij/deps/trove4j/*/*.jar|head -1):$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
[ -f target/cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
if [ ! -d target/classes-aar ] || ! ls target/classes-aar/META-INF/*.kotlin_module >/dev/null 2>&1; then rm -rf target/classes-aar; mkdir -p target/classes-aar; (cd target/classes-aar && for j in ../aar/main/*/classes.jar ../aar/main/*/libs/*.jar; do unzip -qo $j -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; done); fi
python3 $(dirname "$0")/getexcl.py | grep -vxFf $(dirname "$0")/not-knot.txt | sed 's|^|src/main/java/|' > target/knot-files.txt
OUT=target/knot-out; rm -rf $OUT; mkdir -p $OUT
java -Xmx6g -cp $KC org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -Xnullability-annotations=@android.annotation:warn -nowarn -Xskip-metadata-version-check \
  -cp "$(cat target/cp.txt):target/classes-aar" -d $OUT target/src-main target/generated-sources/r $(cat target/knot-files.txt) > target/knot-kotlin.txt 2>&1
n=$(grep -c "error:" target/knot-kotlin.txt)
echo "kotlin errors: $n (target/knot-kotlin.txt)"
if [ "$n" = 0 ]; then
  javac -nowarn -Xmaxerrs 100000 -proc:none --release 17 -encoding utf8 -cp "$(cat target/cp.txt):target/classes-aar:$OUT" -d $OUT \
    $(find target/src-main target/generated-sources/r -name '*.java') $(grep '\.java$' target/knot-files.txt) > target/knot-java.txt 2>&1
  echo "java errors: $(grep -c 'error:' target/knot-java.txt) (target/knot-java.txt)"
fi
if [ -n "$1" ]; then grep -h "error" target/knot-kotlin.txt target/knot-java.txt 2>/dev/null | grep -E "$1"; fi
