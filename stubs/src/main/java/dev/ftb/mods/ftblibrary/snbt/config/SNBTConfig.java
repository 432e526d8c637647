// Stand-in for FTB Library's SNBTConfig: a flat file, one "key: value" a line.
package dev.ftb.mods.ftblibrary.snbt.config;

import dev.ftb.mods.ftblibrary.config.NameMap;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class SNBTConfig {
    private final String key;
    private final Map<String, Value<?>> values = new HashMap<>();

    private SNBTConfig(String key) {
        this.key = key;
    }

    public static SNBTConfig create(String key) {
        return new SNBTConfig(key);
    }

    public BooleanValue addBoolean(String key, boolean defaultValue) {
        return add(key, new BooleanValue(defaultValue));
    }

    public IntValue addInt(String key, int defaultValue, int min, int max) {
        return add(key, new IntValue(defaultValue, min, max));
    }

    public <E> EnumValue<E> addEnum(String key, NameMap<E> nameMap) {
        return add(key, new EnumValue<>(nameMap));
    }

    private <V extends Value<?>> V add(String key, V value) {
        values.put(key, value);
        return value;
    }

    /**
     * Unlike FTB Library's SNBT, braces and nested groups are not parsed: each line is split at
     * its first colon after all double quotes are removed, and lines without a colon are skipped.
     */
    public void load(Path folder) throws IOException {
        var file = folder.resolve(key + ".snbt");
        Map<String, String> read = new HashMap<>();
        for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
            var pair = line.replace("\"", "").split(":", 2);
            if (pair.length == 2) {
                read.put(pair[0].trim(), pair[1].trim());
            }
        }
        values.forEach((name, value) -> value.load(read.get(name)));
    }

    public abstract static class Value<T> {
        private final T defaultValue;
        private final Function<String, T> parse;
        private T value;

        Value(T defaultValue, Function<String, T> parse) {
            this.defaultValue = defaultValue;
            this.parse = parse;
            value = defaultValue;
        }

        public T get() {
            return value;
        }

        void load(String text) {
            value = text == null ? defaultValue : parse.apply(text);
        }
    }
}
