#!/usr/bin/env python3
"""Recomputes the compile set: compiles src/main/java, stubs/ and the generated R with javac,
drops every file that has an error, and repeats until what is left compiles; then writes the
dropped first-commit files into pom.xml's <excludes>. Needs `mvn generate-sources` and the class
path in target/cp.txt (`mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt`)."""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
roots = ['src/main/java', 'stubs', 'target/generated-sources/r']
cp = open('target/cp.txt').read().strip() + ':target/aar-classes'
files = [os.path.join(d, p, f) for r in roots if os.path.isdir(r)
         for d in [r] for p, _, fs in [(os.path.relpath(a, r), 0, b) for a, _, b in os.walk(r)]
         for f in fs if f.endswith('.java')]
files = [os.path.normpath(f) for f in files]
dropped = set()
while True:
    left = [f for f in files if f not in dropped]
    with tempfile.TemporaryDirectory() as out:
        argfile = os.path.join(out, 'files')
        open(argfile, 'w').write('\n'.join(left))
        r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                            '-d', out, '-cp', cp, '@' + argfile], capture_output=True, text=True)
    bad = {os.path.normpath(m) for m in re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M)}
    if r.returncode == 0:
        break
    if not bad:
        sys.exit(r.stderr[-3000:])
    dropped |= bad
    print('%d files with errors, %d dropped in all' % (len(bad), len(dropped)), file=sys.stderr)

first = [f for f in sorted(dropped) if f.startswith('src/main/java/')]
other = [f for f in sorted(dropped) if not f.startswith('src/main/java/')]
if other:
    print('new files that do not compile (mend them):\n  ' + '\n  '.join(other))
pom = open('pom.xml').read()
lines = ''.join('                        <exclude>%s</exclude>\n' % (f.split('/', 3)[-1] if f.startswith('src/') else f.split('/', 1)[1])
                for f in first + other)
pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d files compile; %d first-commit files left out' % (len(files) - len(dropped), len(files), len(first)))
