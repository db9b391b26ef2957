#!/usr/bin/env python3
# git merge driver for left-out.txt, a set of lines: a line of the base stays only where both
# sides keep it; a line that one side added stays.
import sys
base, ours, theirs = sys.argv[1:4]
read = lambda f: open(f).read().splitlines()
b, o, t = set(read(base)), read(ours), read(theirs)
os_, ts = set(o), set(t)
keep = [l for l in o if (l in ts) or (l not in b)]
keep += [l for l in t if l not in b and l not in os_]
head = [l for l in keep if l.startswith('#')]
body = sorted(set(l for l in keep if l.strip() and not l.startswith('#')))
open(ours, 'w').write('\n'.join(dict.fromkeys(head)) + '\n' + '\n'.join(body) + '\n')
