#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt (against framework-res.apk) into R.java and a
resource package, and writes the test config that lets Robolectric load that package (binary mode)."""
import os, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
out = os.path.join(target, "aapt")
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
package = "com.quavetia.qksjercts"
r_dir, apk = os.path.join(out, "r"), os.path.join(out, "resources.ap_")
config_dir = os.path.join(out, "test-config/com/android/tools")
for d in (r_dir, config_dir):
    os.makedirs(d, exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest, "-S", os.path.join(root, "src/main/res"),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", r_dir, "-F", apk], check=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as fh:
    fh.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package={package}\n")
