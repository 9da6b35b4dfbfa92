package metrics;

/* Used only by the unreached parts of app.databinding.CallWorker; the library classes these stand for are not served here. */
public final class Payload {
}
