"""Cuts aapt's R.java for com.bravera.ttalk to the resources that src/main/res declares, in the
committed R.java's plain form, and writes it over the committed one when it differs."""
import os, re, sys

generated, resdir, out = sys.argv[1:4]
own = set()
for folder in os.listdir(resdir):
    kind = folder.split('-')[0]
    for name in os.listdir(os.path.join(resdir, folder)):
        text = open(os.path.join(resdir, folder, name), encoding='utf-8', errors='replace').read()
        if kind == 'values':
            for tag, res in re.findall(r'<(\w+)[^>]*?\bname="([^"]+)"', text):
                if tag == 'public':
                    continue
                if tag == 'item':
                    m = re.search(r'<item[^>]*type="(\w+)"[^>]*name="%s"|<item[^>]*name="%s"[^>]*type="(\w+)"' % (res, res), text)
                    tag = (m.group(1) or m.group(2)) if m else tag
                tag = {'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                own.add((tag, res.replace('.', '_')))
        else:
            own.add((kind, name.split('.')[0]))
            own.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))

lines = ['package com.bravera.ttalk;', '', 'public final class R {']
kind = None
for line in open(generated, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+) \{', line)
    if m:
        kind = m.group(1)
        body = []
        continue
    m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-f]+);', line)
    if m and kind and (kind, m.group(1)) in own:
        body.append('        public static final int %s=%s;' % m.groups())
    if re.match(r'    \}', line) and kind:
        if body or kind == 'attr':
            lines += ['    public static final class %s {' % kind] + body + ['    }']
        kind = None
lines.append('}')
text = '\n'.join(lines) + '\n'
if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
    open(out, 'w', encoding='utf-8').write(text)
