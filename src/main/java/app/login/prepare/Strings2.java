/*
 * Abstract class that declares no fields or methods of its own.
 */
package app.login.prepare;

public abstract class Strings2 {
}
