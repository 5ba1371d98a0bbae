/*
 * Client-only entrypoint that binds a renderer to the ball entity type; reading LapseBlue's field
 * here loads that class and so registers the type if it is not yet registered.
 */
package meltetix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class LapseBlueClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(LapseBlue.LAPSE_BLUE_ENTITY_TYPE, class_953::new);
        LapseBlue.LOGGER.info("Lapse Blue Mod Client Initializer loaded.");
    }
}
