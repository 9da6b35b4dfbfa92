// Placeholder for an internal part of Lottie (key-path content) that the copied, unreached code in app/graphics/PathPointUtils.java names
// (buildPath and addMatchingPath, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package a1;

public interface k_2 {
    String getName();
}
