package app.cleaner.scan;

/**
 * 结果回调
 */
public interface ResultCallback {
  /**
   * 结果
   *
   * @param result 是否有结果
   */
  void onResult(boolean result);
}
