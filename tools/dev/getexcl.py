#!/usr/bin/env python3
import re
s = open('pom.xml').read()
a = s.index('<!-- not built: begin -->'); b = s.index('<!-- not built: end -->')
for n in re.findall(r'<exclude name="([^"]+)"/>', s[a:b]): print(n)
