/*
 * Declares queries over laid-out text: lines, spans, length and positions.
 */
package unnamed;

public interface TextLayout {

    int getLineOffset(int i);

    int getLineStart(int i);

    Span getSpans();

    int indexOfPosition(Format pos);

    int length();

    Format getPosition(int i);
}
