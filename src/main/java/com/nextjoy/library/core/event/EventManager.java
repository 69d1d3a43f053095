/*
 * Keeps one list of listeners per event id and calls them when an event with that id is sent. One
 * shared instance serves the whole process. Registering, unregistering and the copy taken while
 * sending all lock that instance, so the map and its lists change only under the lock. Listeners
 * themselves are called outside it.
 */
package com.nextjoy.library.core.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * App-wide event bus. Listeners register per event id and are called by sendEvent.
 */
public class EventManager {

    /**
     * volatile, so the double-checked creation in getInstance never hands out a half-built object
     * to another thread.
     */
    private static volatile EventManager instance;
    private final HashMap<Integer, List<EventListener>> listeners = new HashMap<>();

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    public synchronized void registerEventListener(int what, EventListener listener) {
        List<EventListener> list = listeners.get(what);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(what, list);
        }
        // A listener registered twice for one id is kept once, so it is called once per event.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregisterEventListener(int what, EventListener listener) {
        List<EventListener> list = listeners.get(what);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Calls every listener of what with the arguments, at once (senders are on the main thread).
     */
    public void sendEvent(int what, int arg1, int arg2, Object obj) {
        List<EventListener> list;
        synchronized (this) {
            list = listeners.get(what);
            // The loop runs over a copy, so a listener may register or unregister during the call
            // without disturbing it. An id with no listeners gives an empty copy, and nothing is
            // called.
            list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (EventListener listener : list) {
            listener.handleMessage(what, arg1, arg2, obj);
        }
    }
}
