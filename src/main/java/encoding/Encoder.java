package encoding;

import java.io.IOException;

/* Used only by the unreached parts of app.databinding.CallWorker; the library classes these stand for are not served here. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
