/*
 * Registers the mod's entity type and item, then adds that item to an item group through a Fabric
 * event. The entity type is a static final that is built and registered when this class is first
 * loaded, whether by the loader or by another class reading LAPSE_BLUE_ENTITY_TYPE. The item is
 * registered later, inside onInitialize, and its field is filled in there. Other classes read both
 * static fields.
 */
package meltetix;

import java.util.function.Function;

import meltetix.entity.LapseBlueEntity;
import meltetix.item.LapseBlueItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LapseBlue implements ModInitializer {
    public static final String MOD_ID = "lapse-blue-huqwhl5i";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Stays null until onInitialize assigns it, so anything that reads it earlier, such as the
     * entity's item getter, sees null.
     */
    public static class_1792 LAPSE_BLUE_ITEM;
    
    /**
     * Shares the path "meltetix" with the item key built in onInitialize, but it is created on a
     * different registry key.
     */
    public static final class_5321<class_1299<?>> LAPSE_BLUE_ENTITY_TYPE_KEY = class_5321.method_29179(
        class_7924.field_41266, 
        class_2960.method_60655(MOD_ID, "meltetix")
    );
    
    /**
     * Runs in the static initializer, not in onInitialize; the builder takes the same key, so the
     * built type and its registry entry share one id.
     */
    public static final class_1299<LapseBlueEntity> LAPSE_BLUE_ENTITY_TYPE = class_2378.method_39197(
        class_7923.field_41177,
        LAPSE_BLUE_ENTITY_TYPE_KEY,
        FabricEntityTypeBuilder.<LapseBlueEntity>create(class_1311.field_17715, LapseBlueEntity::new)
            .dimensions(class_4048.method_18385(0.5f, 0.5f))
            .trackRangeBlocks(64)
            .trackedUpdateRate(20)
            .build(LAPSE_BLUE_ENTITY_TYPE_KEY)
    );
    
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Lapse Blue Mod!");
        
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "meltetix"));
        LAPSE_BLUE_ITEM = registerItem(itemKey, LapseBlueItem::new, new class_1792.class_1793().method_63686(itemKey).method_7889(1));
        
        // The listener reads LAPSE_BLUE_ITEM only when it fires, so the item must already be
        // assigned on the line above by then.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(LAPSE_BLUE_ITEM);
        });
    }
    
    /**
     * Applies the key to the settings, builds the item through the factory with them, registers it
     * under the key and returns the registered value as T.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> registryKey, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
        T item = itemFactory.apply(settings.method_63686(registryKey));
        return class_2378.method_39197(class_7923.field_41178, registryKey, item);
    }
}
