package path;

/**
 * Turns an endpoint's 1-based path id into the 0-based index its getPath switches on. Ids out of
 * range are passed on, so each endpoint reports its own "unknown path".
 */
public final class PathSelector {

    private PathSelector() {
    }

    public static int select(int id) {
        return id - 1;
    }
}
