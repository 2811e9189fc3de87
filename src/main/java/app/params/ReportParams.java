/*
 * Builds the Bundle for a report event that carries up to twenty optional values, fifteen strings
 * and five integers. Named setters map page, event and extra onto param1 to param3, and the other
 * setters or public fields fill the rest. BaseParams.build reads buildBundle once and wraps the
 * result, and running that event sends it under the fixed code from getCode.
 */
package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

public class ReportParams extends BaseParams {
  public String param9;
  public String param11;
  public String param17;
  public String param13;
  public Integer param16;
  public Integer param5;
  public String param10;
  public Integer param8;
  public String param14;
  public String param19;
  public String param12;
  public Integer param6;
  public String param1;
  public Integer param15;
  public String param2;
  public String param7;
  public String param20;
  public String param18;
  public String param3;
  public String param4;

  /** The login reports name their page, event and extra in the first three parameters. */
  public ReportParams setPageName(String pageName) {
    return setParam1(pageName);
  }

  /**
   * Writes the same field as setParam2, so whichever of the two is called last sets the value.
   */
  public ReportParams setEventName(String eventName) {
    return setParam2(eventName);
  }

  /**
   * Writes the same field as setParam3, so a later setParam3 call replaces the extra.
   */
  public ReportParams setExtra(String extra) {
    return setParam3(extra);
  }

  /**
   * Each setter stores its value and returns this, so calls such as setPageName(p).setParam12(x)
   * chain before build.
   */
  public ReportParams setParam3(String param) {
    this.param3 = param;
    return this;
  }

  public ReportParams setParam12(String param) {
    this.param12 = param;
    return this;
  }

  public ReportParams setParam17(String param) {
    this.param17 = param;
    return this;
  }

  public ReportParams setParam1(String param) {
    this.param1 = param;
    return this;
  }

  public ReportParams setParam10(String param) {
    this.param10 = param;
    return this;
  }

  public ReportParams setParam4(String param) {
    this.param4 = param;
    return this;
  }

  public ReportParams setParam18(String param) {
    this.param18 = param;
    return this;
  }

  public ReportParams setParam20(String param) {
    this.param20 = param;
    return this;
  }

  public ReportParams setParam2(String param) {
    this.param2 = param;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  public ReportParams setParam7(String param) {
    this.param7 = param;
    return this;
  }

  /**
   * This fixed code goes with the Bundle when the built event runs.
   */
  @Override
  public int getCode() { return 67244405; }

  @Override
  public Bundle buildBundle() {
    // A fresh Bundle is made on each call, so an event already built is not changed by later
    // setter calls.
    Bundle args = new Bundle();

    // A string goes in only when it is neither null nor empty;
    // setPageName("home").setEventName("") yields a Bundle holding only the param1 entry.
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

    // param5, param6, param8, param15 and param16 are checked only for null before putInt unboxes
    // them, so a zero is still sent.
    if (param5 != null) {
      args.putInt(StringDecoder.decode(""), param5);
    }

    if (param6 != null) {
      args.putInt(StringDecoder.decode(""), param6);
    }

    if (!Strings.isNullOrEmpty(param7)) {
      args.putString(StringDecoder.decode(""), param7);
    }

    if (param8 != null) {
      args.putInt(StringDecoder.decode(""), param8);
    }

    if (!Strings.isNullOrEmpty(param9)) {
      args.putString(StringDecoder.decode(""), param9);
    }

    if (!Strings.isNullOrEmpty(param10)) {
      args.putString(StringDecoder.decode(""), param10);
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

    if (param15 != null) {
      args.putInt(StringDecoder.decode(""), param15);
    }

    if (param16 != null) {
      args.putInt(StringDecoder.decode(""), param16);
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
    return args;
  }
}
