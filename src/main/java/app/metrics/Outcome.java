/*
 * Carries either a value or a code, status and error; a value-only Outcome keeps code 0 and status
 * 200.
 */
package app.metrics;

public class Outcome<T>{
	public int code = 0;
	public int status = 200;
	public T value;
	public Throwable error;

	@Override
	public String toString() {
		// Always empty, whatever the fields hold.
		return "";
	}

	public Outcome(int code) {
		this.code = code;
	}

	public Outcome(int code, int status) {
		// Error stays null.
		this(code, status, null);
	}

	public Outcome(int code, int status, Throwable e) {
		this.code = code;
		this.status = status;
		this.error = e;
	}

	public Outcome(T v) {
		this.value = v;
	}
}
