// Placeholder for an internal part of Glide (the asset-path fetcher) that the copied, unreached code in app/wrapper/MultiWrapper.java names
// (MultiWrapper is built only with kinds 11, 13 and 27, which reach none of these roles); only the members it names, so that it compiles; nothing runs it.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class k_2 extends StreamAssetPathFetcher {
    public k_2(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
    }
}
