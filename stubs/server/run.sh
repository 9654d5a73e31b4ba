#!/bin/sh
# Stand-in for the platform's backend API, which can't be had here: compiles standin.BackendServer and runs it on 127.0.0.1 at the port given (default 8080).
set -e
here=$(cd "$(dirname "$0")" && pwd)
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.8.8/gson-2.8.8.jar"
out="${TMPDIR:-/tmp}/standin-server-classes"
rm -rf "$out" && mkdir -p "$out"
javac --release 11 -cp "$gson" -d "$out" "$here"/java/standin/*.java
exec java -cp "$out:$here/resources:$gson" standin.BackendServer "${1:-8080}"
