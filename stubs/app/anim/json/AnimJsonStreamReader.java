// Placeholder for an internal part of Lottie (its animatable-value parser) that the copied, unreached code in image/util/ImageUtils.kt names
// (ImageUtils.parseLinear, parseScaled, parseMerged, parseSimple and parseSpecial, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.anim.json;

public class AnimJsonStreamReader extends AnimJsonReader {
}
