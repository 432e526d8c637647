// Stand-in for FTB Library's BooleanValue.
package dev.ftb.mods.ftblibrary.snbt.config;

public class BooleanValue extends SNBTConfig.Value<Boolean> {
    BooleanValue(boolean defaultValue) {
        super(defaultValue, Boolean::parseBoolean);
    }
}
