#!/usr/bin/env python3
"""Dev-only generator. usage: genbinding.py BindingName [--no-layout] [--force-layout]
For a databinding/*Binding.java that has a constructor (rootView, views...) but no inflate/bind:
adds the standard static inflate()/bind() methods, and writes res/layout/<name>.xml (unless it exists)
holding the root and one view per constructor parameter, id = snake_case of the parameter name."""
import re, sys, os
PKG = 'obnenia.deletedphotos.recover.deleted.message'
D = 'src/main/java/obnenia/deletedphotos/recover/deleted/message/databinding/'
name = sys.argv[1]; f = D + name + '.java'; s = open(f).read()
layout = re.sub(r'(?<!^)(?=[A-Z])', '_', name[:-len('Binding')]).lower()
snake = lambda n: re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', n).lower()
m = re.search(r'public\s+' + name + r'\s*\(([^)]*)\)\s*\{', s)
if not m: sys.exit('no constructor in ' + name)
params = [re.sub(r'@\w+\s*', '', p).split() for p in m.group(1).split(',') if p.strip()]
imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', s, re.M))
def fqn(t):
    if t in imports: return imports[t]
    if os.path.exists(D + t + '.java'): return PKG + '.databinding.' + t
    return 'android.widget.' + t
def tag(t):
    q = fqn(t)
    if q.startswith('android.widget.') or q.startswith('android.view.'): return t
    return q
root_t = params[0][0]
if 'static ' + name + ' bind(' not in s:
    args = ['(' + root_t + ') rootView']
    for t, n in params[1:]:
        if t.endswith('Binding'):
            args.append(t + '.bind(rootView.findViewById(R.id.' + snake(n) + '))')
        else:
            args.append('rootView.findViewById(R.id.' + snake(n) + ')')
    code = f'''
  @NonNull
  public static {name} inflate(@NonNull LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  @NonNull
  public static {name} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {{
    View root = inflater.inflate(R.layout.{layout}, parent, false);
    if (attachToParent) {{
      parent.addView(root);
    }}
    return bind(root);
  }}

  @NonNull
  public static {name} bind(@NonNull View rootView) {{
    return new {name}({(','+chr(10)+'        ').join(args)});
  }}
'''
    i = s.rindex('}')
    s = s[:i].rstrip('\n') + '\n' + code + '}\n'
    need = ['android.view.LayoutInflater', 'android.view.ViewGroup', 'android.view.View', 'androidx.annotation.Nullable', 'androidx.annotation.NonNull', PKG + '.R']
    for imp in need:
        if 'import ' + imp + ';' not in s:
            s = s.replace('\nimport ', '\nimport ' + imp + ';\nimport ', 1)
    open(f, 'w').write(s)
lf = 'src/main/res/layout/' + layout + '.xml'
if ('--no-layout' not in sys.argv and not os.path.exists(lf)) or '--force-layout' in sys.argv:
    os.makedirs('src/main/res/layout', exist_ok=True)
    cl = 'androidx.constraintlayout.widget.ConstraintLayout'
    is_cl = tag(root_t) == cl
    out = [f'<?xml version="1.0" encoding="utf-8"?>',
           f'<{tag(root_t)} xmlns:android="http://schemas.android.com/apk/res/android"',
           f'    xmlns:app="http://schemas.android.com/apk/res-auto"',
           f'    android:layout_width="match_parent"', f'    android:layout_height="match_parent"' + ('' if is_cl else '\n    android:orientation="vertical"') + '>']
    prev = None
    for t, n in params[1:]:
        i = snake(n)
        if t.endswith('Binding'):
            out.append(f'    <include android:id="@+id/{i}" layout="@layout/{re.sub(r"(?<!^)(?=[A-Z])", "_", t[:-7]).lower()}"')
            out.append('        android:layout_width="match_parent" android:layout_height="wrap_content"' + (f' app:layout_constraintTop_toBottomOf="@id/{prev}"' if is_cl and prev else '') + ' />')
            prev = i; continue
        tg = tag(t)
        extra = ''
        if t == 'Guideline': extra = ' android:orientation="horizontal" app:layout_constraintGuide_percent="0.5"'
        elif t in ('Group', 'Barrier', 'ViewStub', 'Space', 'Guideline'): pass
        elif is_cl:
            extra = ' app:layout_constraintStart_toStartOf="parent"' + (f' app:layout_constraintTop_toBottomOf="@id/{prev}"' if prev else ' app:layout_constraintTop_toTopOf="parent"')
        w = 'match_parent' if t in ('RecyclerView', 'FrameLayout', 'ViewPager', 'CanBanScrollViewPager', 'NestedScrollView', 'TabLayout') else 'wrap_content'
        out.append(f'    <{tg} android:id="@+id/{i}" android:layout_width="{w}" android:layout_height="wrap_content"{extra} />')
        if t not in ('Group', 'Barrier', 'ViewStub', 'Guideline'): prev = i
    out.append(f'</{tag(root_t)}>')
    open(lf, 'w').write('\n'.join(out) + '\n')
    print('wrote', lf)
print('ok', name, layout)
