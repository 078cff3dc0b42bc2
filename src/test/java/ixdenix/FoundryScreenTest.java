/*
 * Checks what the foundry screen shows and how its buttons and slots behave, by reading the host's
 * printed screen dump after clicks and ticks. assertShows matches expected lines against that
 * dump. The last test builds the screen handler with no block entity so it can call the stats
 * update directly.
 */
package ixdenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

import ixdenix.block.entity.UniversalMobFoundryBlockEntity;
import ixdenix.components.FoundryData;
import ixdenix.components.ModDataComponents;
import ixdenix.screen.UniversalMobFoundryScreenHandler;

class FoundryScreenTest {
    /**
     * Each expected text must end a line in the dump, so a short label cannot match only the front
     * of a longer line.
     */
    private static void assertShows(String screen, String... lines) {
        for (String line : lines) assertTrue(screen.contains(line + "\n"), line + " missing from\n" + screen);
    }

    @Test
    void openingShowsStatsUpgradeDataAndUnlockedMobs() {
        Game game = new Game();
        class_1799 stack = new class_1799(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_ITEM);
        // Level 3, cow unlocked and selected, shulker on, 9 slots, filter 1. Next turns to the
        // page with cow's spawn egg, unlock cost and Select button, and a Buy button for the still
        // locked chicken.
        stack.method_57379(ModDataComponents.FOUNDRY_DATA, FoundryData.of(Set.of("cow"), "cow", 3, true, false, 9, 1));
        game.host.player.method_31548().method_5447(0, stack);
        assertTrue(game.run("place 0 64 0", "use 0 64 0").endsWith("SUCCESS, screen open: Universal Mob Foundry\n"));
        assertShows(game.run("click Next", "screen"), "text Level: 3", "text Speed: x1.08", "text Common: 55%", "text Legendary: 2%",
                "text Min rarity: Uncommon", "text Stored: 0/9", "text Selected: Cow", "text Shulker mode: ON", "text Auto output: OFF",
                "item minecraft:cow_spawn_egg", "text Cow", "text 32 item.minecraft.wheat, 16 item.minecraft.leather, 8 item.minecraft.beef",
                "button [Select Cow]", "button [Buy Chicken]");
    }

    @Test
    void buttonsChangeWhatTheScreenShows() {
        Game game = Game.withScreen();
        game.run("give rotten_flesh 24", "give iron_ingot 16", "give poisonous_potato 8");
        game.click("Buy Zombie");
        assertShows(game.run("screen"), "button [Select Zombie]");
        // Upgrade raises level 0 to 1 and the slot count from 3 to 5, so the stored count below
        // reads out of 5.
        game.run("click Select Zombie", "click Shulker", "click Auto", "click Rarity", "click Upgrade");
        game.foundry().getInventory().method_5447(0, new class_1799(class_1802.field_8511, 2));
        // The screen values refresh after a tick, which also picks up the stack put in slot 0.
        assertShows(game.run("tick 1", "screen"), "text Selected: Zombie", "text Shulker mode: ON", "text Auto output: ON",
                "text Min rarity: Uncommon", "text Level: 1", "text Speed: x1.02", "text Stored: 1/5");
        assertShows(game.run("click Claim", "screen"), "text Stored: 0/5");
    }

    @Test
    void shiftClickPutsNothingIntoTheLockedStorage() {
        Game game = Game.withScreen();
        game.foundry().getInventory().method_5447(0, new class_1799(class_1802.field_8511, 5));
        game.run("give rotten_flesh 3");
        // The shift-click move on handler slot 57 returns the empty stack, and both the foundry's
        // 5 flesh and the player's 3 stay where they were.
        assertEquals(class_1799.field_8037, game.host.player.field_7512.method_7601(game.host.player, 57));
        assertEquals("5 minecraft:rotten_flesh", game.foundry().getInventory().method_5438(0).toString());
        assertEquals("*0: 3 minecraft:rotten_flesh\n", game.run("inv"));
    }

    @Test
    void statsUpdateStoresTheRarityFilterMirror() {
        UniversalMobFoundryScreenHandler handler = new UniversalMobFoundryScreenHandler(1, new Game().host.player.method_31548(), (UniversalMobFoundryBlockEntity) null);
        // A null selected mob is stored as the empty string, and the last argument becomes the
        // client's rarity filter mirror.
        handler.updateFromStats(2, 7, true, false, null, 4);
        assertEquals(4, handler.clientRarityMin);
        assertEquals("", handler.clientSelectedMob);
    }
}
