#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files: each one's res/, R.txt and manifest go to
target/aar/<name>/ for aapt, and the classes of its classes.jar and libs/*.jar go to target/classes."""
import io, os, sys, zipfile

target = sys.argv[1]
src, out, classes = os.path.join(target, "aar-files"), os.path.join(target, "aar"), os.path.join(target, "classes")
SKIP = ("META-INF/MANIFEST.MF", ".SF", ".RSA", ".DSA")
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        for entry in aar.namelist():
            if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                aar.extract(entry, dest)
            elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.endswith("/") and not member.endswith(SKIP):
                            jar.extract(member, classes)
