/*
 * Gathers up to twenty-one optional values (eighteen strings, three integers) and turns them into
 * a Bundle under the fixed code from getCode. Callers fill the public fields directly or through
 * the chained setters and then call build or report from BaseParams. That call reads buildBundle
 * once, so values set later reach only events built later.
 */
package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

public class LeveledDir extends BaseParams {
  public String param13;
  public String param1;
  public String param12;
  public String param5;
  public Integer param9;
  public String param6;
  public String param18;
  public String param11;
  public String param21;
  public String param8;
  public Integer param3;
  public Integer param10;
  public String param19;
  public String param14;
  public String param7;
  public String param15;
  public String param20;
  public String param2;
  public String param4;
  public String param16;
  public String param17;

  /**
   * Each setter stores its value and returns this so calls chain, as in
   * setParam6(a).setParam21(b).build(); fields without a setter are assigned directly.
   */
  public LeveledDir setParam21(String param) {
    this.param21 = param;
    return this;
  }

  public LeveledDir setParam14(String param) {
    this.param14 = param;
    return this;
  }

  public LeveledDir setParam17(String param) {
    this.param17 = param;
    return this;
  }

  public LeveledDir setParam6(String param) {
    this.param6 = param;
    return this;
  }

  public LeveledDir setParam16(String param) {
    this.param16 = param;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  public LeveledDir setParam18(String param) {
    this.param18 = param;
    return this;
  }

  /**
   * This fixed code is sent with the Bundle when the built event runs.
   */
  @Override
  public int getCode() { return 67262581; }

  @Override
  public Bundle buildBundle() {
    // A new Bundle is made on each call, so repeated builds never share entries.
    Bundle args = new Bundle();

    // Entries are added in order param1 through param21 whatever the field order above; each
    // string must be neither null nor empty to be added.
    if (!Strings.isNullOrEmpty(param1)) {
      args.putString(StringDecoder.decode(""), param1);
    }

    if (!Strings.isNullOrEmpty(param2)) {
      args.putString(StringDecoder.decode(""), param2);
    }

    // param3, param9 and param10 are skipped only when null, because putInt unboxes them; for
    // example param3 = 0 with param4 = null writes the int entry and no param4 entry.
    if (param3 != null) {
      args.putInt(StringDecoder.decode(""), param3);
    }

    if (!Strings.isNullOrEmpty(param4)) {
      args.putString(StringDecoder.decode(""), param4);
    }

    if (!Strings.isNullOrEmpty(param5)) {
      args.putString(StringDecoder.decode(""), param5);
    }

    if (!Strings.isNullOrEmpty(param6)) {
      args.putString(StringDecoder.decode(""), param6);
    }

    if (!Strings.isNullOrEmpty(param7)) {
      args.putString(StringDecoder.decode(""), param7);
    }

    if (!Strings.isNullOrEmpty(param8)) {
      args.putString(StringDecoder.decode(""), param8);
    }

    if (param9 != null) {
      args.putInt(StringDecoder.decode(""), param9);
    }

    if (param10 != null) {
      args.putInt(StringDecoder.decode(""), param10);
    }

    if (!Strings.isNullOrEmpty(param11)) {
      args.putString(StringDecoder.decode(""), param11);
    }

    if (!Strings.isNullOrEmpty(param12)) {
      args.putString(StringDecoder.decode(""), param12);
    }

    if (!Strings.isNullOrEmpty(param13)) {
      args.putString(StringDecoder.decode(""), param13);
    }

    if (!Strings.isNullOrEmpty(param14)) {
      args.putString(StringDecoder.decode(""), param14);
    }

    if (!Strings.isNullOrEmpty(param15)) {
      args.putString(StringDecoder.decode(""), param15);
    }

    if (!Strings.isNullOrEmpty(param16)) {
      args.putString(StringDecoder.decode(""), param16);
    }

    if (!Strings.isNullOrEmpty(param17)) {
      args.putString(StringDecoder.decode(""), param17);
    }

    if (!Strings.isNullOrEmpty(param18)) {
      args.putString(StringDecoder.decode(""), param18);
    }

    if (!Strings.isNullOrEmpty(param19)) {
      args.putString(StringDecoder.decode(""), param19);
    }

    if (!Strings.isNullOrEmpty(param20)) {
      args.putString(StringDecoder.decode(""), param20);
    }

    if (!Strings.isNullOrEmpty(param21)) {
      args.putString(StringDecoder.decode(""), param21);
    }
    return args;
  }
}
