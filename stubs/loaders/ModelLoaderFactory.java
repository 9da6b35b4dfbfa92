// Placeholder for an internal part of Glide (a model-loader factory) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package loaders;

public interface ModelLoaderFactory {
    ModelLoader build(Registry registry);
}
