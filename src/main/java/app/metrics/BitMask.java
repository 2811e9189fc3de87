/*
 * Holds flag bits in a long; add ORs bits in place and returns the same mask for chaining.
 */
package app.metrics;

public class BitMask {
	public static final BitMask EMPTY = empty();

	public long bits;

	public BitMask(long bits) {this.bits = bits;}

	public static BitMask empty() {
		return zero();
	}

	public static BitMask zero() {
		return new BitMask(0);
	}

	public BitMask add(int bit) {
		bits |= bit;

		return this;
	}

	public boolean has(int bit) {
		// Every bit in the argument must be set.
		return (bits & bit) == bit;
	}
}
