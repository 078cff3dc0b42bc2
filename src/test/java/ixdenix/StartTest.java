/*
 * Checks that creating a Game runs both the common and the client start-up of the mod. Each
 * registration is looked up again in the game's registries and in Fabric's networking and renderer
 * registries.
 */
package ixdenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;

import ixdenix.components.ModDataComponents;
import ixdenix.network.*;

class StartTest {
    /**
     * The block, item, block entity type and screen handler type share this one id; the data
     * component is registered under foundry_data instead.
     */
    private static final class_2960 ID = class_2960.method_60655(UniversalMobFoundry.MOD_ID, "universal_mob_foundry");

    @Test
    void modStartRegistersBlockItemTypesComponentAndPayloads() {
        new Game();
        assertEquals(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_BLOCK, class_7923.field_41175.method_63535(ID));
        assertEquals(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_ITEM, class_7923.field_41178.method_63535(ID));
        assertEquals(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_BLOCK_ENTITY_TYPE, class_7923.field_41181.method_63535(ID));
        assertEquals(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_SCREEN_HANDLER_TYPE, class_7923.field_41187.method_63535(ID));
        assertEquals(ModDataComponents.FOUNDRY_DATA, class_7923.field_49658.method_63535(class_2960.method_60655(UniversalMobFoundry.MOD_ID, "foundry_data")));
        // Each client-to-server payload, legacy packets included, needs its type registered and a
        // server receiver.
        for (class_8710.class_9154<?> id : List.of(PurchaseMobPayload.ID, BuyMobC2SPacket.ID, SelectMobPayload.ID, SelectMobC2SPacket.ID,
                ToggleModePayload.ID, UpgradeFoundryPayload.ID, UpgradeC2SPacket.ID, ClaimItemsPayload.ID)) {
            assertTrue(PayloadTypeRegistry.playC2S().isRegistered(id) && ServerPlayNetworking.hasReceiver(id), id.toString());
        }
        // Server-to-client types only need registering here; client receivers are checked below
        // for three of them.
        for (class_8710.class_9154<?> id : List.of(StatsUpdatePayload.ID, UpgradeDataS2CPacket.ID, MobUnlockedS2CPacket.ID, UnlockedMobsSyncPayload.ID)) {
            assertTrue(PayloadTypeRegistry.playS2C().isRegistered(id), id.toString());
        }
    }

    @Test
    void clientStartRegistersScreenReceiversAndRenderer() {
        new Game();
        // A screen factory must be registered for the foundry's screen handler type.
        assertNotNull(class_3929.provider(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_SCREEN_HANDLER_TYPE));
        for (class_8710.class_9154<?> id : List.of(StatsUpdatePayload.ID, UpgradeDataS2CPacket.ID, MobUnlockedS2CPacket.ID)) {
            assertTrue(ClientPlayNetworking.hasReceiver(id), id.toString());
        }
        // The foundry block entity must have a renderer registered.
        assertNotNull(BlockEntityRendererRegistry.get(UniversalMobFoundry.UNIVERSAL_MOB_FOUNDRY_BLOCK_ENTITY_TYPE));
    }
}
