// Stand-in for FTB Library's EnumValue.
package dev.ftb.mods.ftblibrary.snbt.config;

import dev.ftb.mods.ftblibrary.config.NameMap;

public class EnumValue<E> extends SNBTConfig.Value<E> {
    EnumValue(NameMap<E> nameMap) {
        super(nameMap.defaultValue, nameMap::get);
    }
}
