package com.nextjoy.library.core.event;

/**
 * Receives the events sent through EventManager for the ids it is registered on.
 */
public interface EventListener {
    void handleMessage(int what, int arg1, int arg2, Object obj);
}
