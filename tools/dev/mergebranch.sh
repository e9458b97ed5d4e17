#!/bin/bash
# Dev-only: merge a helper branch, resolving the routine conflicts (shared Java helpers: union of members;
# pom.xml: exclusion list rule; res files both sides wrote: ours). Leaves the rest for a person.
b=$1
git merge --no-edit "$b" > /tmp/merge-$b.log 2>&1 && { echo "merged $b cleanly"; exit 0; }
for f in $(git diff --name-only --diff-filter=U); do
  case "$f" in
    pom.xml) python3 $(dirname "$0")/pommerge.py && git add pom.xml ;;
    src/main/res/drawable/*|src/main/res/layout/*|src/main/res/font/*) git checkout --ours "$f" && git add "$f" ;;
    *.java)
      if git show :1:"$f" >/dev/null 2>&1; then echo "CONTENT CONFLICT: $f"; else python3 $(dirname "$0")/javaunion.py "$f" && git add "$f"; fi ;;
    *) echo "LEFT: $f" ;;
  esac
done
git diff --name-only --diff-filter=U
