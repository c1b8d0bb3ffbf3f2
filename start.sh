#!/bin/bash
# The start run (after ./build.sh): under Robolectric, starts the backend stand-in, launches LaunchActivity,
# follows it to MainActivity and prints what the main screen shows.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -o -q surefire:test -Dtest=StartRun -DtrimStackTrace=false "$@"
