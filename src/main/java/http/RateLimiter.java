package http;

import android.util.Log;

/**
 * Pauses the client after repeated server errors, as the API asks of its clients. From the
 * THRESHOLD-th error on, requests wait until availableTime; each further error doubles the delay,
 * up to MAX_DELAY_MS. An answer with status 200 resets both (see ResponseCallback).
 */
public class RateLimiter {
    public static final int THRESHOLD = 3;
    public static final long FIRST_DELAY_MS = 1000;
    public static final long MAX_DELAY_MS = 5 * 60 * 1000;

    /**
     * Epoch milliseconds; no request is sent until the clock has passed it. Long.MIN_VALUE means
     * not limited. Written on OkHttp threads, read on the caller's thread.
     */
    public static volatile long availableTime = Long.MIN_VALUE;

    public volatile int errorCount;
    public boolean debugLogging;

    public void log(String message) {
        if (debugLogging) {
            Log.d("RateLimiter", message);
        }
    }

    /**
     * Counts one error above 400. Called on OkHttp threads, so synchronized.
     */
    public synchronized void recordError() {
        errorCount++;
        if (errorCount >= THRESHOLD) {
            int doublings = Math.min(errorCount - THRESHOLD, 20);
            availableTime = System.currentTimeMillis() + Math.min(FIRST_DELAY_MS << doublings, MAX_DELAY_MS);
            log("errorCount: " + errorCount + ", availableTime: " + availableTime);
        }
    }
}
