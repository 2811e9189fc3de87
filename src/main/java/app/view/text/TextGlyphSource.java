/*
 * Declares lookups from characters to glyph codes, from glyph codes to widths and indices, and
 * from text to drawables and glyph counts.
 */
package app.view.text;

import android.graphics.drawable.Drawable;

public interface TextGlyphSource {
	Drawable getGlyphDrawable(CharSequence text);

	int getGlyphWidth(int glyphCode, int textSize);

	boolean hasGlyph(int glyphCode);
	int getGlyphCode(char character);
	int getGlyphIndex(int glyphCode);
	int countGlyphs(CharSequence text);
	boolean isGlyph(char character);
	int getSpanCount();
}
