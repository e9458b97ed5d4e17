#!/usr/bin/env python3
"""Dev-only: rename stored fields of a binding (declaration and assignment target), keeping ctor params.
usage: renfield.py BindingName old=new ..."""
import sys, re
f = 'src/main/java/obnenia/deletedphotos/recover/deleted/message/databinding/' + sys.argv[1] + '.java'
s = open(f).read()
for pair in sys.argv[2:]:
    old, new = pair.split('=')
    s, n1 = re.subn(r'(public final \w+ )' + old + ';', r'\g<1>' + new + ';', s)
    s, n2 = re.subn(r'this\.' + old + r' = ', 'this.' + new + ' = ', s)
    if n1 != 1 or n2 != 1: print('WARN', old, n1, n2)
open(f, 'w').write(s)
