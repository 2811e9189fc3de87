#!/usr/bin/env python3
"""Compiles the app's resources, with the AAR libraries' res/ as overlays, with Debian's aapt
(against framework-res.apk) into R.java (the app's and each library package's) and one resource
package, and writes the test config that lets Robolectric load that package (binary mode)."""
import os, re, shutil, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
out = os.path.join(target, "aapt")
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
package = "com.quavetia.qksjercts"
r_dir, apk = os.path.join(out, "r"), os.path.join(out, "resources.ap_")
config_dir = os.path.join(out, "test-config/com/android/tools")
for d in (r_dir, config_dir):
    os.makedirs(d, exist_ok=True)


def legacy_res(src, dest):
    """A copy of a library's res/ in the forms this aapt reads: <id name=x/> as <item type="id">,
    <macro> values put in place of their @macro/ references, no attribute named twice in one
    declare-styleable, no format on the platform's attributes, no android:lStar (API 31), layout ids declared where used."""
    shutil.rmtree(dest, ignore_errors=True)
    # framework-res.apk is API 29: what only newer platforms define is left out.
    shutil.copytree(src, dest, ignore=lambda d, names: [n for n in names if re.search(r"-v(3\d|[4-9]\d)$", n)])
    macros = {}
    files = [os.path.join(d, f) for d, _, fs in os.walk(dest) for f in fs if f.endswith(".xml")]
    for path in files:
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in files:
        with open(path, encoding="utf-8") as fh:
            text = original = fh.read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>|\s*android:lStar="[^"]*"', "", text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        if os.sep + "layout" in path:
            text = text.replace('="@id/', '="@+id/')
        def dedupe(block):
            seen, lines = set(), []
            for line in block.group(0).split("\n"):
                attr = re.search(r'<attr (?:format="[^"]*" )?name="([^"]+)"', line)
                if attr and attr.group(1) in seen and line.rstrip().endswith("/>"):
                    continue
                if attr:
                    seen.add(attr.group(1))
                lines.append(line)
            return "\n".join(lines)
        text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
        if text != original:
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(text)
    return dest


res_dirs, packages = [os.path.join(root, "src/main/res")], []
aar_root = os.path.join(root, "aars/target/aar")
for name in sorted(os.listdir(aar_root)):
    lib = os.path.join(aar_root, name)
    if os.path.isfile(os.path.join(lib, "R.txt")) and os.path.getsize(os.path.join(lib, "R.txt")):
        with open(os.path.join(lib, "AndroidManifest.xml")) as fh:
            packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
        if os.path.isdir(os.path.join(lib, "res")):
            res_dirs.append(legacy_res(os.path.join(lib, "res"), os.path.join(out, "res", name)))
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", r_dir, "-F", apk]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    command += ["-A", os.path.join(root, "src/main/assets")]
for res in res_dirs:
    command += ["-S", res]
if packages:
    command += ["--extra-packages", ":".join(packages)]
subprocess.run(command, check=True)
# android:lStar (API 31) is not in this framework: the libraries' code reads its styleable index,
# which is pointed at their own lStar attribute in the same styleable.
for d, _, fs in os.walk(r_dir):
    for f in fs:
        path = os.path.join(d, f)
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        if "ColorStateListItem_lStar = " in text and "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(\n(\s*)public static final int ColorStateListItem_lStar = (\d+);)",
                          r"\1\n\2public static final int ColorStateListItem_android_lStar = \3;", text)
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(text)
with open(os.path.join(config_dir, "test_config.properties"), "w") as fh:
    fh.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package={package}\n")
