#!/bin/bash
# Dev-only: grow the pom's exclusion list until everything not excluded compiles (run in a checkout root).
set -e
python3 $(dirname "$0")/getexcl.py > target/se1.txt
python3 $(dirname "$0")/fixpoint.py src/main/java target/se2.txt target/se1.txt | tail -1
python3 $(dirname "$0")/setexcl.py target/se2.txt
comm -13 target/se1.txt target/se2.txt
