package app.scan4;

import app.cleaner.scan.AppRegistry;
import app.scan5.ScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call reads the engine from AppRegistry. ScanController14 wraps this in a lazy, so it is
 * read once per controller.
 */
public final class CallbacksProvider extends Lambda implements Function0 {
   public static final CallbacksProvider INSTANCE = new CallbacksProvider();

   public CallbacksProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return (ScanEngine) AppRegistry.scanEngine.getValue();
   }
}
