package app.base.util;

import app.device.util.ProcessNameResolver;

public class PrefKeys {

  public static String getPrefix() { return ProcessNameResolver.getProcessName(); }

}
