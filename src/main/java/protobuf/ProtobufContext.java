package protobuf;

import java.io.OutputStream;
import java.util.Map;

import encoding.ObjectEncoder;

/* Used only by the unreached parts of app.databinding.CallWorker; the library classes these stand for are not served here. */
public final class ProtobufContext {
    public final OutputStream output;
    public final Map<?, ?> objectEncoders;
    public final Map<?, ?> valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ProtobufContext(OutputStream output, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
