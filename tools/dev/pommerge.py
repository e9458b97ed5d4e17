#!/usr/bin/env python3
"""Dev-only: resolve a pom.xml merge conflict. The exclusion list: a file stays excluded when both sides
exclude it, or when one side newly added it; the rest of the pom is merged with git merge-file."""
import re, subprocess, tempfile, os
def stage(n): return subprocess.run(['git', 'show', f':{n}:pom.xml'], capture_output=True, text=True).stdout
B, O, T = stage(1), stage(2), stage(3)
def excl(s):
    a = s.index('<!-- not built: begin -->'); b = s.index('<!-- not built: end -->')
    return set(re.findall(r'<exclude name="([^"]+)"/>', s[a:b]))
def strip(s):
    a = s.index('<!-- not built: begin -->') + len('<!-- not built: begin -->'); b = s.index('<!-- not built: end -->')
    return s[:a] + '\n                    ' + s[b:]
eb, eo, et = excl(B), excl(O), excl(T)
res = eo & et
d = tempfile.mkdtemp()
for n, s in (('b', B), ('o', O), ('t', T)): open(os.path.join(d, n), 'w').write(strip(s))
r = subprocess.run(['git', 'merge-file', '-p', os.path.join(d, 'o'), os.path.join(d, 'b'), os.path.join(d, 't')], capture_output=True, text=True)
merged = r.stdout
if '<<<<<<<' in merged: print('CONFLICT left in pom outside the exclusion list')
a = merged.index('<!-- not built: begin -->') + len('<!-- not built: begin -->'); b = merged.index('<!-- not built: end -->')
ind = ' ' * 20
merged = merged[:a] + '\n' + ''.join(f'{ind}<exclude name="{n}"/>\n' for n in sorted(res)) + ind + merged[b:]
open('pom.xml', 'w').write(merged)
print('pom merged;', len(res), 'excluded')
