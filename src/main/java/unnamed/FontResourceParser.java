/*
 * Reads a font-family XML resource through an XmlPullParser into one of two results: a
 * ProviderResourceEntry describing a request to a font provider, or a FontFamilyArray with one
 * FontFileEntry per <font> child. parse finds the first start tag and parseFontFamily checks it.
 * readFontFamily picks the provider form when the authority, package and query attributes are all
 * present; otherwise it reads the font children through readFont. skipElement consumes unwanted
 * subtrees, and loadCertificates turns Base64 string resources into byte arrays for the provider
 * request.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourceParser {

	/**
	 * Marker type with no methods, implemented by both result kinds so a single return type covers
	 * them.
	 */
	public interface FamilyResourceEntry {
	}

	public static final class FontFamilyArray implements FamilyResourceEntry {
		private final FontFileEntry[] families;

		public FontFamilyArray(FontFileEntry[] families) {
			this.families = families;
		}

		public FontFileEntry[] getFamilies() {
			return this.families;
		}
	}

	public static final class ProviderResourceEntry implements FamilyResourceEntry {
		private final int fetchStrategy;
		private final ProviderRequest request;
		private final String systemFontFamilyName;
		private final int timeoutMs;

		public ProviderResourceEntry(ProviderRequest request, int fetchStrategy, int timeoutMs, String systemFontFamilyName) {
			this.request = request;
			this.fetchStrategy = fetchStrategy;
			this.timeoutMs = timeoutMs;
			this.systemFontFamilyName = systemFontFamilyName;
		}

		public String getSystemFontFamilyName() {
			return this.systemFontFamilyName;
		}

		public int getTimeoutMs() {
			return this.timeoutMs;
		}

		public ProviderRequest getRequest() {
			return this.request;
		}

		public int getFetchStrategy() {
			return this.fetchStrategy;
		}

	}

	public static final class FontFileEntry {
		private final String fileName;
		private int weight;
		private boolean italic;
		private String variationSettings;
		private int ttcIndex;
		private int resourceId;

		public FontFileEntry(String fileName, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
			this.fileName = fileName;
			this.weight = weight;
			this.italic = italic;
			this.variationSettings = variationSettings;
			this.ttcIndex = ttcIndex;
			this.resourceId = resourceId;
		}

		public int getTtcIndex() {
			return this.ttcIndex;
		}

		public String getVariationSettings() {
			return this.variationSettings;
		}

		public int getWeight() {
			return this.weight;
		}

		public int getResourceId() {
			return this.resourceId;
		}

		public String getFileName() {
			return this.fileName;
		}

		public boolean isItalic() {
			return this.italic;
		}

	}

	private static int getAttributeType(TypedArray array, int index) {
		return array.getType(index);
	}

	/**
	 * In XmlPullParser, 2 is START_TAG and 1 is END_DOCUMENT. The loop stops at the first start
	 * tag or at the document end, and reaching the end without a start tag throws.
	 */
	public static FamilyResourceEntry parse(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
		int next;
		do {
			next = parser.next();
			if (next == 2 ) {
				break;
			}
		} while (next != 1);
		if (next != 2 ) {
			throw new XmlPullParserException("No start tag found");
		}
		return parseFontFamily(parser, resources);
	}

	private static FamilyResourceEntry parseFontFamily(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
		// require throws XmlPullParserException unless the current event is a start tag named
		// font-family.
		parser.require(2, null, "font-family");
		if (parser.getName().equals("font-family")) {
			return readFontFamily(parser, resources);
		}
		skipElement(parser);
		return null;
	}

	// A family backed by a provider when all three provider attributes are set, otherwise a list of font files.
	private static FamilyResourceEntry readFontFamily(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
		// Defaults when attributes are absent: fetch strategy 1, timeout 500, certificates id 0
		// (none).
		TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), AttrIds5.fontFamilyAttrs);
		String authority = array.getString(AttrIds5.providerAuthority);
		String providerPackage = array.getString(AttrIds5.providerPackage);
		String query = array.getString(AttrIds5.providerQuery);
		int certificatesId = array.getResourceId(AttrIds5.providerCerts, 0);
		int fetchStrategy = array.getInteger(AttrIds5.fetchStrategy, 1);
		int timeoutMs = array.getInteger(AttrIds5.fetchTimeout, 500);
		String systemFontFamilyName = array.getString(AttrIds5.systemFontFamily);
		// Recycled before the parser advances, because the attribute set reads from the parser's
		// current tag.
		array.recycle();
		if (authority != null && providerPackage != null && query != null) {
			// 3 is END_TAG: children of a provider family are skipped whole until the family's own
			// end tag.
			while (parser.next() != 3) {
				skipElement(parser);
			}
			return new ProviderResourceEntry(new ProviderRequest(authority, providerPackage, query, loadCertificates(resources, certificatesId)), fetchStrategy, timeoutMs, systemFontFamilyName);
		}
		List<FontFileEntry> fonts = new ArrayList<>();
		while (parser.next() != 3) {
			// Text and other non-tag events between children are passed over; only start tags are
			// examined.
			if (parser.getEventType() != 2) {
				continue;
			} else if (parser.getName().equals("font")) {
				fonts.add(readFont(parser, resources));
			} else {
				skipElement(parser);
			}
		}
		// A family with no <font> children yields null rather than an empty array.
		if (fonts.isEmpty()) {
			return null;
		}
		return new FontFamilyArray((FontFileEntry[]) fonts.toArray(new FontFileEntry[fonts.size()]));
	}

	/**
	 * Each attribute is read at its primary index, or at a second index when the primary has no
	 * value. When both are missing the result is weight 400, upright, ttc index 0 and resource id
	 * 0.
	 */
	private static FontFileEntry readFont(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
		TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), AttrIds5.fontAttrs);
		int weightAttr = AttrIds5.fontWeight;
		if (!array.hasValue(weightAttr)) {
			weightAttr = AttrIds5.fontWeightFallback;
		}
		int weight = array.getInt(weightAttr, 400);
		int styleAttr = AttrIds5.fontStyle;
		if (!array.hasValue(styleAttr)) {
			styleAttr = AttrIds5.fontStyleFallback;
		}
		// Only a style value of exactly 1 counts as italic.
		boolean italic = 1 == array.getInt(styleAttr, 0);
		int ttcIndexAttr = AttrIds5.ttcIndex;
		if (!array.hasValue(ttcIndexAttr)) {
			ttcIndexAttr = AttrIds5.ttcIndexFallback;
		}
		int ttcIndex = array.getInt(ttcIndexAttr, 0);
		int variationAttr = AttrIds5.fontVariationSettings;
		if (!array.hasValue(variationAttr)) {
			variationAttr = AttrIds5.fontVariationSettingsFallback;
		}
		String variationSettings = array.getString(variationAttr);
		int fontAttr = AttrIds5.font;
		if (!array.hasValue(fontAttr)) {
			fontAttr = AttrIds5.fontFallback;
		}
		int resourceId = array.getResourceId(fontAttr, 0);
		// The same font attribute yields both a resource id and its string form, and the string is
		// stored as the file name.
		String fileName = array.getString(fontAttr);
		array.recycle();
		// Nested content inside <font> is skipped, so the parser ends on this font's end tag.
		while (parser.next() != 3) {
			skipElement(parser);
		}
		return new FontFileEntry(fileName, weight, italic, variationSettings, ttcIndex, resourceId);
	}

	// Skips the current element together with all nested elements.
	private static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
		// Precondition: the parser sits on a start tag. Example for <a><b/></a> starting at <a>:
		// start b makes depth 2, end b makes 1, end a makes 0, leaving the parser on a's end tag.
		int depth = 1;
		while (depth > 0) {
			int next = parser.next();
			if (next != 2) {
				if (next == 3) {
					depth--;
				}
			} else {
				depth++;
			}
		}
	}

	/**
	 * A resource id of 0 means no certificates and gives an empty list without touching resources.
	 */
	public static List<List<byte[]>> loadCertificates(Resources resources, int resourceId) {
		if (resourceId == 0) {
			return Collections.emptyList();
		}
		TypedArray array = resources.obtainTypedArray(resourceId);
		try {
			if (array.length() == 0) {
				return Collections.emptyList();
			}
			List<List<byte[]>> result = new ArrayList<>();
			// Type 1 is TypedValue.TYPE_REFERENCE. When the first item is a reference, each
			// non-zero item is read as its own string array; otherwise resourceId itself is read
			// as a single string array.
			if (getAttributeType(array, 0) == 1) {
				int index = 0;
				while (index < array.length()) {
					int certificatesId = array.getResourceId(index, 0);
					if (certificatesId != 0) {
						result.add(decodeCertificates(resources.getStringArray(certificatesId)));
					}
					index++;
				}
			} else {
				result.add(decodeCertificates(resources.getStringArray(resourceId)));
			}
			return result;
		} finally {
			array.recycle();
		}
	}

	/**
	 * Flag 0 is Base64.DEFAULT; an invalid string throws IllegalArgumentException and ends the
	 * whole load.
	 */
	private static List<byte[]> decodeCertificates(String[] encoded) {
		List<byte[]> result = new ArrayList<>();
		for (String certificate : encoded) {
			result.add(Base64.decode(certificate, 0));
		}
		return result;
	}
}
