#!/bin/bash
# Compiles every file of src/main/java, the excluded ones too, and prints the errors per file; CI does not run it.
# kotlinc runs first: javac's errors show only once kotlinc has none.
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
mvn -B compile -Dbuild.excludes=/dev/null > target/full-compile.log 2>&1 && { echo "everything compiles"; exit 0; }
grep -E '^\[ERROR\] /' target/full-compile.log \
  | sed -E 's#^\[ERROR\] .*/target/staged/java/##; s#^([^:]+\.(kt|java)):? ?#\1\t#' \
  | sort -s -t$'\t' -k1,1 \
  | awk -F'\t' '$1 != f { if (f) print ""; f = $1; print f ":" } { print "    " $2 } END { if (!f) print "no compiler errors: see target/full-compile.log" }'
echo
grep -cE '^\[ERROR\] /' target/full-compile.log | sed 's/$/ errors in all/'
