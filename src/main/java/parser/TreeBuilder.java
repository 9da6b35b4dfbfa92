package parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.ParseSettings;

/* Used only by the unreached parts of app.databinding.CallWorker; the library classes these stand for are not served here. */
public abstract class TreeBuilder {

    public ParseSettings defaultSettings() {
        return ParseSettings.htmlDefault;
    }

    /** Reads the whole input and parses it as HTML with jsoup's public parser. */
    public Document parse(Reader input, String baseUri, Object parser) {
        StringWriter text = new StringWriter();
        char[] buffer = new char[4096];
        try {
            for (int n; (n = input.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Jsoup.parse(text.toString(), baseUri);
    }
}
