#!/usr/bin/env python3
"""Recomputes build/out-list.txt: the first commit's source files that do not compile yet.

Starts from every file under src/main/java (less build/left-out.txt, the files left out for good),
compiles them with kotlinc and javac as the Maven build does (stubs/ and the generated R beside them),
drops each file that has an error, and files that name a dropped class, until what is left compiles.
Run `mvn -q generate-sources` first (it unpacks the AARs and makes R); needs target/cp.txt from
`mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt`.
"""
import os, re, subprocess, sys, shutil, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = 'src/main/java'
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin')
KV = '2.1.0'
cp = [p for p in open('target/cp.txt').read().strip().split(':')
      if 'robolectric' not in p or 'android-all' in p]
cp = ':'.join(cp + [os.path.abspath('target/aar-classes')])
R2 = os.path.expanduser('~/.m2/repository')
kc_cp = ':'.join([f'{M2}/{a}/{v}/{a}-{v}.jar' for a, v in [
    ('kotlin-compiler', KV), ('kotlin-stdlib', KV), ('kotlin-script-runtime', KV), ('kotlin-reflect', '1.6.10')]] +
    [f'{R2}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
     f'{R2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar',
     f'{R2}/org/jetbrains/annotations/13.0/annotations-13.0.jar'])

left_out = set(l.strip() for l in open('build/left-out.txt') if l.strip() and not l.startswith('#')) \
    if os.path.exists('build/left-out.txt') else set()
files = sorted(os.path.relpath(p, SRC) for p in glob.glob(f'{SRC}/**/*.*', recursive=True)
               if p.endswith(('.java', '.kt')))
live = set(f for f in files if f not in left_out)
extra_roots = ['stubs', 'target/generated-sources/r']
extra_files = [p for r in extra_roots for p in glob.glob(f'{r}/**/*.*', recursive=True) if p.endswith(('.java', '.kt'))]

def classes_of(f):
    pkg = os.path.dirname(f).replace('/', '.')
    return pkg, os.path.basename(f).rsplit('.', 1)[0]

_text = {}
def text(f):
    if f not in _text:
        _text[f] = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
    return _text[f]

def dependents(dropped):
    """Files that import or (same package) name a dropped class."""
    by_pkg = {}
    for d in dropped:
        pkg, name = classes_of(d)
        by_pkg.setdefault(pkg, set()).add(name)
    fq = re.compile(r'\b(' + '|'.join(re.escape(p + '.' + n) for p, ns in by_pkg.items() for n in ns) + r')\b')
    local = {p: re.compile(r'\b(' + '|'.join(map(re.escape, ns)) + r')\b') for p, ns in by_pkg.items()}
    out = set()
    for f in live:
        s = text(f)
        pkg = os.path.dirname(f).replace('/', '.')
        if fq.search(s) or (pkg in local and local[pkg].search(s)):
            out.add(f)
    return out

def drop(bad, why):
    bad = set(bad) & live
    while bad:
        print(f'  {why}: dropping {len(bad)}', flush=True)
        live.difference_update(bad)
        bad = dependents(bad) & live
        why = 'dependents'

err_re = re.compile(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:(?:\d+:)? error', re.M)

def run_kotlinc():
    out = 'target/fix-kt'
    shutil.rmtree(out, ignore_errors=True)
    srcs = [os.path.join(SRC, f) for f in sorted(live)] + extra_files
    args = ['java', '-Xmx8g', '-cp', kc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn',
            '-language-version', '1.9', '-api-version', '1.9', '-jvm-target', '17', '-no-stdlib', '-no-reflect',
            '-Xnullability-annotations=@androidx.annotation:warn', '-Xnullability-annotations=@android.annotation:warn',
            '-cp', cp + f':{M2}/kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar', '-d', out] + srcs
    with open('target/fix-args-kt', 'w') as fh: fh.write('\n'.join(args[5:]))
    r = subprocess.run(args[:5] + ['@' + os.path.abspath('target/fix-args-kt')], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

def run_javac():
    out = 'target/fix-java'
    shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    srcs = [os.path.join(SRC, f) for f in sorted(live) if f.endswith('.java')] + \
        [p for p in extra_files if p.endswith('.java')]
    args = ['-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
            '-cp', cp + f':target/fix-kt:{M2}/kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar', '-d', out] + srcs
    with open('target/fix-args-java', 'w') as fh: fh.write('\n'.join(args))
    r = subprocess.run(['javac', '-J-Xmx8g', '@target/fix-args-java'], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

def bad_files(log):
    bad = set()
    for m in err_re.finditer(log):
        p = os.path.relpath(os.path.abspath(m.group(1)), ROOT)
        if p.startswith(SRC + '/'):
            bad.add(os.path.relpath(p, SRC))
        elif not p.startswith(('stubs', 'target')):
            pass
        else:
            print('  error outside the project sources:', p, flush=True)
    return bad

logs = open('target/outlist-errors.txt', 'w')
for rnd in range(1, 60):
    rc, log = run_kotlinc()
    print(f'round {rnd}: kotlinc rc={rc}, {len(live)} files', flush=True)
    if rc != 0:
        logs.write(f'### round {rnd} kotlinc\n{log}\n')
        bad = bad_files(log)
        if not bad:
            sys.stdout.write(log[-3000:]); sys.exit('kotlinc failed outside the project sources')
        drop(bad, 'kotlin errors'); continue
    rc, log = run_javac()
    print(f'round {rnd}: javac rc={rc}', flush=True)
    if rc != 0:
        logs.write(f'### round {rnd} javac\n{log}\n')
        bad = bad_files(log)
        if not bad:
            sys.stdout.write(log[-3000:]); sys.exit('javac failed outside the project sources')
        drop(bad, 'java errors'); continue
    break
out = sorted(f for f in files if f not in live and f not in left_out)
open('build/out-list.txt', 'w').write(''.join(f + '\n' for f in out))
print(f'{len(live)} files compile; {len(out)} on build/out-list.txt; {len(left_out)} left out for good')
