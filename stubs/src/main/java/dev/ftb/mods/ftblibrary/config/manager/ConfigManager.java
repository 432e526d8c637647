// Stand-in for FTB Library's ConfigManager: loads a client config from config/ in the game folder.
package dev.ftb.mods.ftblibrary.config.manager;

import dev.ftb.mods.ftblibrary.snbt.config.SNBTConfig;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.class_310;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void registerClientConfig(SNBTConfig config, String groupPrefix) {
        try {
            config.load(class_310.method_1551().gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
