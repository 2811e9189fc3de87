/*
 * Immutable value holding one APK archive's metadata: package name, label, icon, path, version,
 * SDK levels and whether it is a system app. The constructor sets all nine public final fields,
 * and the getters simply return three of them. Equality, hashing and the string form each cover
 * all nine fields in the same order, so equal objects always hash alike.
 */
package app.appinfo;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class AppInfo {

  public final String packageName;

  /**
   * Empty when the loader found no ApplicationInfo in the archive.
   */
  public final String name;

  /**
   * May be null; the loader passes null when the archive has no ApplicationInfo.
   */
  public final Drawable icon;

  /**
   * Empty string, not null, when the loader had no ApplicationInfo.
   */
  public final String packagePath;

  public final String versionName;

  public final int versionCode;

  /**
   * Holds -1 when the level could not be read, either because there was no ApplicationInfo or
   * because the device is below API 24.
   */
  public final int minSdkVersion;

  public final int targetSdkVersion;

  public final boolean isSystem;

  public AppInfo(
    String packageName,
    String name,
    Drawable icon,
    String packagePath,
    String versionName,
    int versionCode,
    int minSdkVersion,
    int targetSdkVersion,
    boolean isSystem
  ) {
    this.packageName = packageName;
    this.name = name;
    this.icon = icon;
    this.packagePath = packagePath;
    this.versionName = versionName;
    this.versionCode = versionCode;
    this.minSdkVersion = minSdkVersion;
    this.targetSdkVersion = targetSdkVersion;
    this.isSystem = isSystem;
  }

  public String getPackageName() {
    return packageName;
  }

  /** The label read from the archive. */
  public String getLabel() {
    return name;
  }

  /** The archive's path, as its source dir. */
  public String getApkPath() {
    return packagePath;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof AppInfo)) {
      return false;
    }

    final AppInfo otherAppInfo = (AppInfo) object;

    // Objects.equals accepts null on either side. The icon is compared with the Drawable's own
    // equals, so two loads of the same archive can differ here if each load produced a new
    // Drawable instance.
    if (!Objects.equals(this.packageName, otherAppInfo.packageName)) {
      return false;
    }

    if (!Objects.equals(this.name, otherAppInfo.name)) {
      return false;
    }

    if (!Objects.equals(this.icon, otherAppInfo.icon)) {
      return false;
    }

    if (!Objects.equals(this.packagePath, otherAppInfo.packagePath)) {
      return false;
    }

    if (!Objects.equals(this.versionName, otherAppInfo.versionName)) {
      return false;
    }

    if (this.versionCode != otherAppInfo.versionCode) {
      return false;
    }

    if (this.minSdkVersion != otherAppInfo.minSdkVersion) {
      return false;
    }

    if (this.targetSdkVersion != otherAppInfo.targetSdkVersion) {
      return false;
    }

    if (this.isSystem != otherAppInfo.isSystem) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses a multiply-by-31-and-add over the same fields equals compares. Null references count as
    // 0 and the boolean as 1 or 0, so an info with every field null, zero or false hashes to 0.
    int result = (packageName == null ? 0 : packageName.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (icon  == null ? 0 : icon.hashCode());
    result = 31 * result + (packagePath == null ? 0 : packagePath.hashCode());
    result = 31 * result + (versionName == null ? 0 : versionName.hashCode());
    result = 31 * result + versionCode;
    result = 31 * result + minSdkVersion;
    result = 31 * result + targetSdkVersion;
    result = 31 * result + (isSystem ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the icon through its own toString, or as "null".
    final StringBuilder builder = new StringBuilder();
    builder.append("AppInfo(packageName=").append(this.packageName).append(", ")
      .append("name=").append(this.name).append(", ")
      .append("icon=").append(this.icon).append(", ")
      .append("packagePath=").append(this.packagePath).append(", ")
      .append("versionName=").append(this.versionName).append(", ")
      .append("versionCode=").append(this.versionCode).append(", ")
      .append("minSdkVersion=").append(this.minSdkVersion).append(", ")
      .append("targetSdkVersion=").append(this.targetSdkVersion).append(", ")
      .append("isSystem=").append(this.isSystem).append(")");
    return builder.toString();
  }
}
