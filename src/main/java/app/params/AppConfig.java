/*
 * Collects up to ten optional values (eight strings, two integers) through public fields or
 * chained setters and turns them into a Bundle, which BaseParams.build snapshots into an event
 * sent under the fixed code from getCode. Unset values are left out of the Bundle, not sent empty.
 */
package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

public class AppConfig extends BaseParams {
  public Integer param9;
  public String param5;
  public Integer param10;
  public String param8;
  public String param6;
  public String param1;
  public String param2;
  public String param7;
  public String param3;
  public String param4;

  public AppConfig setParam5(String param) {
    this.param5 = param;
    return this;
  }

  public AppConfig setParam4(String param) {
    this.param4 = param;
    return this;
  }

  public AppConfig setParam9(Integer param) {
    this.param9 = param;
    return this;
  }

  public AppConfig setParam8(String param) {
    this.param8 = param;
    return this;
  }

  public AppConfig setParam10(Integer param) {
    this.param10 = param;
    return this;
  }

  public AppConfig setParam1(String param) {
    this.param1 = param;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  public AppConfig setParam3(String param) {
    this.param3 = param;
    return this;
  }

  /**
   * AppConfig2.run passes this fixed code to dispatchWithExtras together with the Bundle.
   */
  @Override
  public int getCode() { return 67240565; }

  @Override
  public Bundle buildBundle() {
    // A new Bundle is made on each call, so an event that was already built keeps the values it
    // had then.
    Bundle args = new Bundle();

    // A string is added only when it is neither null nor empty, so param1 = "" adds no entry.
    if (!Strings.isNullOrEmpty(param1)) {
      args.putString(StringDecoder.decode(""), param1);
    }

    if (!Strings.isNullOrEmpty(param2)) {
      args.putString(StringDecoder.decode(""), param2);
    }

    if (!Strings.isNullOrEmpty(param3)) {
      args.putString(StringDecoder.decode(""), param3);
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

    // An integer is checked only for null, because putInt unboxes it and would throw on null; a
    // value of 0 is still written.
    if (param9 != null) {
      args.putInt(StringDecoder.decode(""), param9);
    }

    if (param10 != null) {
      args.putInt(StringDecoder.decode(""), param10);
    }
    return args;
  }
}
