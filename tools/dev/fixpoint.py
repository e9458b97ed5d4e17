#!/usr/bin/env python3
"""Dev-only helper (not committed): find the set of source files that compile together.
usage: fixpoint.py SRC_ROOT OUT_EXCLUDES [initial excludes file]"""
import os, re, subprocess, sys, glob, shutil
M = os.path.expanduser('~/.m2/repository')
def j(p): return glob.glob(M + '/' + p)[0]
KC = ':'.join([j('org/jetbrains/kotlin/kotlin-compiler/2.0.21/*.jar'), j('org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar'),
    j('org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/*.jar'), j('org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar'),
    j('org/jetbrains/intellij/deps/trove4j/*/*.jar'), j('org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/*.jar'),
    j('org/jetbrains/annotations/13.0/*.jar')])
root = sys.argv[1]; out = sys.argv[2]
work = os.path.abspath('target/fp-work')
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.includeScope=compile', '-Dmdep.outputFile=target/cp.txt'], capture_output=True)
if not os.path.isdir('target/classes-aar'):
    os.makedirs('target/classes-aar')
    subprocess.run('cd target/classes-aar && for j in ../aar/main/*/classes.jar ../aar/main/*/libs/*.jar; do unzip -qo $j -x "META-INF/MANIFEST.MF" 2>/dev/null; done', shell=True)
cp = open('target/cp.txt').read().strip() + ':' + os.path.abspath('target/classes-aar')
rdir = os.path.abspath('target/generated-sources/r')
allf = sorted(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs if f.endswith(('.kt', '.java')))
excl = set()
if len(sys.argv) > 3: excl = set(l.strip() for l in open(sys.argv[3]) if l.strip())
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(rdir) for f in fs if f.endswith('.java')]
def files(): return [f for f in allf if f not in excl]
def who(path):
    p = os.path.relpath(os.path.realpath(path), os.path.realpath(root))
    return p if p in allf else None
it = 0
while True:
    it += 1
    fs = files()
    shutil.rmtree(work, ignore_errors=True); os.makedirs(work + '/k'); os.makedirs(work + '/j')
    args = ['java', '-Xmx6g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
            '-Xnullability-annotations=@android.annotation:warn', '-nowarn', '-Xskip-metadata-version-check', '-cp', cp, '-d', work + '/k'] + [os.path.join(root, f) for f in fs] + rfiles
    if not any(f.endswith('.kt') for f in fs): args = None
    bad = set()
    if args:
        r = subprocess.run(args, capture_output=True, text=True)
        txt = r.stdout + r.stderr
        for m in re.finditer(r'(?:e: file://|While analysing |^)([^:\s]+\.(?:kt|java)):\d+:\d+:? (?:error)?', txt, re.M):
            w = who(m.group(1))
            if w: bad.add(w)
        if r.returncode != 0 and not bad:
            print(txt[-3000:]); sys.exit(1)
    if not bad:
        jf = [os.path.join(root, f) for f in fs if f.endswith('.java')] + rfiles
        r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-encoding', 'utf8', '-cp', cp + ':' + work + '/k', '-d', work + '/j'] + jf,
                           capture_output=True, text=True)
        txt = r.stdout + r.stderr
        for m in re.finditer(r'^([^:\n]+\.java):\d+: error', txt, re.M):
            w = who(m.group(1))
            if w: bad.add(w)
        if r.returncode != 0 and not bad:
            print(txt[-3000:]); sys.exit(1)
    print(f'iteration {it}: {len(fs)} files, {len(bad)} bad', flush=True)
    if not bad: break
    excl |= bad
    open(out, 'w').write('\n'.join(sorted(excl)) + '\n')
open(out, 'w').write('\n'.join(sorted(excl)) + '\n')
print('compiles:', len(files()), 'excluded:', len(excl))
