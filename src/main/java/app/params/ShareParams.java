package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

/**
 * A user action: its key and value.
 */
public class ShareParams extends BaseParams {
  public String key;
  public String value;

  public ShareParams setKey(String key) {
    this.key = key;
    return this;
  }

  public ShareParams setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  @Override
  public int getCode() { return 3; }

  @Override
  public Bundle buildBundle() {
    Bundle args = new Bundle();
    if (!Strings.isNullOrEmpty(key)) {
      args.putString(StringDecoder.decode(""), key);
    }
    if (!Strings.isNullOrEmpty(value)) {
      args.putString(StringDecoder.decode(""), value);
    }
    return args;
  }
}
