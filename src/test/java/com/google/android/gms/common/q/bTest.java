/*
 * Runs b against the package that Example.install sets up before each test, checking lookups by
 * name, a missing package, and uid matching at the default SDK level and below KitKat, with and
 * without the app-ops service.
 */
package com.google.android.gms.common.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class bTest {

  private static final String NAME = Example.NAME;

  private b helper;

  @Before
  public void setUp() {
    Example.install(RuntimeEnvironment.getApplication());
    helper = new b(RuntimeEnvironment.getApplication());
  }

  @Test
  public void a_givesApplicationInfo() throws Exception {
    assertEquals(10123, helper.a(NAME, 0).uid);
  }

  @Test
  public void b_givesLabel() throws Exception {
    assertEquals("Notes", helper.b(NAME).toString());
  }

  @Test
  public void c_givesPackageInfo() throws Exception {
    assertEquals("2.1", helper.c(NAME, 0).versionName);
  }

  @Test
  public void d_matchesOwnUidOnly() {
    // Only the uid set in Example.install matches; 10124, one higher, must not.
    assertTrue(helper.d(10123, NAME));
    assertFalse(helper.d(10124, NAME));
  }

  @Test
  public void notInstalled_throws() {
    // Each lookup by name must raise NameNotFoundException for a package that was never installed.
    assertThrows(NameNotFoundException.class, () -> helper.a("com.example.none", 0));
    assertThrows(NameNotFoundException.class, () -> helper.b("com.example.none"));
    assertThrows(NameNotFoundException.class, () -> helper.c("com.example.none", 0));
  }

  @Test
  public void d_belowKitKat_usesPackagesForUid() {
    // Lowers SDK_INT to JELLY_BEAN_MR2, one level below KitKat, so
    // PlatformVersion.isAtLeastKitKat() returns false within this test.
    ReflectionHelpers.setStaticField(
        Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.JELLY_BEAN_MR2);
    // Removes the app-ops service; below KitKat d must still answer, while d_missingAppOps_throws
    // expects a throw at the default level.
    shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.APP_OPS_SERVICE, null);
    assertTrue(helper.d(10123, NAME));
    assertFalse(helper.d(10124, NAME));
    // A null package name is expected to give false, not an exception.
    assertFalse(helper.d(10123, null));
  }

  @Test
  public void d_missingAppOps_throws() {
    shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.APP_OPS_SERVICE, null);
    assertThrows(NullPointerException.class, () -> helper.d(10123, NAME));
  }
}
