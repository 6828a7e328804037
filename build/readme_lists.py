"""Prints the README's two lists: the stand-ins in stubs/ (each with the first line of its top comment),
and the first commit's source files that build/sources/*.txt does not name yet."""
import pathlib
import subprocess
import sys

root = pathlib.Path(__file__).resolve().parent.parent


def stand_ins():
    for f in sorted((root / 'stubs').rglob('*')):
        if f.suffix not in ('.java', '.kt') or not f.is_file():
            continue
        first = next((l.strip().lstrip('/*').strip() for l in f.read_text().splitlines()
                      if l.strip().lstrip('/*').strip()), '')
        print(f'- `{f.relative_to(root)}`: {first}')


def not_built():
    listed = []
    for lst in (root / 'build/sources').glob('*.txt'):
        for line in lst.read_text().splitlines():
            line = line.split('#')[0].strip()
            if line:
                listed.append(line.rstrip('/'))
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=root,
                           capture_output=True, text=True).stdout.split()[-1]
    files = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], cwd=root,
                           capture_output=True, text=True).stdout.split()
    for f in files:
        if (root / f).exists() and not any(f == p or f.startswith(p + '/') for p in listed):
            print(f'- `{f}`')


{'stubs': stand_ins, 'missing': not_built}[sys.argv[1]]()
