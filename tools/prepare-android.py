#!/usr/bin/env python3
"""Prepares the Android parts that Maven can't do, in the generate-sources phase.

1. Copies src/main/java into BUILD/src-main, without the first commit's loose R$*.java files (the R that
   aapt generates is the one built) and without the files listed in the excludes file.
2. Unpacks the AARs that maven-dependency-plugin copied (BUILD/aars/{main,test}): their classes.jar and
   libs/*.jar go into BUILD/classes (or BUILD/test-classes), their res/ into BUILD/aar-res, rewritten where
   Debian's aapt (v1, API 29) can't read what aapt2 could.
3. Runs aapt over the manifest, src/main/res (first) and the AARs' res (overlays), giving R for the app
   package, com.xz.common, com.xz.base and every AAR package, and the resources file Robolectric loads.
4. Compiles the native stand-ins in stubs/native/*.c into BUILD/native.

Usage: prepare-android.py BUILD_DIR EXCLUDES_FILE FRAMEWORK_RES_APK
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD, EXCLUDES, FRAMEWORK = sys.argv[1:4]
APP_PACKAGES = ["com.xz.common", "com.xz.base", "com.xz.lib.appresources", "com.yzq.zxinglibrary"]
LSTAR_ID = "0x01010647"
# SmartRefreshLayout 2.1.0 was built against the old support library: its classes get the AndroidX names (jetified).
JETIFY_AARS = ("refresh-",)
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool to their AndroidX names."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    i, slot = 10, 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + n].decode("latin-1")
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            raw = text.encode("latin-1")
            out += bytes([1]) + len(raw).to_bytes(2, "big") + raw
            i += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[i:i + 1 + size]
            i += 1 + size
            slot += 1 if tag in (5, 6) else 0
        slot += 1
    return bytes(out + data[i:])  # android:lStar (API 31), unknown to the API 29 framework-res that aapt reads


def copy_sources():
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(BUILD, "src-main")
    excluded = set()
    if os.path.exists(EXCLUDES):
        for line in open(EXCLUDES):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    wanted = {}
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if name.startswith("R$") and rel.startswith(("com/bravovel/", "com/xz/common/")):
                continue
            if rel in excluded:
                continue
            wanted[rel] = os.path.join(dirpath, name)
    for dirpath, _, files in os.walk(dst):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), dst)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, name))
    for rel, path in wanted.items():
        out = os.path.join(dst, rel)
        if os.path.exists(out) and open(out, "rb").read() == open(path, "rb").read():
            continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copyfile(path, out)


def framework_attrs():
    cache = os.path.join(BUILD, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def fix_res(res, known):
    """Rewrites one AAR's res/ (a copy) into what aapt v1 with API 29 framework resources accepts."""
    for d in list(os.listdir(res)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*/*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()

    def unknown(name):
        return name not in known

    for path in glob.glob(os.path.join(res, "*/*.xml")):
        text = open(path, encoding="utf-8").read()
        orig = text
        folder = os.path.basename(os.path.dirname(path))
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        # android: attributes that API 29 doesn't know
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                      lambda m: "" if unknown(m.group(1)) else m.group(0), text)
        text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                      lambda m: "" if unknown(m.group(1)) else m.group(0), text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: "" if unknown(m.group(1)) else m.group(0), text)
        if folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != orig:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars():
    res_dirs, packages = [], []
    known = None
    for scope, classes in (("main", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(BUILD, "aars", scope, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            out = os.path.join(BUILD, "aar-x", name)
            stamp = out + ".done"
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar"))
                for jar in jars:
                    if not os.path.exists(jar):
                        continue
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith("/") or entry.endswith("module-info.class") \
                                    or entry.startswith("META-INF/versions/"):
                                continue
                            if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                                continue
                            target = os.path.join(BUILD, classes, entry)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            data = z.read(entry)
                            if name.startswith(JETIFY_AARS) and entry.endswith(".class"):
                                data = jetify(data)
                            with open(target, "wb") as f:
                                f.write(data)
                if os.path.isdir(os.path.join(out, "res")):
                    if known is None:
                        known = framework_attrs()
                    fix_res(os.path.join(out, "res"), known)
                open(stamp, "w").close()
            res = os.path.join(out, "res")
            rtxt = os.path.join(out, "R.txt")
            if scope == "main" and os.path.isdir(res) and os.listdir(res):
                res_dirs.append(res)
            if scope == "main" and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read())
                if m and m.group(1) not in packages:
                    packages.append(m.group(1))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(BUILD, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(APP_PACKAGES + packages),
            "-F", os.path.join(BUILD, "app.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    # android:lStar was dropped for aapt; put it back where androidx.core reads it at run time.
    for path in glob.glob(os.path.join(gen, "**/R.java"), recursive=True):
        text = open(path).read()
        m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [i.strip() for i in m.group(1).split(",") if i.strip()]
        text = text[:m.start(1)] + " " + ", ".join(ids + [LSTAR_ID]) + " " + text[m.end(1):]
        text = text.replace("public static final int ColorStateListItem_alpha =",
                            f"public static final int ColorStateListItem_android_lStar = {len(ids)};\n"
                            "        public static final int ColorStateListItem_alpha =", 1)
        with open(path, "w") as f:
            f.write(text)


def build_natives():
    sources = glob.glob(os.path.join(ROOT, "stubs/native/*.c"))
    if not sources:
        return
    out = os.path.join(BUILD, "native")
    os.makedirs(out, exist_ok=True)
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    for src in sources:
        lib = os.path.join(out, "lib" + os.path.basename(src)[:-2] + ".so")
        if os.path.exists(lib) and os.path.getmtime(lib) >= os.path.getmtime(src):
            continue
        subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(java_home, "include"),
                        "-I", os.path.join(java_home, "include/linux"), src, "-o", lib], check=True)


if __name__ == "__main__":
    os.makedirs(BUILD, exist_ok=True)
    copy_sources()
    res_dirs, packages = unpack_aars()
    run_aapt(res_dirs, packages)
    build_natives()
