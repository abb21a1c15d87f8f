// Stand-in for the app's feed server, which can't be had: serves on this machine the feeds that
// BaseFeedSyncService, BaseFeedSyncService2 and BaseFeedSyncService3 ask for, GET and POST alike,
// from a folder of JSON files, through okhttp's MockWebServer. The feed
// base_url_string + "feeds/m/" + country + "/settings/2/default/" is the file settings_2_default.json:
// the path after the country, its query kept, '/' turned into '_' and the last one dropped.
// A feed with no file answers 404.
package feedserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class FeedServer {

    /** The port that base_url_string names. */
    public static final int PORT = 8089;

    private final MockWebServer server = new MockWebServer();

    public FeedServer(final File folder) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                File feed = new File(folder, fileName(request.getPath()));
                if (!feed.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(new String(Files.readAllBytes(feed.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
    }

    public static String fileName(String path) {
        String tail = path.replaceFirst("^/feeds/m/[^/]*/", "");
        if (tail.endsWith("/")) {
            tail = tail.substring(0, tail.length() - 1);
        }
        return tail.replace('/', '_') + ".json";
    }

    public void start() throws IOException {
        server.start(PORT);
    }

    /** The next request the app made, in order, with its body; waits for one. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
