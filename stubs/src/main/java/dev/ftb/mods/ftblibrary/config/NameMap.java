// Stand-in for FTB Library's NameMap.
package dev.ftb.mods.ftblibrary.config;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2561;

public class NameMap<E> {
    public final E defaultValue;
    private final Map<String, E> byId = new HashMap<>();

    private NameMap(E defaultValue, E[] values, Function<E, String> id) {
        this.defaultValue = defaultValue;
        for (E value : values) {
            byId.put(id.apply(value), value);
        }
    }

    public static <E> Builder<E> of(E defaultValue, E[] values) {
        return new Builder<>(defaultValue, values);
    }

    public E get(String id) {
        return byId.getOrDefault(id, defaultValue);
    }

    public static class Builder<E> {
        private final E defaultValue;
        private final E[] values;
        private Function<E, String> id;

        private Builder(E defaultValue, E[] values) {
            this.defaultValue = defaultValue;
            this.values = values;
        }

        public Builder<E> id(Function<E, String> id) {
            this.id = id;
            return this;
        }

        /**
         * The name function is dropped in this stub, unlike FTB Library, which keeps it for each
         * value's display name.
         */
        public Builder<E> name(Function<E, class_2561> name) {
            return this;
        }

        public NameMap<E> create() {
            return new NameMap<>(defaultValue, values, id);
        }
    }
}
