package http;

import java.util.HashMap;
import java.util.Map;

/**
 * What one request is made of: host, path ("a/b", no leading slash), query parameters and headers.
 */
public class RequestSpec {
    public String host;
    public String path;
    public Map<String, String> params;
    public HashMap<String, String> header;
}
