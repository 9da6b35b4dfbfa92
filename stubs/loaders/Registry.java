// Placeholder for an internal part of Glide (the model-loader registry) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package loaders;

public abstract class Registry {
    public abstract ModelLoader getLoader(Class modelClass, Class dataClass);
}
