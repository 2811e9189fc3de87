/*
 * Plain holder for one junk path rule, whose toString renders selected fields as an ordered
 * key=value map.
 */
package app.junk;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PathInfo {
  public String pathId;
  public int pathType;
  public int cleanLevel;
  public int cleanType;
  public int cleanAdv;
  public int cleanPro;
  public int detail;
  public long pkgId;
  public String dir;
  public String descId;
  public String dirs;
  public String createTime;
  public String pkgName;

  @Override
  public String toString() {
    // LinkedHashMap keeps insertion order, so the output lists keys exactly as put below, e.g.
    // {pathid=..., pathtype=..., cleanType=...}.
    HashMap<String, String> map = new LinkedHashMap<>();
    map.put("pathid" , String.valueOf(pathId));

    map.put("pathtype" , String.valueOf(pathType));
    map.put("cleanType" , String.valueOf(cleanType));
    map.put("cleanLevel" , String.valueOf(cleanLevel));
    map.put("cleanAdv" , String.valueOf(cleanAdv));
    map.put("cleanPro" , String.valueOf(cleanPro));

    map.put("pkgId" , String.valueOf(pkgId));
    map.put("dir" , dir);
    // createTime may be null here; String.valueOf prints it as "null".
    map.put("createTime" , String.valueOf(createTime));
    map.put("descId" , descId);

    // This key always maps to null; the detail, cleanPro-adjacent dirs and pkgName fields are not
    // printed at all.
    map.put("detial" , null);
    return map.toString();
  }
}
