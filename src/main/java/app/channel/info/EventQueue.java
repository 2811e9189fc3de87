/*
 * Counts named events per process in a Properties table and persists it to a private file, later
 * reporting each count and starting again from zero. Callers use init once to load the saved
 * counts and bind a Handler to a looper, then record to count an event and scheduleFlush to
 * request a report. Every change to the counts goes through message codes 1, 2 and 3 on that
 * looper, so the table is changed only on the looper thread after init. Writes are debounced so
 * that bursts of events produce few file writes.
 */
package app.channel.info;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.device.util.ProcessNameResolver;
import app.base.util.CachedFlags;
import app.io.util.IoUtils;

import app.crash.util.StringDecoder;

public class EventQueue implements Handler.Callback {
   /**
    * The process name is part of the file name, so each process of the app keeps its own counter
    * file.
    */
   public static final String FILE_NAME = ProcessNameResolver.getProcessName() + StringDecoder.decode("");
   /**
    * Loaded on the caller's thread in init and then changed on the looper thread; counter keys are
    * a fixed prefix plus the event name, and values are decimal strings.
    */
   public static final Properties props = new Properties();
   public static Handler handler;
   public static boolean initialized = false;
   public final Context context;
   /**
    * Counts increments since the last successful store; only case 2 resets it, and only after the
    * store succeeds.
    */
   public int pendingCount;

   public EventQueue(Context context) {
      this.context = context;
   }

   /**
    * Removing a pending code 3 first makes repeated calls collapse into a single report 3 seconds
    * after the last call; before init this does nothing.
    */
   public static void scheduleFlush() {
      if (handler != null) {
         handler.removeMessages(3);
         handler.sendEmptyMessageDelayed(3, 3000L);
      }
   }

   public static void init(Context context, Looper looper) {
      // Only the first call takes effect; later calls are ignored even if they pass a different
      // context or looper.
      if (!initialized) {
         initialized = true;
         handler = new Handler(looper, new EventQueue(context));
         FileInputStream fileInputStream = null;

         try {
            fileInputStream = context.openFileInput(FILE_NAME);
            if (fileInputStream != null) {
               props.load(fileInputStream);
            } else {
               EventReporter.reportCode(22);
            }
         } catch (IOException e) {
            ;
         } catch (IllegalArgumentException e) {
            // Properties.load throws IllegalArgumentException on a malformed escape; when the
            // message matches, the file is deleted so the next start does not fail the same way,
            // and code 21 is reported.
            if (e.getMessage() != null && e.getMessage().contains(StringDecoder.decode(""))) {
               context.deleteFile(FILE_NAME);
               EventReporter.reportCode(21);
            }
         } finally {
            if (fileInputStream != null) {
               IoUtils.closeQuietly(fileInputStream);
            }
         }
      }
   }

   /**
    * Events recorded before init are dropped because the handler is still null.
    */
   public static void record(String eventName) {
      if (handler != null) {
         handler.sendMessage(handler.obtainMessage(1, eventName));
      }
   }

   // 1: count an event, 2: store the counters, 3: report the counters and reset them
   @Override
   public boolean handleMessage(Message message) {
      // Every case returns false, so Handler also runs its own handleMessage after this callback.
      switch (message.what) {
         case 1:
            String eventName = (String) message.obj;
            String key = StringDecoder.decode("") + eventName;
            int count = 0;

            try {
               // A missing or non-numeric value leaves count at 0; a stored "4" becomes "5".
               count = Integer.parseInt(props.getProperty(key, StringDecoder.decode("")));
            } catch (NumberFormatException e) {
               ;
            }

            props.setProperty(key, String.valueOf(count + 1));
            ++this.pendingCount;
            // Each event cancels the pending store; up to nine pending increments wait 3 seconds
            // after the last event, and the tenth queues the store at the front so a burst is
            // written at once.
            handler.removeMessages(2);
            if (this.pendingCount < 10) {
               handler.sendEmptyMessageDelayed(2, 3000L);
            } else {
               handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
            }

            return false;
         case 2:
            FileOutputStream outputStream = null;

            try {
               outputStream = context.openFileOutput(FILE_NAME, 0);
               if (outputStream == null) {
                  return false;
               }

               props.store(outputStream, null);
               // If the store fails the count stays at 10 or more, so every later event asks for
               // an immediate store.
               this.pendingCount = 0;
            } catch (AssertionError e) {
               return false;
            } catch (Exception e) {
               return false;
            } finally {
               if (outputStream != null) {
                  IoUtils.closeOutput(outputStream);
               }

            }

            return false;
         case 3:
            Enumeration keys = props.keys();

            while (true) {
               if (!keys.hasMoreElements()) {
                  // After every key is handled the counters are cleared and code 2 writes the
                  // empty table, so counts already reported are not sent again after a restart.
                  CachedFlags.setStoredTime(System.currentTimeMillis());
                  props.clear();
                  handler.sendEmptyMessage(2);
                  return false;
               }

               String storedKey = (String) keys.nextElement();
               // Only keys carrying the prefix are counters; the event name is what is left after
               // cutting off the prefix's length.
               if (storedKey.startsWith(StringDecoder.decode(""))) {
                  String storedName = storedKey.substring(StringDecoder.decode("").length());
                  int storedCount = 0;

                  try {
                     storedCount = Integer.parseInt(props.getProperty(storedKey, StringDecoder.decode("")));
                  } catch (NumberFormatException e) {
                     ;
                  }

                  // Counts that are zero or fail to parse are not reported.
                  if (storedCount > 0) {
                     Bundle bundle = new Bundle();
                     bundle.putString(StringDecoder.decode(""), storedName);
                     bundle.putInt(StringDecoder.decode(""), storedCount);

                     try {
                        // Leaves at least one millisecond between reports; an interruption only
                        // shortens the pause.
                        Thread.sleep(1L);
                     } catch (InterruptedException e) {
                        ;
                     }

                     EventReporter.getInstance().report(67297397, bundle);
                  }
               }
            }
         default:
            return false;
      }
   }
}
