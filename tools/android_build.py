#!/usr/bin/env python3
"""Build step that Maven runs before compiling (no Android Gradle plugin here).

1. Puts each unpacked AAR's classes.jar (and libs/*.jar) on the classpath: target/classes, or
   target/test-classes for the test-only AARs.
2. Copies the AARs' res/ with the rewrites that Debian's aapt (v1) needs, then runs aapt once:
   the resource apk (target/app.ap_) and R for the app and for every library package.
"""
import os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
test_only = set(sys.argv[2].split(','))
target = os.path.join(base, 'target')

def rewrite(path, text):
    text = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', '', text, flags=re.S)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]*")', r'<attr \1', text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>|\s*android:lStar="[^"]*"', '', text)
    if '/layout' in path:
        text = text.replace('"@id/', '"@+id/')
    return text

aars = os.path.join(target, 'aars')
res_dirs, packages = [], []
for file in sorted(f for f in os.listdir(aars) if f.endswith('.aar')):
    name = file[:-4]
    aar = os.path.join(aars, name)
    shutil.rmtree(aar, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(aars, file)) as z:
        z.extractall(aar)
    out = os.path.join(target, 'test-classes' if any(name.startswith(t + '-') for t in test_only) else 'classes')
    jars = [os.path.join(aar, 'classes.jar')]
    if os.path.isdir(os.path.join(aar, 'libs')):
        jars += [os.path.join(aar, 'libs', j) for j in os.listdir(os.path.join(aar, 'libs')) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out, [m for m in z.namelist() if not m.startswith('META-INF/') or m.endswith('.kotlin_module')])
    if out.endswith('test-classes'):
        continue
    manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(aar, 'res')
    if os.path.isdir(res) and os.listdir(res):
        copy = os.path.join(target, 'aar-res', name)
        shutil.rmtree(copy, ignore_errors=True)
        for root, _, files in os.walk(res):
            api = re.search(r'-v(\d+)$', root)
            if api and int(api.group(1)) > 29:  # framework-res.apk is API 29
                continue
            for f in files:
                p = os.path.join(root, f)
                d = os.path.join(copy, os.path.relpath(p, res))
                os.makedirs(os.path.dirname(d), exist_ok=True)
                if f.endswith('.xml'):
                    open(d, 'w', encoding='utf-8').write(rewrite(p, open(p, encoding='utf-8').read()))
                else:
                    shutil.copy(p, d)
        res_dirs.append(copy)
    if package not in packages:
        packages.append(package)

# aapt v1 has no navigation resource type: the graphs go in as xml resources (R.xml.*).
app_res_src = os.path.join(base, 'src/main/res')
app_res = os.path.join(target, 'app-res')
shutil.rmtree(app_res, ignore_errors=True)
for root, _, files in os.walk(app_res_src):
    for f in files:
        p = os.path.join(root, f)
        rel = os.path.relpath(p, app_res_src).split(os.sep)
        if rel[0] == 'navigation':
            rel[0] = 'xml'
        d = os.path.join(app_res, *rel)
        os.makedirs(os.path.dirname(d), exist_ok=True)
        if f.endswith('.xml'):
            open(d, 'w', encoding='utf-8').write(open(p, encoding='utf-8').read().replace('@navigation/', '@xml/'))
        else:
            shutil.copy(p, d)

gen = os.path.join(target, 'generated-sources/aapt')
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-S', app_res]
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '--auto-add-overlay',
        '--extra-packages', ':'.join(packages), '-F', os.path.join(target, 'app.ap_')]
subprocess.run(cmd, check=True)

# rewrite() drops android:lStar (API 31) from ColorStateListItem, but core's ColorStateListInflaterCompat
# still reads R.styleable.ColorStateListItem_android_lStar: give it the index of the app-namespace lStar.
for root, _, files in os.walk(gen):
    for f in files:
        if f != 'R.java':
            continue
        p = os.path.join(root, f)
        text = open(p, encoding='utf-8').read()
        m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;' % (m.group(1) or '', m.group(2)))
            open(p, 'w', encoding='utf-8').write(text)
