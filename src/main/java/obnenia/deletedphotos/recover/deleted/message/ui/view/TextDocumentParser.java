/*
 * Reads text-document fields from the reader into local values and builds one TextDocument from
 * them. It dispatches on the index the reader returns for the NAMES table, and numeric fields are
 * read as doubles and narrowed to float. Fields that never appear keep their defaults.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public class TextDocumentParser implements JsonValueParser<TextDocument> {
	public static final TextDocumentParser INSTANCE = new TextDocumentParser();
	/**
	 * Order matters: a key's position here is its case number in parse's switch, so inserting a
	 * name shifts every later case.
	 */
	public static final xg.a NAMES =
			xg.a.a("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");


	@Override
	public TextDocument parse(xg reader, float scale) throws IOException {
        String text = null;
        String fontName = null;
        // Defaults apply to any key absent from the input; for example, an object with only "t"
        // yields size 0, both colors 0 and strokeOverFill true.
        int justification = 3;
        int tracking = 0;
        float size = 0.0f, lineHeight = 0.0f, baselineShift = 0.0f, strokeWidth = 0.0f;
		boolean strokeOverFill = true;
		int fillColor = 0, strokeColor = 0;
		reader.g();
		while(reader.m()) {
			switch(reader.B(NAMES)) {
				case 0:
					text = reader.r();
					break;
				case 1:
					fontName = reader.r();
					break;
				case 2:
					size = (float) reader.o();
					break;
				case 3:
					// Only indexes 0 to 2 reach the values table, so the range check also keeps
					// that array access in bounds.
					int nextInt = reader.p();
					// out-of-range values fall back to 3
					justification = (nextInt > 2 || nextInt < 0) ? 3 : JustificationValues.com$airbnb$lottie$model$DocumentData$Justification$s$values()[nextInt];
					break;
				case 4:
					tracking = reader.p();
					break;
				case 5:
					lineHeight = (float) reader.o();
					break;
				case 6:
					baselineShift = (float) reader.o();
					break;
				case 7:
					fillColor = ParserUtils.parseColor(reader);
					break;
				case 8:
					strokeColor = ParserUtils.parseColor(reader);
					break;
				case 9:
					strokeWidth = (float) reader.o();
					break;
				case 10:
					strokeOverFill = reader.n();
					break;
                // Any index outside 0 to 10 goes through these two reader calls instead of
                // assigning a field, so unknown keys leave every value unchanged.
                default:
                    reader.D();
                    reader.E();
			}
		}
		reader.j();
		return new TextDocument(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
	}
}
