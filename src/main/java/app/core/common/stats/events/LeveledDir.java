package app.core.common.stats.events;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;
import app.params.BaseParams;

/**
 * An event of a dialog: which dialog (title) and what the user did (message).
 */
public class LeveledDir extends BaseParams {
  public String title;
  public String message;

  public LeveledDir setTitle(String title) {
    this.title = title;
    return this;
  }

  public LeveledDir setMessage(String message) {
    this.message = message;
    return this;
  }

  @Override
  public String getTag() { return StringDecoder.decode(""); }

  @Override
  public int getCode() { return 2; }

  @Override
  public Bundle buildBundle() {
    Bundle args = new Bundle();
    if (!Strings.isNullOrEmpty(title)) {
      args.putString(StringDecoder.decode(""), title);
    }
    if (!Strings.isNullOrEmpty(message)) {
      args.putString(StringDecoder.decode(""), message);
    }
    return args;
  }
}
