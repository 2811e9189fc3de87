/*
 * Holds one cleanup rule row as public fields and turns it into ContentValues for a database
 * write. Each field maps to a lowercase column key. toContentValues also adds a "ut" column
 * holding the current time, so each conversion carries a fresh stamp.
 */
package app.cleanup;

import android.content.ContentValues;

import java.util.HashMap;

public final class CleanRecord {
  public int pathId;
  public String dir;
  public int resCode;
  public int cleanType;
  public int contentType;
  public int cleanAdv;
  public String dirs;
  public String pkgs;
  public String repkgs;
  public String langNameAlert;
  public String subDirs;
  public int cleanTime;
  public String suffixInfo;
  public int uninCleanTime;

  /**
   * Not part of the ContentValues output; only the scalar fields above become columns.
   */
  public HashMap<String, PathRecord> pathRecords;

  public ContentValues toContentValues() {
    ContentValues values = new ContentValues();
    values.put("pathid", pathId);
    values.put("dir", dir);
    values.put("rescode", resCode);
    values.put("cleantype", cleanType);
    values.put("contenttype", contentType);
    values.put("cleanadv", cleanAdv);
    values.put("dirs", dirs);
    values.put("pkgs", pkgs);
    values.put("repkgs", repkgs);
    values.put("langnamealert", langNameAlert);
    values.put("subdirs", subDirs);
    values.put("cleantime", cleanTime);
    values.put("suffixinfo", suffixInfo);
    values.put("unincleantime", uninCleanTime);
    // Taken at conversion time and not kept on the object, so two calls on the same record yield
    // different ut values.
    values.put("ut", System.currentTimeMillis());
    return values;
  }
}
