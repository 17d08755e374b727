/*
 * Wraps the default EventBus so that registering a subscriber twice is tolerated. events remembers
 * subscribers registered through this class. register unregisters a known subscriber before
 * registering it again, which avoids the exception EventBus raises for a duplicate registration.
 */
package com.brimevex.framework.util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    private static EventBusUtil mInstance;

    private final Map<Object, Object> events = new HashMap<>();

    private final EventBus eventBus = EventBus.getDefault();

    public static synchronized EventBusUtil getInstance() {
        if (mInstance == null) {
            mInstance = new EventBusUtil();
        }

        return mInstance;
    }

    public synchronized void register(Object subscriber) {
        if (events.containsKey(subscriber)) {
            eventBus.unregister(subscriber);
        }
        events.put(subscriber, subscriber);
        eventBus.register(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        events.remove(subscriber);
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
