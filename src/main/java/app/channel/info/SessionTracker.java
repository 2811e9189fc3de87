/*
 * Follows activity lifecycle callbacks to tell when the app comes to the foreground or goes to the
 * background, and reports sessions and time spent on each activity. onActivityStarted counts
 * started activities, decides whether a new session must be reported, and gives each activity a
 * millisecond-based id for the delayed event builder. onActivityStopped takes that id back and
 * reports the activity's time. When the per-process count returned by ScreenMonitor reaches zero
 * it also records the background transition. Session state is held in static fields shared by
 * every instance, and counts and ids are held per instance.
 */
package app.channel.info;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.tracking.core.builder.DelayedEventBuilder;
import app.base.util.AdPolicy;
import app.base.util.PrefStore;
import app.core.AppEnv;
import app.screen.ScreenMonitor;

import app.crash.util.StringDecoder;

public final class SessionTracker implements Application.ActivityLifecycleCallbacks {
   public static boolean firstLaunch = true;
   public static boolean sessionOpen = false;
   /**
    * Activities started and not yet stopped; 0 at the start of onActivityStarted means the app is
    * coming to the foreground.
    */
   public AtomicInteger startedCount = new AtomicInteger(0);
   /**
    * An activity stays in this map only from its start to its stop.
    */
   public HashMap<Activity, String> sessionIds = new HashMap(20);
   public static HashSet<String> ignoredClasses = new HashSet(10);
   /**
    * Time the app last went fully to the background; 0 until the first time it does.
    */
   public long lastStopTime;

   public static final synchronized boolean isTrackable(Activity activity) {
      return !ignoredClasses.contains(activity.getClass().getCanonicalName());
   }

   public static void endSession() {
      sessionOpen = false;
   }

   public static void register(Application application) {
      application.registerActivityLifecycleCallbacks(new SessionTracker());
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }

   @Override
   public synchronized void onActivityPaused(Activity activity) {
   }

   @Override
   public synchronized void onActivityResumed(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      if (this.startedCount.get() == 0) {
         ScreenMonitor.getInstance().onSessionStart();
      }

      if (isTrackable(activity)) {
         // The checks run in order, so on first launch isNewDay is not called and the stored day
         // start is not updated. Otherwise a session is reported when the day has changed, or when
         // no session is open and more than 300000 ms (5 minutes) have passed since the last
         // background, or the clock went backwards.
         if (firstLaunch) {
            this.reportSession(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
            firstLaunch = false;
            sessionOpen = true;
         } else if (this.isNewDay()) {
            this.reportSession(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
            sessionOpen = true;
         } else if (!sessionOpen) {
            long now = System.currentTimeMillis();
            if (now - this.lastStopTime > 300000L || now - this.lastStopTime < 0L) {
               this.reportSession(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
               sessionOpen = true;
            }
         }
      }

      // Checked before the increment, so it holds under the same condition as the first check.
      if (this.startedCount.get() == 0) {
         ScreenMonitor.getInstance().reportLevel(2097152);
      }

      this.updateProcessCount(this.startedCount.incrementAndGet());
      long now = System.currentTimeMillis();
      // Ids are start times in milliseconds, so two activities started in the same millisecond get
      // the same id.
      String sessionId = "" + now;
      this.sessionIds.put(activity, sessionId);
      DelayedEventBuilder builder = EventReporter.getInstance().delayed();
      builder.reset();
      builder.withKey(sessionId);
   }

   @Override
   public void onActivityStopped(Activity activity) {
      int remaining = this.startedCount.decrementAndGet();
      String sessionId = this.sessionIds.remove(activity);
      int processCount = this.updateProcessCount(remaining);
      // The value from putLevel decides the background transition, not the local count.
      if (processCount == 0) {
         Bundle bundle = new Bundle();
         bundle.putInt(StringDecoder.decode(""), 512);
         ScreenMonitor.getInstance().saveAccount(bundle);
         long now = System.currentTimeMillis();
         long elapsed = now - this.lastStopTime;
         // A gap of more than 60000 ms since the previous background, or a negative gap, gives the
         // long report; a background at 10:00:00 and another at 10:00:30 give 30000 and the short
         // report.
         if (elapsed < 0L || elapsed > 60000L) {
            this.reportActivityLong(activity, sessionId);
         } else {
            this.reportActivityShort(activity, sessionId);
         }

         ScreenMonitor.getInstance().reportLevel(2048);
         this.lastStopTime = now;
         ScreenMonitor.getInstance().finish();
      } else {
         this.reportActivityShort(activity, sessionId);
      }

   }

   public final boolean isNewDay() {
      boolean newDay = false;

      Calendar calendar;
      try {
         // If the time zone lookup throws, the method returns false and the stored value is left
         // unchanged.
         calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
      } catch (Exception e) {
         return newDay;
      }

      // Calendar fields 11, 13, 12 and 14 are HOUR_OF_DAY, SECOND, MINUTE and MILLISECOND, so
      // dayStart is midnight of the current day in that zone. A stored default of 0 makes the
      // first call return true.
      calendar.set(11, 0);
      calendar.set(13, 0);
      calendar.set(12, 0);
      calendar.set(14, 0);
      long dayStart = calendar.getTimeInMillis();
      long storedDayStart = PrefStore.getLongDefault(StringDecoder.decode(""), 0L);
      if (dayStart != storedDayStart) {
         PrefStore.putLong(StringDecoder.decode(""), dayStart);
      }

      if (dayStart != storedDayStart) {
         newDay = true;
      }

      return newDay;
   }

   public final void reportActivityLong(Activity activity, String sessionId) {
      this.reportEvent(activity, sessionId);
      ScreenMonitor.getInstance().reportLevel(1048642);
   }

   public final void reportActivityShort(Activity activity, String sessionId) {
      this.reportEvent(activity, sessionId);
   }

   public final void reportEvent(Activity activity, String sessionId) {
      String className = activity.getClass().getCanonicalName();
      Bundle bundle = new Bundle();
      bundle.putString(StringDecoder.decode(""), className);
      DelayedEventBuilder builder = EventReporter.getInstance().delayed();
      builder.setName(sessionId);
      // Only times from 300 ms to 21600000 ms (6 hours), both ends included, are sent; shorter or
      // longer times, or a disallowed policy, send nothing.
      if (AdPolicy.isAllowed()) {
         long duration = builder.getDeadline(bundle).getLong(StringDecoder.decode(""));
         if (duration < 300L) {
            return;
         }

         if (duration > 21600000L) {
            return;
         }

         builder.send(84040821, bundle);
      }

   }

   public final void reportSession(String className, String reason) {
      Bundle bundle = new Bundle();
      String appId = AppEnv.getAppId();
      bundle.putString(StringDecoder.decode(""), appId);
      bundle.putString(StringDecoder.decode(""), className);
      bundle.putString(StringDecoder.decode(""), reason);
      EventReporter.getInstance().report(84019829, bundle);
   }

   public final int updateProcessCount(int count) {
      // Counts are stored per process id, and onActivityStopped uses the returned value to detect
      // the background transition.
      return ScreenMonitor.getInstance().putLevel(android.os.Process.myPid(), count);
   }
}
