// Placeholder for an internal part of Lottie (its animatable-value parser) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.parseLinear, parseScaled, parseMerged, parseSimple and parseSpecial, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.anim.parser;

import app.parsing.MergedValueParser;

public final class ValueParsers {
    public static final MergedValueParser LINEAR = new MergedValueParser(0, false);
    public static final MergedValueParser SCALED = new MergedValueParser(1, false);
    public static final MergedValueParser SIMPLE = new MergedValueParser(2, false);
    public static final MergedValueParser SPECIAL = new MergedValueParser(3, false);
}
