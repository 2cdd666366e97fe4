/*
 * Client-side entry point whose initializer is empty, so nothing is set up here.
 */
package obnolix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class InfinityBladeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
