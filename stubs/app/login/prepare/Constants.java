// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.login.prepare;

/** Base of the handler the app hands the SDK at start. */
public class Constants {
}
