// Stand-in for the Audience Network's event subscriber (its internals are not served):
// receives the events of one type from the event bus e.
package com.facebook.ads.internal.o;

public abstract class f<T> {
    final Class<T> eventType;

    protected f(Class<T> eventType) {
        this.eventType = eventType;
    }

    public abstract void a(T event);
}
