package com.google.android.gms.common.q;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.PlatformVersion;

public class b {

  /** The context. */
  protected final Context a;

  /**
   * Instantiates a new package helper.
   *
   * @param context the context
   */
  public b(Context context) {
    this.a = context;
  }

  /**
   * Returns the {@link ApplicationInfo} for the specified package, or throws a
   * {@link PackageManager.NameNotFoundException} if there's no application with the specified
   * package name.
   *
   * @param packageName the package name
   * @param flags the flags
   * @return the applicationInfo
   * @throws PackageManager.NameNotFoundException the name not found exception
   */
  public ApplicationInfo a(String packageName, int flags) throws
      PackageManager.NameNotFoundException {
    return a.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * Returns the label of the application with the specified package name.
   *
   * @param packageName the package name
   * @return the application label
   * @throws PackageManager.NameNotFoundException the name not found exception
   */
  public CharSequence b(String packageName) throws PackageManager.NameNotFoundException {
    // Flags 0 suffice because only the label is read from this ApplicationInfo.
    return a.getPackageManager().getApplicationLabel(
        a.getPackageManager().getApplicationInfo(packageName, 0));
  }

  /**
   * Looks up the {@link PackageInfo} for specified package name.
   *
   * @param packageName the package to retrieve
   * @param flags the field flags
   * @return the package info
   * @throws PackageManager.NameNotFoundException the name not found exception
   */
  public PackageInfo c(String packageName, int flags) throws
      PackageManager.NameNotFoundException {
    return a.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * Checks whether the given package belongs to the given uid, using the AppOps API where the
   * platform version supports it and the package manager's uid lookup otherwise.
   *
   * @param callingUid the calling uid
   * @param packageName the package name
   * @return true, if is package of uid
   */
  public final boolean d(int callingUid, String packageName) {
    // AppOpsManager and checkPackage exist only from KitKat, hence the package-manager fallback on
    // older releases.
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        AppOpsManager appOpsManager = (AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager != null) {
          // checkPackage throws SecurityException when the package does not belong to the uid, so
          // reaching the next line means the pair matched.
          appOpsManager.checkPackage(callingUid, packageName);
          return true;
        } else {
          // This NullPointerException is not caught below, so a missing AppOps service reaches the
          // caller instead of yielding false.
          throw new NullPointerException(
              "context.getSystemService(Context.APP_OPS_SERVICE) is null");
        }
      } catch (SecurityException e) {
        return false;
      }
    } else {
      // getPackagesForUid returns null for an unknown uid; with a null array or a null package
      // name this branch answers false.
      String[] packages = a.getPackageManager().getPackagesForUid(callingUid);
      if (packageName != null && packages != null) {
        for (int i = 0; i < packages.length; i++) {
          if (packageName.equals(packages[i])) {
            return true;
          }
        }
      }
      return false;
    }
  }
}
