/*
 * Implements TextGlyphSource with fixed empty answers: no character is a glyph, every count,
 * width, code and index is 0, and getGlyphDrawable returns null.
 */
package app.view.text;

import android.graphics.drawable.Drawable;

public class NoOpTextGlyphSource implements TextGlyphSource {
	@Override
	public boolean isGlyph(char character) {
		return false;
	}

	@Override
	public int getGlyphWidth(int glyphCode, int textSize) {
		return 0;
	}

	@Override
	public boolean hasGlyph(int glyphCode) {
		return false;
	}

	@Override
	public int countGlyphs(CharSequence text) {
		return 0;
	}

	@Override
	public int getGlyphIndex(int glyphCode) {
		return 0;
	}

	@Override
	public Drawable getGlyphDrawable(CharSequence text) {
		return null;
	}

	@Override
	public int getGlyphCode(char character) {
		return 0;
	}

	@Override
	public int getSpanCount() {
		return 0;
	}
}
