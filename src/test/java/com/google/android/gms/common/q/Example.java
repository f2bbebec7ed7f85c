/*
 * Sets up one fake installed package in Robolectric's package manager and prints what b returns
 * for it; bTest reuses install as its setup before each test.
 */
package com.google.android.gms.common.q;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The example: Robolectric is the host device; run with {@code mvn -q test -Dtest=Example}. */
@RunWith(RobolectricTestRunner.class)
public class Example {

  /**
   * Used both when installing and for every lookup; bTest reuses it so both files work on the same
   * package.
   */
  static final String NAME = "com.example.notes";

  /** The host's part: installs a package labelled Notes, version 2.1, under uid 10123. */
  static void install(Context context) {
    ApplicationInfo info = new ApplicationInfo();
    info.packageName = NAME;
    info.nonLocalizedLabel = "Notes";
    info.uid = 10123;
    PackageInfo pkg = new PackageInfo();
    pkg.packageName = NAME;
    pkg.versionName = "2.1";
    pkg.applicationInfo = info;
    shadowOf(context.getPackageManager()).installPackage(pkg);
    // Maps uid 10123 to NAME in the shadow package manager, so a lookup of packages by that uid
    // yields NAME; installPackage is a separate step.
    shadowOf(context.getPackageManager()).setPackagesForUid(info.uid, NAME);
  }

  /** Installs the package, then prints what the helper tells of it. */
  @Test
  public void run() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    install(context);
    b helper = new b(context);
    // Only prints the results; bTest holds the assertions on these same values.
    System.out.println("uid: " + helper.a(NAME, 0).uid);
    System.out.println("label: " + helper.b(NAME));
    System.out.println("version: " + helper.c(NAME, 0).versionName);
    System.out.println("own uid: " + helper.d(10123, NAME));
  }
}
