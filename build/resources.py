#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt and writes the R classes (the build's generate-sources step).

- Each AAR that maven-dependency-plugin copied to target/aar-files is unpacked: its classes go to target/classes
  (so that both compilers and the tests see them), and it gives its res/ (rewritten where aapt 1
  refuses it: see rewrite()) and its package, whose R is written too.
- src/main/res is copied with a generated values/public.xml that pins every resource that the first commit's
  R classes name (src/main/java/**/R.java and R$*.java) to the id written there, where the res defines it.
- aapt writes R.java for com.zalsatix.aos and --extra-packages, and the linked resources (target/app.ap_).
- Robolectric finds them through test-classes/com/android/tools/test_config.properties.
Usage: resources.py <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zalsatix.aos'
MAIN_SRC = os.path.join(TARGET, 'main-src')
JAVA = os.path.join(ROOT, 'src/main/java')
# Packages whose R the code reads besides the app's and the AARs'.
EXTRA = ['com.zalsatix.library.support', 'com.zenvitec.weather', 'kr.veltefen.naswallkit', 'kr.co.dorlaro.coviad',
         'com.caverock.androidsvg', 'com.zenvitec.buzzscreen.sdk', 'com.ralnezo.sdk', 'com.zenvitec.buzzad.benefit.presentation.feed',
         'com.brabelor', 'com.zenvitec.buzzad.benefit.presentation.interstitial', 'com.lorrera.sdk', 'co.vellezo.offerwall',
         'kr.mibemex.offerwall_sdk', 'com.zenvitec.buzzad.benefit.base', 'com.zenrovel.cashblock.unit.adcash',
         'com.zenrovel.cashblock.library.component.adsvise', 'com.welrilio.sap', 'com.rd.pageindicatorview',
         'com.nhn.android.oauth', 'com.jaredrummler.materialspinner', 'com.zenvitec.buzzresource', 'com.tnkfactory.ad',
         'com.lanvatec.doyouad',
         'com.zenvitec.booster',  # the booster SDK's R
         'com.zenvitec.buzzad.browser',  # the SDK browser's R
         'com.zenvitec.buzzad.benefit']  # the entry-point fab's R
FILE_TYPES = {'drawable', 'layout', 'anim', 'animator', 'xml', 'raw', 'mipmap', 'font', 'color', 'menu', 'interpolator', 'transition'}


def rewrite(path, text):
    """The three things Debian's aapt 1 refuses in newer AARs, and API 31's android:lStar that its framework lacks."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    if '/layout' in path:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(src, dst, rewrite_files):
    for d, _, files in os.walk(src):
        for f in files:
            s = os.path.join(d, f)
            t = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if rewrite_files and f.endswith('.xml'):
                with open(s, encoding='utf-8') as fh:
                    text = fh.read()
                with open(t, 'w', encoding='utf-8') as fh:
                    fh.write(rewrite(t, text))
            else:
                shutil.copyfile(s, t)


def unpack_aars():
    """Each AAR in target/aar-files to target/aars/<name>; its classes.jar and libs/*.jar into target/classes."""
    classes = os.path.join(TARGET, 'classes')
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar-files', '*.aar'))):
        dst = os.path.join(TARGET, 'aars', os.path.basename(aar)[:-4])
        if os.path.exists(dst + '.done'):
            continue
        shutil.rmtree(dst, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dst)
        for jar in [os.path.join(dst, 'classes.jar')] + glob.glob(os.path.join(dst, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    # META-INF is left out but for the Kotlin module files, without which Kotlin finds no top-level
                    # functions of the AARs (androidx.core.view.isVisible, ...).
                    z.extractall(classes, [n for n in z.namelist()
                                           if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        open(dst + '.done', 'w').close()


def aar_packages_and_res():
    packages, res_dirs, names = [], [], {}
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*'))):
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if not os.path.exists(manifest):
            continue
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        rtxt = os.path.join(aar, 'R.txt')
        if m and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(m.group(1))
            for line in open(rtxt, encoding='utf-8'):
                f = line.split()
                if len(f) >= 3:
                    names.setdefault(m.group(1), set()).add((f[1], f[2]))
        if os.path.isdir(os.path.join(aar, 'res')):
            dst = os.path.join(TARGET, 'aar-res', os.path.basename(aar))
            if not os.path.exists(dst + '.done'):
                shutil.rmtree(dst, ignore_errors=True)
                os.makedirs(dst, exist_ok=True)
                copy_res(os.path.join(aar, 'res'), dst, True)
                open(dst + '.done', 'w').close()
            res_dirs.append(dst)
    return packages, res_dirs, names


def trim_r(gen, aar_names):
    """Every package's R holds the whole table; keep in each other package's R only the fields that its AAR's
    R.txt lists or that the sources name (R.type.name), so that the build compiles 55 small R classes, not 55 large."""
    used = set()
    for d, _, files in os.walk(JAVA):
        for f in files:
            if f.endswith(('.java', '.kt')):
                # also R imported under another name (FeedR.string.x)
                used.update(re.findall(r'R\.(\w+)\.(\w+)', open(os.path.join(d, f), encoding='utf-8', errors='replace').read()))
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        package = re.search(r'^package ([\w.]+);', text, re.M).group(1)
        if package == APP_PACKAGE:
            continue
        keep = aar_names.get(package, set()) | used
        styleables = {n for t, n in keep if t == 'styleable'}
        out, rtype, skipping = [], None, False
        for line in re.sub(r'/\*.*?\*/', '', text, flags=re.S).splitlines():
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                rtype = m.group(1)
            f = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=', line)
            if f:
                skipping = (rtype, f.group(1)) not in keep and not (
                    rtype == 'styleable' and f.group(1).split('_')[0] in styleables)
            if not skipping and line.strip() and line.strip() != '@Deprecated':
                out.append(line)
            if skipping and line.rstrip().endswith(';'):
                skipping = False
        with open(path, 'w', encoding='utf-8') as fh:
            fh.write('\n'.join(out) + '\n')


