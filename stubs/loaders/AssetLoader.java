// Placeholder for an internal part of Glide (the asset and resource loaders) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package loaders;

import android.content.res.AssetManager;
import android.content.res.Resources;

public final class AssetLoader implements ModelLoader {
    public AssetLoader(int kind, AssetManager assetManager, Object factory) {
    }

    public AssetLoader(Resources resources, ModelLoader uriLoader) {
    }
}
