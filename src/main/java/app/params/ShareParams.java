package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

/**
 * A function-entrance event: the event name, the function flag and the source it came from.
 */
public class ShareParams extends BaseParams {
  public String event;
  public String flag;
  public String source;

  public ShareParams setEvent(String event) {
    this.event = event;
    return this;
  }

  public ShareParams setFlag(String flag) {
    this.flag = flag;
    return this;
  }

  public ShareParams setSource(String source) {
    this.source = source;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  @Override
  public int getCode() { return 1; }

  @Override
  public Bundle buildBundle() {
    Bundle args = new Bundle();
    if (!Strings.isNullOrEmpty(event)) {
      args.putString("event", event);
    }
    if (!Strings.isNullOrEmpty(flag)) {
      args.putString("flag", flag);
    }
    if (!Strings.isNullOrEmpty(source)) {
      args.putString("source", source);
    }
    return args;
  }
}
