#!/usr/bin/env python3
"""Build step run by the pom in generate-sources.

Unpacks the AARs that maven-dependency-plugin copied to target/aars, rewrites their resources
into forms Debian's aapt (v1) reads, runs aapt for every R class and the compiled resources,
writes BuildConfig and Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.elroren.iphone.camera.ios.icamera'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
GEN = os.path.join(TARGET, 'generated-sources', 'r')


def strip_android_format(match):
    """An <attr> of the android namespace loses its format."""
    tag = match.group(0)
    if 'name="android:' in tag:
        tag = re.sub(r'\s+format="[^"]*"', '', tag)
    return tag


def rewrite_res(res_dir):
    """Rewrites an AAR's resources into forms aapt v1 reads."""
    for path in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id\s+name=', '<item type="id" name=', text)
        new = re.sub(r'<attr\b[^>]*>', strip_android_format, new)

        def dedupe(match):
            seen = set()

            def once(attr):
                name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
                if name in seen:
                    return ''
                seen.add(name)
                return attr.group(0)
            return re.sub(r'<attr\b[^>]*/>', once, match.group(0))
        new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def unpack_aars():
    """Unpacks each AAR; returns its res folders and manifest packages."""
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        dest = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        done = os.path.join(dest, '.unpacked')
        if not os.path.exists(done):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist()
                                           if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
            if os.path.isdir(os.path.join(dest, 'res')):
                rewrite_res(os.path.join(dest, 'res'))
            open(done, 'w').close()
        if os.path.isdir(os.path.join(dest, 'res')) and os.listdir(os.path.join(dest, 'res')):
            res_dirs.append(os.path.join(dest, 'res'))
            manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def run_aapt(framework_res, res_dirs, packages):
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', RES]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-I', framework_res, '-J', GEN, '-F', os.path.join(TARGET, 'app.ap_')]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)


def write_build_config():
    manifest = open(MANIFEST, encoding='utf-8').read()
    name = re.search(r'android:versionName="([^"]+)"', manifest).group(1)
    code = re.search(r'android:versionCode="([^"]+)"', manifest).group(1)
    folder = os.path.join(GEN, *APP_PACKAGE.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'BuildConfig.java'), 'w') as f:
        f.write(f'package {APP_PACKAGE};\n\npublic final class BuildConfig {{\n'
                f'    public static final String APPLICATION_ID = "{APP_PACKAGE}";\n'
                f'    public static final String VERSION_NAME = "{name}";\n'
                f'    public static final int VERSION_CODE = {code};\n'
                f'    public static final boolean DEBUG = false;\n}}\n')


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(TARGET, "app.ap_")}\n'
                f'android_merged_manifest={MANIFEST}\n'
                f'android_custom_package={APP_PACKAGE}\n')
        if os.path.isdir(ASSETS):
            f.write(f'android_merged_assets={ASSETS}\n')


if __name__ == '__main__':
    res_dirs, packages = unpack_aars()
    run_aapt(sys.argv[1], res_dirs, packages)
    write_build_config()
    write_test_config()
