#!/usr/bin/env python3
"""Dev-only: files (relative to src/main/java) reachable from the given ones through names of classes declared in the tree."""
import os, re, sys
root = 'src/main/java'
files = [os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs if f.endswith(('.kt', '.java'))]
decl = {}
src = {}
for f in files:
    s = open(os.path.join(root, f), encoding='utf8', errors='replace').read()
    s2 = re.sub(r'//.*|/\*.*?\*/|"(?:\\.|[^"\\])*"', ' ', s, flags=re.S)
    src[f] = set(re.findall(r'\b[A-Z]\w*\b', s2))
    for n in re.findall(r'^\s*(?:(?:public|private|internal|abstract|open|final|data|sealed|enum|inner|static|annotation)\s+)*(?:class|interface|object)\s+(\w+)', s2, re.M):
        decl.setdefault(n, set()).add(f)
excl = set(l.strip() for l in open(sys.argv[1])) if os.path.exists(sys.argv[1]) else set()
todo = list(sys.argv[2:]); seen = set(todo)
while todo:
    f = todo.pop()
    for n in src.get(f, ()):
        for g in decl.get(n, ()):
            if g not in seen and (g in excl or True):
                seen.add(g); todo.append(g)
res = sorted(x for x in seen if x in excl)
for x in res: print(x)
print(len(res), 'excluded files in closure of', len(seen), file=sys.stderr)
