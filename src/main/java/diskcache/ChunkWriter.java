package diskcache;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * An append-only journal of "key value" lines; compact() rewrites it keeping only the last line of
 * each key. pending counts the lines that compaction would drop.
 */
public class ChunkWriter {
    public final File journal;
    public BufferedSink errorState;
    public boolean open;
    public boolean finished;
    public boolean failed;
    public boolean errored;
    public int pending;

    public ChunkWriter(File journal) throws IOException {
        this.journal = journal;
        errorState = Okio.buffer(Okio.appendingSink(journal));
        open = true;
    }

    public void flush() throws IOException {
        errorState.flush();
    }

    public boolean shouldCompact() {
        return pending >= 2000;
    }

    public void compact() throws IOException {
        errorState.close();
        Map<String, String> live = new LinkedHashMap<>();
        try (BufferedSource in = Okio.buffer(Okio.source(journal))) {
            for (String line; (line = in.readUtf8Line()) != null; ) {
                String key = line.split(" ", 2)[0];
                live.remove(key);
                live.put(key, line);
            }
        }
        File tmp = new File(journal.getPath() + ".tmp");
        try (BufferedSink out = Okio.buffer(Okio.sink(tmp))) {
            for (String line : live.values()) {
                out.writeUtf8(line).writeByte('\n');
            }
        }
        if (!tmp.renameTo(journal)) {
            throw new IOException("cannot replace " + journal);
        }
        errorState = Okio.buffer(Okio.appendingSink(journal));
    }
}
