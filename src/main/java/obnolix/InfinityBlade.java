/*
 * Registers the mod's blade item when the mod starts and adds it to an item group. onInitialize
 * builds an identifier and a registry key. registerItem then applies the key to the settings,
 * builds the item through the factory and stores it in a registry. The registered result goes into
 * the static InfinityBlade_ITEM field, which the mixins compare against the player's main-hand
 * stack.
 */
package obnolix;

import obnolix.item.InfinityBladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfinityBlade implements ModInitializer {
    public static final String MOD_ID = "infinity-blade-uwf5nl4g";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until onInitialize runs, and the mixins' reference checks depend on it holding the
     * registered instance.
     */
    public static class_1792 InfinityBlade_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Infinity Blade Mod!");

        // Create the item ID and registry key
        class_2960 itemId = class_2960.method_60655(MOD_ID, "obnolix");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // Create the custom Infinity Blade item and register it
        InfinityBlade_ITEM = registerItem(itemKey, (settings) ->
            new InfinityBladeItem(settings.method_7889(1)),
            new class_1792.class_1793()
                    .method_63686(itemKey)
                    .method_7889(1)
        );

        // Add to the item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(InfinityBlade_ITEM);
        });
    }

    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings) {

        // Apply the registry key to the settings
        settings = settings.method_63686(key);
        // Runs after the key is applied, so the factory receives the keyed settings.
        T item = factory.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
