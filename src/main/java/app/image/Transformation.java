/*
 * A cache Key that transforms a Resource for a target width and height.
 */
package app.image;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    Resource transform(android.content.Context context, Resource resource, int width, int height);
}
