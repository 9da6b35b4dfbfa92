// Placeholder for an internal part of Firebase Remote Config that the copied, unreached code in app/support/MultiTypeHolder.kt names
// (parseRollouts, which nothing calls); only the members it names, so that it compiles; nothing runs it.
package app.config;

public interface ConfigSource {
    ConfigContainer current();
}
