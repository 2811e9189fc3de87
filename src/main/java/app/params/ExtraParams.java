package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

/**
 * A start-up event: its key and the delay it measured, in ms.
 */
public class ExtraParams extends BaseParams {
  public String key;
  public Integer delay;

  public ExtraParams setKey(String key) {
    this.key = key;
    return this;
  }

  public ExtraParams setDelay(Integer delay) {
    this.delay = delay;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  @Override
  public int getCode() { return 1; }

  @Override
  public Bundle buildBundle() {
    Bundle args = new Bundle();
    if (!Strings.isNullOrEmpty(key)) {
      args.putString(StringDecoder.decode(""), key);
    }
    if (delay != null) {
      args.putInt(StringDecoder.decode(""), delay);
    }
    return args;
  }
}
