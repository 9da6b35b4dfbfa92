package app.image;

import resources.LoadedResource;

public interface Transformation extends Key {
    /**
     * Returns a resource transformed for the given target width and height.
     */
    LoadedResource transform(com.bumptech.glide.f_2 context, LoadedResource resource, int width, int height);
}
