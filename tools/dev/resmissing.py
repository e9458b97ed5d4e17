#!/usr/bin/env python3
"""Dev-only: list R.<type>.<name> / @type/name references (from given source files and all app layouts)
that no file in src/main/res defines. usage: resmissing.py FILE..."""
import re, os, sys, glob
refs = set()
for f in sys.argv[1:]:
    s = open(f).read()
    refs |= set(re.findall(r'\bR\.(string|color|drawable|dimen|font|style|mipmap|raw|layout|array|anim|xml)\.(\w+)', s))
for f in glob.glob('src/main/res/*/*.xml'):
    s = open(f).read()
    refs |= set((t, n.replace('.', '_')) for t, n in re.findall(r'@(string|color|drawable|dimen|font|style|mipmap|raw|layout|array|anim)/([\w.]+)', s))
defined = set()
for f in glob.glob('src/main/res/*/*'):
    d = os.path.basename(os.path.dirname(f)).split('-')[0]
    if d == 'values':
        s = open(f).read()
        for t, n in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array|item type="\w+")\s+name="([\w.]+)"', s):
            t = {'string-array': 'array', 'integer-array': 'array'}.get(t, t)
            defined.add((t, n.replace('.', '_')))
    else:
        defined.add((d, os.path.splitext(os.path.basename(f))[0].split('.')[0]))
for t, n in sorted(refs - defined):
    print(t, n)
