/*
 * A checked exception that carries only a message string.
 */
package app.metrics;

public class ProcessingException extends Exception {
	public ProcessingException(String msg) {
		super(msg);
	}
}
