/*
 * Reports whether the running Android SDK level is KitKat or later by comparing
 * Build.VERSION.SDK_INT with the KitKat version code.
 */
package com.google.android.gms.common.util;

import android.os.Build;

public final class PlatformVersion {

  /**
   * Checks whether the running platform is KitKat or newer.
   *
   * @return true, if the SDK version is at least KitKat
   */
  public static boolean isAtLeastKitKat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }
}
