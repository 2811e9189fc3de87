package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

/**
 * A user action: its key and value, a function-entrance event with its flag and source, or the
 * title, action and target of a tap.
 */
public class ShareParams extends BaseParams {
  public String key;
  public String value;
  public String event;
  public String flag;
  public String source;
  public String title;
  public String action;
  public String target;

  public ShareParams setKey(String key) {
    this.key = key;
    return this;
  }

  /** The id of what was shared or tapped is the event's key. */
  public ShareParams setShareId(String shareId) {
    return setKey(shareId);
  }

  public ShareParams setValue(String value) {
    this.value = value;
    return this;
  }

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

  public ShareParams setTitle(String title) {
    this.title = title;
    return this;
  }

  public ShareParams setAction(String action) {
    this.action = action;
    return this;
  }

  public ShareParams setTarget(String target) {
    this.target = target;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  @Override
  public int getCode() { return 3; }

  @Override
  public Bundle buildBundle() {
    Bundle args = new Bundle();
    String[][] pairs = {{"key", key}, {"value", value}, {"event", event}, {"flag", flag}, {"source", source},
        {"title", title}, {"action", action}, {"target", target}};
    for (String[] pair : pairs) {
      if (!Strings.isNullOrEmpty(pair[1])) {
        args.putString(pair[0], pair[1]);
      }
    }
    return args;
  }
}
