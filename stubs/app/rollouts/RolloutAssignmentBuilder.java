// Placeholder for an internal part of Firebase Remote Config that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (parseRollouts, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.rollouts;

public class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long version;
    public int setFlags;

    public Object build() {
        return null;
    }
}
