#!/bin/sh
# The start command: builds the app and starts it under Robolectric as a user does from the launcher
# (MyApp, then SplashActivity), with the backend stand-in on loopback. It prints the texts of each screen and
# writes its picture to target/start/screen-N.png. With --login PHONE it goes on through the SMS-code login
# (captcha, the code the stand-in "sent", Log in) to the main screen. Other arguments go to Maven (e.g. -o).
# It runs AppStartTest#firstStartAsksConsentThenShowsLogin, which also runs in plain `mvn test` (and, in its own
# execution, the short plain-JVM Sm4CipherTest).
set -e
cd "$(dirname "$0")/.."
login=
if [ "$1" = "--login" ]; then
    [ -n "$2" ] || { echo "usage: tools/start.sh [--login PHONE] [maven arguments]" >&2; exit 2; }
    login=$2
    shift 2
fi
out="$PWD/target/start"
rm -rf "$out"
mkdir -p "$out"
# Robolectric's native graphics (for the pictures) exist for Linux x86_64 and macOS.
case "$(uname -s)/$(uname -m)" in
    Linux/x86_64|Darwin/*) graphics=NATIVE ;;
    *) graphics=LEGACY ;;
esac
echo "Building and starting the app (Maven's output goes to target/start/build.log)..."
status=0
mvn -B test -Dtest='AppStartTest#firstStartAsksConsentThenShowsLogin' -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.dir="$out" ${login:+"-Dstart.login=$login"} -Drobolectric.graphicsMode=$graphics "$@" \
    >"$out/build.log" 2>&1 || status=$?
[ -f "$out/screens.txt" ] && cat "$out/screens.txt"
if [ $status -ne 0 ]; then
    grep -E '^\[ERROR\]' "$out/build.log" | head -n 30 >&2
    echo "The start failed; see $out/build.log" >&2
fi
exit $status
