/*
 * Plain holder for a localized description: its language, id, text and level.
 */
package app.junk;

public class DescItem {

  public String language;
  public String descId;
  public String desc;
  public int level;

  @Override
  public String toString() {
    // The detail entry always prints as null, and level is left out of the string.
    return "DescItem{" +
        "language='" + language + '\'' +
        ", descId='" + descId + '\'' +
        ", desc='" + desc + '\'' +
        ", detail='" + (String) null + '\'' +
        '}';
  }
}
