#!/bin/sh
# Builds the app and runs its test under Robolectric, the app's host here.
set -e
npm install
T=$PWD/target C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $T/a $T/g $T/c/com/android/tools
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>app.cybero</groupId><artifactId>app</artifactId><version>1</version><dependencies>'
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
androidx.webkit webkit 1.4.0 aar org.apache.cordova framework 10.1.1 aar \
org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar \
org.robolectric android-all 14-robolectric-10818077 jar
echo '</dependencies></project>'; } >$T/pom.xml
mvn -q -f $T/pom.xml dependency:copy-dependencies -DoutputDirectory=$T/d
S="-S $C/res" P=
for f in $T/d/*.aar; do
  d=$T/a/$(basename $f .aar)
  unzip -qo $f -d $d
  [ -d $d/res ] && S="$S -S $d/res" P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' $T/a/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
  -I $T/d/android-all-*.jar -J $T/g -F $T/app.apk --custom-package com.getcapacitor.android --extra-packages ${P#:}
echo android_resource_apk=$T/app.apk >$T/c/com/android/tools/test_config.properties
J=$(echo $T/d/*.jar $T/a/*/classes.jar | tr ' ' :)
javac -nowarn -d $T/c -cp $J $(find src $C/java $T/g -name '*.java')
java -cp $T/c:$J org.junit.runner.JUnitCore app.cybero.MainActivityTest
