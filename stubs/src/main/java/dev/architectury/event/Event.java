// Stand-in for Architectury's Event (Consumer listeners).
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public T invoker() {
        // Handles only Consumer listeners, unlike Architectury's EventFactory invokers.
        return (T) (Consumer<Object>) value -> listeners.forEach(listener -> ((Consumer<Object>) listener).accept(value));
    }
}