def first_commit_ids():
    """type -> name -> id, from the first commit's R classes (R.java with nested classes, or R$type.java)."""
    ids = {}
    for path in glob.glob(os.path.join(JAVA, '**', 'R.java'), recursive=True) + glob.glob(os.path.join(JAVA, '**', 'R$*.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        base = os.path.basename(path)
        if base == 'R.java':
            chunks = re.split(r'class\s+(\w+)\s*\{', text)[1:]
            pairs = [(chunks[i], chunks[i + 1]) for i in range(0, len(chunks), 2)]
        else:
            pairs = [(base[2:-5], text)]
        for rtype, body in pairs:
            if rtype in ('R', 'styleable'):
                continue
            for name, value in re.findall(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
                v = int(value, 0)
                if v >> 24 == 0x7f:
                    ids.setdefault(rtype, {}).setdefault(name, v)
    return ids


def defined_names(res):
    names = {}
    for d in os.listdir(res):
        rtype = d.split('-')[0]
        full = os.path.join(res, d)
        if rtype in FILE_TYPES:
            for f in os.listdir(full):
                names.setdefault(rtype, set()).add(f.split('.')[0])
        elif rtype == 'values':
            for f in os.listdir(full):
                if f == 'public.xml':
                    continue
                text = open(os.path.join(full, f), encoding='utf-8').read()
                for tag, name in re.findall(r'<(string-array|integer-array|array|string|color|dimen|style|bool|integer|plurals|fraction)\s+name="([^"]+)"', text):
                    t = 'array' if tag.endswith('array') else ('plurals' if tag == 'plurals' else tag)
                    names.setdefault(t, set()).add(name.replace('.', '_'))
                for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text) + [(a, b) for b, a in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text)]:
                    names.setdefault(t, set()).add(name)
                for name in re.findall(r'<attr\s+name="([^":]+)"\s+format', text) + re.findall(r'<attr\s+format="[^"]*"\s+name="([^":]+)"', text):
                    names.setdefault('attr', set()).add(name)
    return names


def write_public(res, ids):
    names = defined_names(res)
    styles = style_names(res)
    seen, lines = set(), []
    for rtype in sorted(ids):
        # Debian's aapt 1 wants attr as the package's first type (0x7f01, "First type is not attr!"), where the first
        # commit has anim: neither attr (0x7f04 there) nor anim is pinned, and aapt gives them free ids.
        if rtype == 'attr':
            continue
        for name, value in sorted(ids[rtype].items(), key=lambda x: x[1]):
            if (value >> 16) & 0xff == 1:
                continue
            if name in names.get(rtype, ()) and value not in seen:
                seen.add(value)
                xml_name = name
                if rtype == 'style':
                    xml_name = styles.get(name, name)
                lines.append(f'    <public type="{rtype}" name="{xml_name}" id="0x{value:08x}"/>')
    path = os.path.join(res, 'values', 'public.xml')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def style_names(res):
    """Styles are written with dots in res and underscores in R: R's name -> the res name."""
    styles = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
            styles[name.replace('.', '_')] = name
    return styles


def main():
    unpack_aars()
    packages, aar_res, aar_names = aar_packages_and_res()
    app_res = os.path.join(TARGET, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    copy_res(os.path.join(ROOT, 'src/main/res'), app_res, False)
    write_public(app_res, first_commit_ids())
    gen = os.path.join(TARGET, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(packages + EXTRA) - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', app_res]
    for d in aar_res:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(extra), '-F', os.path.join(TARGET, 'app.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    trim_r(gen, aar_names)
    shutil.copytree(gen, MAIN_SRC, dirs_exist_ok=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w', encoding='utf-8') as fh:
        fh.write(f'android_merged_manifest={os.path.join(ROOT, "src/main/AndroidManifest.xml")}\n'
                 f'android_resource_apk={os.path.join(TARGET, "app.ap_")}\n'
                 f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
