package parser;

import java.util.ArrayList;

/* Used only by the unreached parts of app.databinding.CallWorker; the library classes these stand for are not served here. */
public final class ParserState extends ArrayList<String> {
}
