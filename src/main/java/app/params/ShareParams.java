package app.params;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;

/**
 * A share or copy event: its title, action and target.
 */
public class ShareParams extends BaseParams {
  public String title;
  public String action;
  public String target;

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
  public int getCode() { return 1; }

  @Override
  public Bundle buildBundle() {
    Bundle args = new Bundle();
    if (!Strings.isNullOrEmpty(title)) {
      args.putString(StringDecoder.decode(""), title);
    }
    if (!Strings.isNullOrEmpty(action)) {
      args.putString(StringDecoder.decode(""), action);
    }
    if (!Strings.isNullOrEmpty(target)) {
      args.putString(StringDecoder.decode(""), target);
    }
    return args;
  }
}
