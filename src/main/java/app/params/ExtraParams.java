package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

/**
 * A screen event: its key and value, the delay it measured in ms, the title, message and button
 * the user saw, or the action and where it came from.
 */
public class ExtraParams extends BaseParams {
  public String key;
  public Integer delay;
  public String title;
  public String message;
  public String button;
  public String value;
  public String action;
  public String source;

  public ExtraParams setKey(String key) {
    this.key = key;
    return this;
  }

  public ExtraParams setDelay(Integer delay) {
    this.delay = delay;
    return this;
  }

  public ExtraParams setTitle(String title) {
    this.title = title;
    return this;
  }

  public ExtraParams setMessage(String message) {
    this.message = message;
    return this;
  }

  public ExtraParams setValue(String value) {
    this.value = value;
    return this;
  }

  public ExtraParams setAction(String action) {
    this.action = action;
    return this;
  }

  public ExtraParams setSource(String source) {
    this.source = source;
    return this;
  }

  public ExtraParams setButton(String button) {
    this.button = button;
    return this;
  }

  // The junk-scan screens name the event key, value and source name, tag/target and type.
  public ExtraParams setName(String name) {
    return setKey(name);
  }

  public ExtraParams setTag(String tag) {
    return setValue(tag);
  }

  public ExtraParams setTarget(String target) {
    return setValue(target);
  }

  public ExtraParams setContent(String content) {
    return setMessage(content);
  }

  public ExtraParams setType(String type) {
    return setSource(type);
  }

  // ...and fetch the report as getRequest(), get() or getLoader().
  public final Report getRequest() {
    return report();
  }

  public final Report get() {
    return report();
  }

  public final Report getLoader() {
    return report();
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
    for (String value : new String[]{title, message, button, value, action, source}) {
      if (!Strings.isNullOrEmpty(value)) {
        args.putString(StringDecoder.decode(""), value);
      }
    }
    return args;
  }
}
