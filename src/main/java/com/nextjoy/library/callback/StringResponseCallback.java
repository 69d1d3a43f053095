package com.nextjoy.library.callback;

/**
 * Answer of an HTTP request made for a string: the body, the status code and its message, on the
 * main thread. id and formCache tell the request page and whether the answer came from a cache.
 */
public abstract class StringResponseCallback {

    public abstract boolean onStringResponse(String result, int errCode, String errMsg, int id, boolean formCache);
}
