#!/usr/bin/env python3
"""Writes values/public.xml and values/ids.xml so that aapt gives every resource the id that R.java names.

Usage: public_xml.py R.java RES_DIR OUT_DIR
The committed R.java is the app's R. A drawable, layout or raw entry is fixed only where RES_DIR holds
its file (aapt refuses a public name with no resource behind it); every id is declared and fixed.
"""
import os
import re
import sys

TYPES = ("drawable", "layout", "raw", "id")


def entries(r_java):
    text = open(r_java, encoding="utf-8").read()
    for kind, body in re.findall(r"class (\w+) \{(.*?)\n    \}", text, re.S):
        if kind in TYPES:
            for name, value in re.findall(r"int (\w+) = (\d+);", body):
                yield kind, name, int(value)


def present(res_dir):
    found = set()
    for folder in os.listdir(res_dir):
        kind = folder.split("-")[0]
        for file in os.listdir(os.path.join(res_dir, folder)):
            found.add((kind, file.split(".")[0]))
    return found


def main(r_java, res_dir, out_dir):
    have = present(res_dir)
    public, ids = [], []
    for kind, name, value in entries(r_java):
        if kind == "id":
            ids.append('    <item type="id" name="%s"/>' % name)
        elif (kind, name) not in have:
            continue
        public.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    values = os.path.join(out_dir, "values")
    os.makedirs(values, exist_ok=True)
    for file, lines in (("public.xml", public), ("ids.xml", ids)):
        with open(os.path.join(values, file), "w", encoding="utf-8") as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(lines))


if __name__ == "__main__":
    main(*sys.argv[1:4])
