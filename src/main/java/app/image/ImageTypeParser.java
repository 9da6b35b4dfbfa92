package app.image;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.internal.ads.mo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads the image type and orientation from either a stream or a buffer; any read may throw
 * IOException.
 */
public interface ImageTypeParser {
    ImageHeaderParser$ImageType getImageType(InputStream inputStream) throws IOException;

    ImageHeaderParser$ImageType getImageType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream inputStream, mo pool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, mo pool) throws IOException;
}
