// Placeholder for an internal part of Lottie (its animatable-value parser) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.parseLinear, parseScaled, parseMerged, parseSimple and parseSpecial, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.anim.parser;

import app.anim.AnimComposition;
import app.anim.json.AnimJsonReader;
import app.parsing.MergedValueParser;

import java.util.List;

public final class KeyframeListParser {
    public static List<Object> parseKeyframes(AnimJsonReader reader, AnimComposition composition, float scale,
            MergedValueParser valueParser, boolean multiDimensional) {
        return null;
    }
}
