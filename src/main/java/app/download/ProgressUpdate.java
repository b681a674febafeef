package app.download;

import okhttp3.ResponseBody;

/** One progress step of a download: bytesRead of request's body so far (posted to the main thread). */
public final class ProgressUpdate {
    public final Request request;
    public final long bytesRead;

    public ProgressUpdate(Request request, long bytesRead) {
        this.request = request;
        this.bytesRead = bytesRead;
    }

    /** The url being downloaded and its response body. */
    public static final class Request {
        public final String url;
        public final ResponseBody body;

        public Request(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }
    }
}
