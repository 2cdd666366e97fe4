/*
 * Injects at the start of the player's damage method. When the main-hand item is the registered
 * blade, it sets the return value to false, which cancels the call so the rest of the damage
 * method does not run.
 */
package obnolix.mixin;

import obnolix.InfinityBlade;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerDamageImmunityMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void infinity_blade$cancelDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;

        // Check if player is holding the Infinity Blade
        class_1799 mainHand = player.method_6047();
        // Compares by reference against the static field, so only that exact registered instance
        // matches.
        if (mainHand.method_7909() == InfinityBlade.InfinityBlade_ITEM) {
            // Cancel the damage
            cir.setReturnValue(false);
        }
    }
}
