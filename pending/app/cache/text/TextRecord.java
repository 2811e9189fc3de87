/*
 * Copies five string fields of a text record to and from a stream, each under a fixed index from 0
 * to 4 that read and write must keep matching.
 */
package app.cache.text;

public final class TextRecord extends BatteryState implements Cloneable {
	@Override
	public final void read(RequestBuilder reader) {
		key = reader.readString(0, true);
		text = reader.readString(1, false);
		source = reader.readString(2, false);
		tag = reader.readString(3, false);
		label = reader.readString(4, false);
	}

	@Override
	public final void write(PackageHasher writer) {
		// The key is always written, while the other fields are skipped only when set to null,
		// since each starts as an empty string.
		writer.writeString(key, 0);
		if (text != null)
			writer.writeString(text, 1);
		if (source != null)
			writer.writeString(source, 2);
		if (tag != null)
			writer.writeString(tag, 3);
		if (label != null)
			writer.writeString(label, 4);
	}

	@Override
	public final void describe(final StringBuilder sb, final int indentLevel) {
	}

	public String key = "";
	public String text = "";
	public String source = "";
	public String tag = "";
	public String label = "";
}
