#!/usr/bin/env python3
"""Puts android:lStar back into the ColorStateListItem styleable of every generated R.java.

Debian's framework-res.apk is API 29 and lacks android:lStar (API 31), which androidx.core 1.9 declares in
ColorStateListItem, so build/android-resources.sh takes it out of core's values before aapt2 links. Robolectric runs
SDK 35, where the attribute exists: this adds its id to the array, in sorted order, and renumbers the index fields.
"""
import pathlib
import re
import sys

L_STAR = 0x0101055f  # android.R.attr.lStar
ARRAY = re.compile(r"public static (final )?int\[\] ColorStateListItem=\{(.*?)\};", re.S)
FIELD = re.compile(r"\s*public static (?:final )?int ColorStateListItem_(\w+)=(\d+);")

for r in pathlib.Path(sys.argv[1]).rglob("R.java"):
    text = r.read_text()
    found = ARRAY.search(text)
    if not found or "ColorStateListItem_android_lStar" in text:
        continue
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", found.group(2))]
    names = [name for name, _ in sorted(FIELD.findall(text), key=lambda f: int(f[1]))]
    at = sorted(ids + [L_STAR]).index(L_STAR)
    ids.insert(at, L_STAR)
    names.insert(at, "android_lStar")
    final = found.group(1) or ""
    block = "public static %sint[] ColorStateListItem={%s};" % (final, ", ".join("0x%08x" % i for i in ids))
    block += "".join("\n    public static %sint ColorStateListItem_%s=%d;" % (final, n, i) for i, n in enumerate(names))
    text = FIELD.sub("", text)
    text = ARRAY.sub(lambda m: block, text, count=1)
    r.write_text(text)
