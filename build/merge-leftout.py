#!/usr/bin/env python3
# git merge driver for left-out.txt, a set of lines in groups: a line of the base stays only where
# both sides keep it; a line that one side added stays. The result keeps the layout (order, group
# comments, blank lines) of the side with more comment lines, ours on a tie; a line that only the
# other side added goes in after the nearest line before it there that the result holds (so into
# its group), else at the end.
import sys
base, ours, theirs = sys.argv[1:4]
read = lambda f: open(f).read().splitlines()
b, o, t = set(read(base)), read(ours), read(theirs)
comments = lambda lines: sum(1 for l in lines if l.startswith('#'))
skel, other = (t, o) if comments(t) > comments(o) else (o, t)
keep = lambda l: not l.strip() or l not in b or (l in o and l in t)
out, seen = [], set()
for l in skel:
    if keep(l) and (not l.strip() or l not in seen):
        out.append(l)
        seen.add(l)
for i, l in enumerate(other):
    if not l.strip() or l in b or l in seen:
        continue
    at = len(out)
    for prev in reversed(other[:i]):
        if prev.strip() and prev in seen:
            at = out.index(prev) + 1
            while at < len(out) and out[at].strip() and out[at] not in skel:
                at += 1  # after the other side's lines already put there
            break
    out.insert(at, l)
    seen.add(l)
open(ours, 'w').write('\n'.join(out) + '\n')
