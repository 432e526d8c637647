// Stand-in for FTB Library's IntValue.
package dev.ftb.mods.ftblibrary.snbt.config;

public class IntValue extends SNBTConfig.Value<Integer> {
    IntValue(int defaultValue, int min, int max) {
        super(defaultValue, text -> Math.max(min, Math.min(max, Integer.parseInt(text))));
    }
}
