/*
 * Reads an image's type and orientation from either an InputStream or a ByteBuffer. The
 * orientation variants also take a Glide ArrayPool, and every method may throw IOException.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    ImageType getImageType(InputStream inputStream) throws IOException;

    ImageType getImageType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream inputStream, ArrayPool pool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ArrayPool pool) throws IOException;
}
