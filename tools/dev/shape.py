#!/usr/bin/env python3
"""Dev-only: write placeholder shape drawables. usage: shape.py name:color[:oval|rect|round] ...
   selector: shape.py sel:name:state:on_color:off_color[:oval]  (state = checked|selected)"""
import sys
D = 'src/main/res/drawable/'
def shape(color, kind):
    k = {'oval': 'oval', 'rect': 'rectangle', 'round': 'rectangle'}[kind]
    corners = '\n    <corners android:radius="8dp" />' if kind == 'round' else ''
    size = '\n    <size android:width="24dp" android:height="24dp" />'
    return f'<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="{k}">\n    <solid android:color="{color}" />{corners}{size}\n</shape>\n'
for a in sys.argv[1:]:
    p = a.split(':')
    if p[0] == 'sel':
        _, name, state, on, off = p[:5]
        kind = p[5] if len(p) > 5 else 'round'
        k = {'oval': 'oval', 'rect': 'rectangle', 'round': 'rectangle'}[kind]
        body = ('<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                f'    <item android:state_{state}="true">\n        <shape android:shape="{k}">\n            <solid android:color="{on}" />\n            <corners android:radius="4dp" />\n            <size android:width="24dp" android:height="24dp" />\n        </shape>\n    </item>\n'
                f'    <item>\n        <shape android:shape="{k}">\n            <solid android:color="{off}" />\n            <corners android:radius="4dp" />\n            <size android:width="24dp" android:height="24dp" />\n        </shape>\n    </item>\n</selector>\n')
        open(D + name + '.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
    else:
        name, color = p[0], p[1]
        kind = p[2] if len(p) > 2 else 'oval'
        open(D + name + '.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + shape(color, kind))
