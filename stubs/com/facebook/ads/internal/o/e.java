// Stand-in for the Audience Network's event bus: a(f...) subscribes, b(f...) unsubscribes,
// c(event) delivers the event to each subscriber of its type.
package com.facebook.ads.internal.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e {
    private final Map<Class<?>, List<f>> subscribersByType = new HashMap<>();

    public void a(f... subscribers) {
        for (f subscriber : subscribers) {
            subscribersOf(subscriber.eventType).add(subscriber);
        }
    }

    public void b(f... subscribers) {
        for (f subscriber : subscribers) {
            subscribersOf(subscriber.eventType).remove(subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    public void c(Object event) {
        for (f subscriber : new ArrayList<>(subscribersOf(event.getClass()))) {
            subscriber.a(event);
        }
    }

    private List<f> subscribersOf(Class<?> eventType) {
        List<f> subscribers = subscribersByType.get(eventType);
        if (subscribers == null) {
            subscribers = new ArrayList<>();
            subscribersByType.put(eventType, subscribers);
        }
        return subscribers;
    }
}
