/*
 * Callable that reads the given stream under the given name with StreamLoader.read when call runs,
 * so the read can be handed to an executor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamReadCallable implements Callable {

    public final InputStream stream;
    public final String name;

    public StreamReadCallable(InputStream stream, String name) {
        this.stream = stream;
        this.name = name;
    }

    @Override
    public Object call() throws Exception {
        return StreamLoader.read(stream, name);
    }
}
