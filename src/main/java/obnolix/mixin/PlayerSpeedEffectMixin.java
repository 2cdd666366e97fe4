package obnolix.mixin;

import obnolix.InfinityBlade;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerSpeedEffectMixin {

    /**
     * Runs at the start of every tick, before the rest of the player tick.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void infinity_blade$applySpeedEffect(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // Only run on server side
        if (!player.method_37908().field_9236) {
            // Check if player is holding the Infinity Blade in main hand
            class_1799 mainHand = player.method_6047();
            if (mainHand.method_7909() == InfinityBlade.InfinityBlade_ITEM) {
                // Apply Speed 5, reapplied every tick so it never runs out
                class_1293 speedEffect = new class_1293(
                    class_1294.field_5904,
                    21,      // Duration: 21 ticks
                    4,       // Amplifier: 4 = Speed 5
                    true,    // Ambient: true
                    false,   // Show particles: false
                    true     // Show icon: true
                );

                // A new effect is applied every tick while the blade is held. Lasting 21 ticks, it
                // outlasts the one-tick gap between applications, so it never lapses. Once the
                // blade leaves the main hand, the effect runs out within 21 ticks.
                player.method_6092(speedEffect);
            }
        }
    }
}
