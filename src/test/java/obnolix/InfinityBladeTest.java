/*
 * Starts the mod through Knot once, then checks the sword it registers: its registry entry, a
 * single stack in the combat tab, its settings and glint, tooltip line counts under the shift and
 * advanced flags, and what the mixins do to a player holding it in the main hand.
 */
package obnolix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// No method here names class_1657: JUnit's reflection would load it before the mixins apply
class InfinityBladeTest {
    static class_1792 blade;

    @BeforeAll
    static void load() throws Exception {
        // Installs the mixin agent before running the entrypoints, so Minecraft classes loaded
        // after this call get the mixins.
        Knot.main(new String[0]);
        blade = InfinityBlade.InfinityBlade_ITEM;
    }

    @Test
    void registersSwordInCombatTab() {
        assertSame(blade, class_7923.field_41178.entries.get(blade.settings.key));
        ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).forEach(listener -> listener.accept(entries));
        assertEquals(List.of(blade.method_7854()), entries);
        assertEquals(1, blade.settings.maxCount);
        assertEquals(10004, blade.settings.attackDamage);
        assertEquals(-2.4f, blade.settings.attackSpeed);
        // The stub base returns false, so this holds only if the blade's class returns true
        // itself.
        assertTrue(blade.method_7886(null));
    }

    int tooltipLines(boolean advanced) {
        List<class_2561> lines = new ArrayList<>();
        blade.method_67187(null, null, null, lines::add, new class_1836(advanced));
        return lines.size();
    }

    @Test
    void tooltipShowsDetailsWithShift() {
        assertEquals(2, tooltipLines(false));
        // Static state read by method_25442, set back to false at the end for the other tests.
        class_437.shiftDown = true;
        assertEquals(6, tooltipLines(false));
        assertEquals(9, tooltipLines(true));
        class_437.shiftDown = false;
    }

    @Test
    void bladeInMainHandCancelsDamage() {
        class_1657 player = new class_1657(new class_3218());
        assertTrue(player.damage(null, null, 5));
        player.mainHand = blade.method_7854();
        // Health goes from 20 to 15 on the first hit and stays 15 here, so the cancel happens
        // before the stub's subtraction.
        assertFalse(player.damage(null, null, 5));
        assertEquals(15, player.health);
    }

    @Test
    void bladeGivesSpeedOnServerOnly() {
        class_3218 world = new class_3218();
        world.field_9236 = true;
        class_1657 server = new class_1657(new class_3218());
        class_1657 client = new class_1657(world);
        server.mainHand = client.mainHand = blade.method_7854();
        // The stub tick is empty, so any effect found below comes from the mixins.
        server.tick();
        client.tick();
        assertEquals(new class_1293(class_1294.field_5904, 21, 4, true, false, true), server.effects.get(class_1294.field_5904));
        assertTrue(client.effects.isEmpty());
    }
}
