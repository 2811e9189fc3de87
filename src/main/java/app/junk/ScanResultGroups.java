/*
 * Holds one FileEntry list per field name with no logic; every list starts null until whoever
 * builds the object assigns it.
 */
package app.junk;

import java.util.List;

import app.scan.core.FileEntry;

public class ScanResultGroups {

  public List<FileEntry> pathId;
  public List<FileEntry> dir;
  public List<FileEntry> resCode;
  public List<FileEntry> cleanType;
  public List<FileEntry> contentType;
  public List<FileEntry> cleanAdv;
  public List<FileEntry> dirs;
  public List<FileEntry> pkgs;
  public List<FileEntry> repkgs;
  public List<FileEntry> langNameAlert;
  public List<FileEntry> subDirs;

  public List<FileEntry> pathRecords;
}
