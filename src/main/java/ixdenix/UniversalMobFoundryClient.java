/*
 * Sets up the client side of the foundry: it links the foundry screen handler type to its screen,
 * registers the block entity renderer, and installs three packet receivers. Each receiver defers
 * its work through the client's execute, checks that field_1724 is non-null, and acts only when
 * field_1724's field_7512 is a UniversalMobFoundryScreenHandler. Stats packets update that
 * handler. Unlock and upgrade packets also rebuild the foundry screen if it is the one being
 * shown.
 */
package ixdenix;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.class_1703;
import net.minecraft.class_3929;
import net.minecraft.class_437;

import ixdenix.network.MobUnlockedS2CPacket;
import ixdenix.network.StatsUpdatePayload;
import ixdenix.network.UpgradeDataS2CPacket;
import ixdenix.render.FoundryHologramRenderer;
import ixdenix.screen.UniversalMobFoundryScreen;
import ixdenix.screen.UniversalMobFoundryScreenHandler;

@Environment(EnvType.CLIENT)
public class UniversalMobFoundryClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Pairs the foundry handler type with the UniversalMobFoundryScreen constructor, so a
        // handler of that type gets this screen.
        class_3929.method_17542(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_SCREEN_HANDLER_TYPE, UniversalMobFoundryScreen::new);

        ClientPlayNetworking.registerGlobalReceiver(StatsUpdatePayload.ID, (statsPayload, statsContext) -> {
            // The update is queued on the client's executor rather than run inside the receiver
            // callback, so the handler is changed from there.
            statsContext.client().execute(() -> {
                // Guards the field_7512 read below; a packet that arrives while field_1724 is null
                // is dropped.
                if (statsContext.client().field_1724 != null) {
                    class_1703 currentHandler = statsContext.client().field_1724.field_7512;
                    // A payload is used only while a foundry handler is open; with any other
                    // handler it is ignored.
                    if (currentHandler instanceof UniversalMobFoundryScreenHandler handler) {
                        handler.updateFromStats(
                                statsPayload.level(),
                                statsPayload.storageSlots(),
                                statsPayload.shulker(),
                                statsPayload.auto(),
                                statsPayload.selectedMob(),
                                statsPayload.minRarityFilter()
                        );
                        
                        // Keep client rarity in sync
                        handler.clientRarityMin = statsPayload.minRarityFilter();
                        
                        // Ensure unlocked mobs is up to date
                        handler.updateUnlockedMobs();
                    }
                }
            });
        });
        
        ClientPlayNetworking.registerGlobalReceiver(MobUnlockedS2CPacket.ID, (mobPayload, mobContext) -> {
            mobContext.client().execute(() -> {
                if (mobContext.client().field_1724 != null) {
                    class_1703 currentHandler = mobContext.client().field_1724.field_7512;
                    if (currentHandler instanceof UniversalMobFoundryScreenHandler handler) {
                        // Parses the comma list into a set: "zombie, skeleton,zombie" gives
                        // {zombie, skeleton}, since trim drops the spaces and the set drops the
                        // repeat. A null or empty csv gives an empty set, which still replaces the
                        // handler's set.
                        Set<String> unlocked = new HashSet<>();
                        String csv = mobPayload.csv();
                        if (csv != null && !csv.isEmpty()) {
                            for (String s : csv.split(",")) {
                                unlocked.add(s.trim());
                            }
                        }
                        // The new set is stored on the handler before the rebuild below runs.
                        handler.setClientUnlockedMobs(unlocked);

                        // If the current screen is our Foundry screen, rebuild it now
                        class_437 currentScreen = mobContext.client().field_1755;
                        // The screen is rebuilt only when the displayed field_1755 is a foundry
                        // screen; otherwise only the handler changes.
                        if (currentScreen instanceof UniversalMobFoundryScreen screen) {
                            screen.forceRebuildUI();
                        }
                    }
                }
            });
        });

        // Binds FoundryHologramRenderer to the foundry block entity type.
        BlockEntityRendererRegistry.register(
                UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_BLOCK_ENTITY_TYPE,
                FoundryHologramRenderer::new
        );
        
        // Handle upgrade data updates
        ClientPlayNetworking.registerGlobalReceiver(UpgradeDataS2CPacket.ID, (upgradePayload, upgradeContext) -> {
            upgradeContext.client().execute(() -> {
                if (upgradeContext.client().field_1724 != null) {
                    class_1703 currentHandler = upgradeContext.client().field_1724.field_7512;
                    if (currentHandler instanceof UniversalMobFoundryScreenHandler handler) {
                        // The rarity values go into the array in a fixed order, so index 0 holds
                        // common and index 4 holds legendary.
                        handler.updateUpgradeData(
                                upgradePayload.level(),
                                upgradePayload.speedMultiplier(),
                                new int[]{
                                        upgradePayload.common(),
                                        upgradePayload.uncommon(),
                                        upgradePayload.rare(),
                                        upgradePayload.epic(),
                                        upgradePayload.legendary()
                                }
                        );
                        // Rebuilds in the same way as the unlock receiver, once the upgrade data
                        // is on the handler.
                        class_437 currentScreen = upgradeContext.client().field_1755;
                        if (currentScreen instanceof UniversalMobFoundryScreen screen) {
                            screen.forceRebuildUI();
                        }
                    }
                }
            });
        });
        
        // Logged once, after every registration above is done.
        UniversalMobFoundry.LOGGER.info("Universal Mob Foundry Mod Client Initializer loaded.");
    }
}
