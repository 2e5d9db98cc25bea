#!/bin/sh
set -e
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.7.2:aar
unzip -p target/dependency/monitor-1.7.2.aar classes.jar >target/monitor.jar
unzip -oq target/monitor.jar -d target/test-classes
awk '/ class /{t=$5} /int /{sub(/;/, "", $4); print "com.zalbelio.userapp:" t "/" $4}' src/main/java/com/zalbelio/userapp/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
mvn test "$@"
