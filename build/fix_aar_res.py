"""Rewrites an unpacked AAR's res where Debian's aapt reads an older format:
it knows no <macro> resources (each @macro/name is inlined and the macros dropped),
and takes a fraction dimension only as an <item> of format fraction."""
import pathlib
import re
import sys

res = pathlib.Path(sys.argv[1])
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
fraction = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
values = {}
for f in res.rglob('*.xml'):
    for m in macro.finditer(f.read_text()):
        values[m.group(1)] = m.group(2).strip()
for f in res.rglob('*.xml'):
    text = f.read_text()
    new = fraction.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', macro.sub('', text))
    while ref.search(new):
        new = ref.sub(lambda m: values[m.group(1)], new)
    if new != text:
        f.write_text(new)
