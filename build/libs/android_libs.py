#!/usr/bin/env python3
"""Turns the copied Android libraries into what javac, kotlinc and Robolectric can read.

Usage: android_libs.py ROOT TARGET
- merges each AAR's classes.jar and libs/*.jar, and the plain jars, into TARGET/android-libs.jar;
- compiles ROOT/src/main/res with every library's res (Debian's aapt) into TARGET/resources.ap_ and
  the app's R.java; every other package that reads R (the libraries and the code's own) gets a small R
  whose inner classes extend the app's, so the ids are the same everywhere;
- writes the test_config.properties that Robolectric reads.
"""
import os, re, shutil, subprocess, sys, zipfile

root, target = sys.argv[1], sys.argv[2]
libs = os.path.join(target, "libs")
work = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"
app_package = "com.galmedor.facefancy"
# Packages of the code's own that read R under their names.
code_packages = ["com.caltanex.pandasdk", "video", "app", "app.lib.ui", "app.fastdev.lib", "com.fastdev.library"]



def aapt1_values(res):
    """Rewrites what only aapt2 reads: <id> tags, format on android: attrs, an attr named twice in
    one styleable, and ids used in a layout before the line that declares them."""
    for folder, _, files in os.walk(res):
        for name in files:
            path = os.path.join(folder, name)
            if os.path.basename(folder).startswith("layout") and name.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
            if not (os.path.basename(folder).startswith("values") and name.endswith(".xml")):
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)

            def dedupe(styleable):
                seen, kept = set(), []
                for line in styleable.group(0).split("\n"):
                    attr = re.search(r'<attr name="([^"]+)"', line)
                    if attr and attr.group(1) in seen:
                        continue
                    if attr:
                        seen.add(attr.group(1))
                    kept.append(line)
                return "\n".join(kept)
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
            open(path, "w", encoding="utf-8").write(text)


res_dirs, packages, class_jars = [], [], []
for name in sorted(os.listdir(libs)):
    path = os.path.join(libs, name)
    if name.endswith(".jar"):
        class_jars.append(path)
        continue
    out = os.path.join(work, name[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(path) as z:
            z.extractall(out)
        aapt1_values(os.path.join(out, "res"))
    if os.path.isfile(os.path.join(out, "classes.jar")):
        class_jars.append(os.path.join(out, "classes.jar"))
    if os.path.isdir(os.path.join(out, "libs")):
        class_jars += [os.path.join(out, "libs", j) for j in sorted(os.listdir(os.path.join(out, "libs")))]
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res) and not name.endswith("-28.0.0.aar"):
        res_dirs.append(res)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

merged = os.path.join(target, "android-libs.jar")
stamp, inputs = merged + ".inputs", "\n".join(sorted(os.listdir(libs)))
if not os.path.isfile(merged) or not os.path.isfile(stamp) or open(stamp).read() != inputs:
    seen, services = set(), {}
    with zipfile.ZipFile(merged + ".tmp", "w", zipfile.ZIP_DEFLATED) as outz:
        for jar in class_jars:
            with zipfile.ZipFile(jar) as z:
                for entry in z.infolist():
                    n = entry.filename
                    if n in seen or n.upper().endswith((".SF", ".RSA", ".DSA")) or n == "META-INF/MANIFEST.MF":
                        continue
                    if n.startswith("META-INF/services/") and not entry.is_dir():
                        services[n] = services.get(n, b"") + z.read(n) + b"\n"
                    else:
                        # Folder entries too, so that the class loader can list a package.
                        parts = n.rstrip("/").split("/")
                        for i in range(1, len(parts)):
                            folder = "/".join(parts[:i]) + "/"
                            if folder not in seen:
                                seen.add(folder)
                                outz.writestr(folder, b"")
                        seen.add(n)
                        outz.writestr(entry, z.read(n))
        for n, data in services.items():
            outz.writestr(n, data)
    os.replace(merged + ".tmp", merged)
    open(stamp, "w").write(inputs)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-S", os.path.join(root, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-I", framework, "-J", gen, "-F", apk]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode != 0:
    sys.exit(result.stdout + result.stderr)

r_path = os.path.join(gen, *app_package.split("."), "R.java")
source = open(r_path, encoding="utf-8").read()
source = source.replace("public static final class", "public static class")
open(r_path, "w", encoding="utf-8").write(source)
kinds = re.findall(r"public static class (\w+) \{", source)
for package in sorted(set(packages + code_packages) - {app_package}):
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    body = "".join(f"    public static final class {k} extends {app_package}.R.{k} {{}}\n" for k in kinds)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")

config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={app_package}\n")
