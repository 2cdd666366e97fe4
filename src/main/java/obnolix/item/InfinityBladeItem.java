package obnolix.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9886;

/**
 * This item always shows the glint, and gets extra damage and an attack speed through its
 * settings.
 */
public class InfinityBladeItem extends class_1792 {
    // Custom attack damage - 10,000 extra damage
    private static final float EXTRA_DAMAGE = 10000.0f;
    // Custom attack speed - -2.4 (same as a sword)
    private static final float ATTACK_SPEED = -2.4f;

    public InfinityBladeItem(class_1792.class_1793 settings) {
        // The values are set on the settings before super() runs, so every instance of this item
        // is built with them.
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    // Always render the enchantment glint
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    // Default stack of this item
    @Override
    public class_1799 method_7854() {
        // A plain stack of this item with no extra data set.
        return new class_1799(this);
    }

    // Override tooltip for variable text (shift key detection)
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Always show "When in Main Hand"
        textConsumer.accept(class_2561.method_43471("item.infinity-blade-uwf5nl4g.obnolix.tooltip").method_27695(class_124.field_1065, class_124.field_1067));

        // Check if shift key is pressed (client-side only)
        boolean isShiftPressed = false;
        try {
            // A reflective lookup keeps this class loadable where the screen class is absent. A
            // missing class or method, or any invoke error, leaves the flag false. A null result
            // makes equals throw, which is caught the same way.
            isShiftPressed = Class.forName("net.minecraft.class_437").getMethod("method_25442").invoke(null).equals(true);
        } catch (Exception ignored) {
            // Server-side doesn't have Screen class, keep as false
        }

        if (isShiftPressed) {
            // Show detailed tooltip when shift is held
            textConsumer.accept(class_2561.method_43471("item.infinity-blade-uwf5nl4g.obnolix.tooltip.immunity").method_27692(class_124.field_1060));
            textConsumer.accept(class_2561.method_43471("item.infinity-blade-uwf5nl4g.obnolix.tooltip.speed").method_27692(class_124.field_1075));
            textConsumer.accept(class_2561.method_43471("item.infinity-blade-uwf5nl4g.obnolix.tooltip.damage").method_27692(class_124.field_1061));
            textConsumer.accept(class_2561.method_43471("item.infinity-blade-uwf5nl4g.obnolix.tooltip.crafting").method_27692(class_124.field_1076));
            textConsumer.accept(class_2561.method_43471("item.infinity-blade-uwf5nl4g.obnolix.tooltip.usage").method_27692(class_124.field_1054));
        } else {
            // Show instruction to hold shift
            textConsumer.accept(class_2561.method_43471("tooltip.infinity-blade-uwf5nl4g.hold_shift").method_27695(class_124.field_1054, class_124.field_1056));
        }

        // Advanced tooltips (F3+H)
        if (type.method_8035()) {
            // These are fixed literals, not translated and not derived from EXTRA_DAMAGE, so
            // change both together.
            textConsumer.accept(class_2561.method_43470("Attack Damage: 10,000+").method_27692(class_124.field_1079));
            textConsumer.accept(class_2561.method_43470("Effect Radius: Main Hand Only").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Durability: Infinite").method_27692(class_124.field_1064));
        }
    }
}
