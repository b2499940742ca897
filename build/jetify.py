#!/usr/bin/env python3
"""Points the support-library names in a support-based AAR's classes at their AndroidX twins (what
Jetifier does in a Gradle build), by rewriting the class files' constant pools in place.
Usage: jetify.py <folder of .class files>..."""
import os
import struct
import sys

NAMES = [(b"android/support/v4/view/", b"androidx/core/view/"),
         (b"android/support/v4/widget/", b"androidx/core/widget/"),
         (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in NAMES:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


for folder in sys.argv[1:]:
    for root, _, files in os.walk(folder):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(root, name)
                with open(path, "rb") as f:
                    data = f.read()
                with open(path, "wb") as f:
                    f.write(jetify(data))
