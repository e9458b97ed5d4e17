#!/usr/bin/env python3
"""Dev-only: resolve an add/add conflict of a Java helper class with static members by taking the union of
members. usage: javaunion.py FILE   (reads git stages :2 ours and :3 theirs; writes FILE)"""
import re, subprocess, sys
f = sys.argv[1]
REFS = sys.argv[2:4] if len(sys.argv) > 3 else None
def stage(n):
    spec = f'{REFS[n - 2]}:{f}' if REFS else f':{n}:{f}'
    return subprocess.run(['git', 'show', spec], capture_output=True, text=True).stdout
def split(src):
    head_end = src.index('{', re.search(r'\b(class|interface|enum)\b', src).start()) + 1
    head = src[:head_end]; body = src[head_end:src.rstrip().rindex('}')]
    blocks = []; depth = 0; cur = ''; paren = 0
    i = 0
    while i < len(body):
        c = body[i]
        if body.startswith('//', i):
            j = body.index('\n', i); cur += body[i:j]; i = j; continue
        if body.startswith('/*', i):
            j = body.index('*/', i) + 2; cur += body[i:j]; i = j; continue
        cur += c
        if c == '"':
            j = i + 1
            while body[j] != '"':
                if body[j] == '\\': cur += body[j]; j += 1
                cur += body[j]; j += 1
            cur += '"'; i = j + 1; continue
        if c == '(': paren += 1
        elif c == ')': paren -= 1
        elif c == '{': depth += 1
        elif c == '}':
            depth -= 1
            if depth == 0 and paren == 0:
                # end of method/nested class unless it's an array initializer followed by ';'
                rest = body[i+1:].lstrip()
                if not rest.startswith(';') and not rest.startswith(','):
                    blocks.append(cur); cur = ''
        elif c == ';' and depth == 0 and paren == 0:
            blocks.append(cur); cur = ''
        i += 1
    tail = cur
    return head, blocks, tail
def key(block):
    b = re.sub(r'/\*.*?\*/|//[^\n]*', '', block, flags=re.S).strip()
    b = re.sub(r'@\w+(\([^)]*\))?', '', b).strip()
    m = re.match(r'[^({=;]*\b(class|interface|enum)\s+(\w+)', b)
    if m: return 'c:' + m.group(2)
    m = re.match(r'[^=({;]*?(\w+)\s*\(', b)
    if m and ('=' not in b.split('(')[0]):
        return 'm:' + m.group(1) + ':' + str(b[b.index('('):b.index(')')].count(',') + (0 if b[b.index('(')+1:b.index(')')].strip() == '' else 1))
    m = re.match(r'[^=;]*?(\w+)\s*(=|;)', b)
    if m: return 'f:' + m.group(1)
    return 'x:' + b[:80]
ours, theirs = stage(2), stage(3)
h1, b1, t1 = split(ours); h2, b2, t2 = split(theirs)
imports = sorted(set(re.findall(r'^import [^;]+;', h1, re.M)) | set(re.findall(r'^import [^;]+;', h2, re.M)))
h1 = re.sub(r'^import [^;]+;\n', '', h1, flags=re.M)
pkg_end = h1.index(';') + 1
head = h1[:pkg_end] + '\n\n' + '\n'.join(imports) + '\n' + h1[pkg_end:].lstrip('\n').join(['\n', ''])
def merge(b1, b2):
    idx = {key(b): i for i, b in enumerate(b1)}
    out = list(b1)
    for b in b2:
        k = key(b)
        if k not in idx:
            idx[k] = len(out); out.append(b)
        elif k.startswith('c:'):
            o = out[idx[k]]
            lead = re.match(r'\s*', o).group(0)
            ho, bo, to = split(o.strip()); ht, bt, tt = split(b.strip())
            out[idx[k]] = lead + ho + ''.join(merge(bo, bt)) + to.rstrip() + '\n    }'
    return out
out = merge(b1, b2)
res = head + ''.join(out) + t1.rstrip() + '\n}\n'
res = re.sub(r'\n{3,}', '\n\n', res)
open(f, 'w').write(res)
print('merged', f, len(b1), '+', len(out) - len(b1))
