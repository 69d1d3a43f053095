/*
 * Resolves the current-warning or warning-list path from the index PathSelector.select returns for
 * pathType, and returns the parameters unchanged.
 */
package api.endpoint;

import path.PathSelector;
import weather.params.QueryParams;

public final class WarningEndpoint implements Endpoint {
    public final int pathType;
    public final QueryParams params;

    public WarningEndpoint(int pathType, QueryParams params) {
        this.pathType = pathType;
        this.params = params;
    }

    @Override
    public final QueryParams getParams() {
        return this.params;
    }

    @Override
    public final String getPath() {
        int pathType = PathSelector.select(this.pathType);
        if (pathType == 0) {
            return "v7/sdk5/warning/now";
        }
        if (pathType == 1) {
            return "v7/sdk5/warning/list";
        }
        // Thrown for any other index; the label follows the raw id, 1 is WARNING_NOW and 2 is
        // WARNING_LIST, and any other id is quoted in the message as "null".
        throw new RuntimeException("unknown path '"
                + (this.pathType != 1 ? this.pathType != 2 ? "null" : "WARNING_LIST" : "WARNING_NOW")
                + "' found");
    }
}
