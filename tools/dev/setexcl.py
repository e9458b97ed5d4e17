#!/usr/bin/env python3
"""Dev-only: write the pom's not-built list from a file of paths relative to src/main/java."""
import sys, re
pom = 'pom.xml'; names = sorted(set(l.strip() for l in open(sys.argv[1]) if l.strip()))
s = open(pom).read()
a = s.index('<!-- not built: begin -->'); b = s.index('<!-- not built: end -->')
ind = ' ' * 20
body = ''.join(f'{ind}<exclude name="{n}"/>\n' for n in names)
s = s[:a] + '<!-- not built: begin -->\n' + body + ind + s[b:]
open(pom, 'w').write(s)
print(len(names), 'excluded')
