/*
 * Sends analytics events through one lazily created EventBuilder, each as a Bundle of caller
 * values under fixed keys with a fixed numeric event id. Every report first passes an AdPolicy
 * gate, and the two code reports also require the daily TimeWindow count to be exactly one.
 * Dispatch follows the same sequence each time: obtain a delayed builder, call prepare, then
 * dispatch the bundle.
 */
package app.channel.info;

import android.os.Bundle;

import app.base.Interval;
import app.base.TimeWindow;
import app.tracking.core.builder.DelayedEventBuilder;
import app.tracking.core.builder.EventBuilder;
import tracking.client.core.EventBuilders;
import app.base.util.AdPolicy;
import app.core.AppEnv;
import app.crash.util.StringDecoder;

public class EventReporter {

	/**
	 * Null until getBuilder first runs, so it should be read through getBuilder rather than
	 * directly.
	 */
	public static EventBuilder builder;

	public static void reportStrings(final String firstString, final String secondString, final String thirdString,
									 final String fourthString, final String fifthString) {
		// When the policy check fails nothing is built or sent and the call just returns.
		if (AdPolicy.isEventAllowed(AppEnv.getContext2())) {
			Bundle bundle = new Bundle();
			bundle.putString(StringDecoder.decode(""), firstString);
			bundle.putString(StringDecoder.decode(""), secondString);
			bundle.putString(StringDecoder.decode(""), thirdString);
			bundle.putString(StringDecoder.decode(""), fourthString);
			bundle.putString(StringDecoder.decode(""), fifthString);

			// A fresh delayed builder is taken per event, and prepare is called on it before
			// dispatch.
			DelayedEventBuilder delayedBuilder = getBuilder().delayed();
			delayedBuilder.prepare();
			delayedBuilder.dispatch( 67276405, bundle);
		}
	}

	public static void report(String firstString, String secondString, String thirdString, String fourthString,
							  String fifthString) {
		// Behaves exactly like reportStrings.
		reportStrings(firstString, secondString, thirdString, fourthString, fifthString);
	}

	public static EventBuilder getInstance() {
		return getBuilder();
	}

	public static EventBuilder getBuilder() {
		// Double-checked lazy creation under the class lock, so concurrent first callers share one
		// builder.
		if (builder == null) {
			synchronized (EventReporter.class) {
				if (builder == null) {
					builder = EventBuilders.create(StringDecoder.decode(""));
				}
			}
		}
		return builder;
	}

	public static void reportCode(final int code) {
		// Only a daily count of exactly one passes, so a count of zero or of two or more drops the
		// event; the count is tested before the policy call.
		if (TimeWindow.getCount(Interval.DAY) == 1 && AdPolicy.isEventCovered(AppEnv.getContext2())) {
			Bundle bundle = new Bundle();
			bundle.putInt(StringDecoder.decode(""), code);

			DelayedEventBuilder delayedBuilder = getBuilder().delayed();
			delayedBuilder.prepare();
			delayedBuilder.dispatch( 67253109, bundle);
		}
	}

	public static void reportCodeWithExtras(final int code, Bundle bundle) {
		if (TimeWindow.getCount(Interval.DAY) == 1 && AdPolicy.isEventCovered(AppEnv.getContext2())) {
			// A caller's bundle is changed in place by adding the code, so the caller sees that
			// entry afterwards; null gets a new bundle. The event id matches reportCode.
			if (bundle == null) {
				bundle = new Bundle();
			}
			bundle.putInt(StringDecoder.decode(""), code);

			DelayedEventBuilder delayedBuilder = getBuilder().delayed();
			delayedBuilder.prepare();
			delayedBuilder.dispatch( 67253109, bundle);
		}
	}

	public static void reportDetails(
			final String firstString,
			final String secondString,
			final int firstInt,
			final int secondInt,
			final long firstLong,
			final long secondLong,
			final long thirdLong,
			final long fourthLong,
			final String thirdString,
			final String fourthString,
			final long fifthLong,
			final long sixthLong,
			final long seventhLong,
			final long eighthLong,
			final long ninthLong,
			final long tenthLong,
			final String fifthString,
			final String sixthString,
			final String seventhString) {
		// Uses the device gate rather than the event gate of the other reports; the nineteen
		// arguments are stored in parameter order, each kept as its own String, int or long type.
		if (AdPolicy.isDeviceAllowed(AppEnv.getContext2())) {
			Bundle bundle = new Bundle();
			bundle.putString(StringDecoder.decode(""), firstString);
			bundle.putString(StringDecoder.decode(""), secondString);
			bundle.putInt(StringDecoder.decode(""), firstInt);
			bundle.putInt(StringDecoder.decode(""), secondInt);
			bundle.putLong(StringDecoder.decode(""), firstLong);
			bundle.putLong(StringDecoder.decode(""), secondLong);
			bundle.putLong(StringDecoder.decode(""), thirdLong);
			bundle.putLong(StringDecoder.decode(""), fourthLong);
			bundle.putString(StringDecoder.decode(""), thirdString);
			bundle.putString(StringDecoder.decode(""), fourthString);
			bundle.putLong(StringDecoder.decode(""), fifthLong);
			bundle.putLong(StringDecoder.decode(""), sixthLong);
			bundle.putLong(StringDecoder.decode(""), seventhLong);
			bundle.putLong(StringDecoder.decode(""), eighthLong);
			bundle.putLong(StringDecoder.decode(""), ninthLong);
			bundle.putLong(StringDecoder.decode(""), tenthLong);
			bundle.putString(StringDecoder.decode(""), fifthString);
			bundle.putString(StringDecoder.decode(""), sixthString);
			bundle.putString(StringDecoder.decode(""), seventhString);

			DelayedEventBuilder delayedBuilder = getBuilder().delayed();
			delayedBuilder.prepare();
			delayedBuilder.dispatch( 84017781, bundle);
		}
	}
}
