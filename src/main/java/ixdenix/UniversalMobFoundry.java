/*
 * Sets up the foundry on both sides of the network. The static fields register the block, its
 * item, the block entity type and the screen handler type when the class loads. onInitialize then
 * registers the data components, the payload codecs and the server receivers. Each receiver finds
 * the player's open foundry screen through withOpenFoundry and changes that block entity. Select,
 * toggle and upgrade do this by rebuilding its whole FoundryData and applying it. After a change,
 * sendStats and the other S2C payloads tell the client the new settings. Two C2S payloads reach
 * purchase, two reach select and two reach upgrade.
 */
package ixdenix;

import java.util.function.BiConsumer;

import io.netty.buffer.Unpooled;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ixdenix.block.UniversalMobFoundryBlock;
import ixdenix.block.entity.UniversalMobFoundryBlockEntity;
import ixdenix.components.FoundryData;
import ixdenix.components.ModDataComponents;
import ixdenix.item.UniversalMobFoundryItem;
import ixdenix.network.BuyMobC2SPacket;
import ixdenix.network.ClaimItemsPayload;
import ixdenix.network.MobUnlockedS2CPacket;
import ixdenix.network.PurchaseMobPayload;
import ixdenix.network.SelectMobC2SPacket;
import ixdenix.network.SelectMobPayload;
import ixdenix.network.StatsUpdatePayload;
import ixdenix.network.ToggleModePayload;
import ixdenix.network.UnlockedMobsSyncPayload;
import ixdenix.network.UpgradeC2SPacket;
import ixdenix.network.UpgradeDataS2CPacket;
import ixdenix.network.UpgradeFoundryPayload;
import ixdenix.screen.UniversalMobFoundryScreenHandler;

/**
 * Registers the foundry block, its item, block entity type and screen handler type, the payload
 * types, and the server receivers of the foundry screen's payloads.
 */
public class UniversalMobFoundry implements ModInitializer {
    /**
     * Namespace of every identifier that id() builds, and also the logger's name; changing it
     * renames every entry registered below.
     */
    public static final String MOD_ID = "universal-mob-foundry-4swppely";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The item and the block entity type both read this field in their own initializers, so it
     * must stay declared above them. The block's settings carry a key built from the same id it is
     * registered under.
     */
    public static final UniversalMobFoundryBlock UNIVERSAL_MOB_FOUNDRY_BLOCK = class_2378.method_10230(class_7923.field_41175,
            id("universal_mob_foundry"), new UniversalMobFoundryBlock(class_4970.class_2251.method_9637().method_9629(5.0f, 6.0f)
                    .method_63500(class_5321.method_29179(class_7924.field_41254, id("universal_mob_foundry")))));
    /**
     * The item is bound to the block instance above and, like it, carries a key built from the
     * same id.
     */
    public static final UniversalMobFoundryItem UNIVERSAL_MOB_FOUNDRY_ITEM = class_2378.method_10230(class_7923.field_41178,
            id("universal_mob_foundry"), new UniversalMobFoundryItem(UNIVERSAL_MOB_FOUNDRY_BLOCK,
                    new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id("universal_mob_foundry")))));
    /**
     * The builder ties the type to the foundry block and to the block entity's (pos, state)
     * constructor.
     */
    public static final class_2591<UniversalMobFoundryBlockEntity> UNIVERSAL_MOB_FOUNDRY_BLOCK_ENTITY_TYPE = class_2378.method_10230(class_7923.field_41181,
            id("universal_mob_foundry"), FabricBlockEntityTypeBuilder.create(UniversalMobFoundryBlockEntity::new, UNIVERSAL_MOB_FOUNDRY_BLOCK).build());
    /**
     * The opening data is the block position. The client's handler reads it back from a buffer, as
     * its constructor expects.
     */
    public static final ExtendedScreenHandlerType<UniversalMobFoundryScreenHandler, class_2338> UNIVERSAL_MOB_FOUNDRY_SCREEN_HANDLER_TYPE = class_2378.method_10230(class_7923.field_41187,
            id("universal_mob_foundry"), new ExtendedScreenHandlerType<>(
                    (syncId, inventory, pos) -> new UniversalMobFoundryScreenHandler(syncId, inventory, new class_2540(Unpooled.buffer()).method_10807(pos)),
                    class_2338.field_48404));

    /**
     * Builds an identifier in this mod's namespace: id("universal_mob_foundry") gives
     * universal-mob-foundry-4swppely:universal_mob_foundry.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModDataComponents.init();

        // Each codec is registered for its direction before the receivers below, so incoming C2S
        // payloads can be decoded and the S2C payloads this class sends can be encoded.
        PayloadTypeRegistry.playC2S().register(PurchaseMobPayload.ID, PurchaseMobPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(BuyMobC2SPacket.ID, BuyMobC2SPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(SelectMobPayload.ID, SelectMobPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SelectMobC2SPacket.ID, SelectMobC2SPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleModePayload.ID, ToggleModePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpgradeFoundryPayload.ID, UpgradeFoundryPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpgradeC2SPacket.ID, UpgradeC2SPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(ClaimItemsPayload.ID, ClaimItemsPayload.CODEC);
        // Three of these four are sent from this class: stats after select, toggle and upgrade,
        // upgrade data after upgrade, and the unlocked list after a successful purchase.
        PayloadTypeRegistry.playS2C().register(StatsUpdatePayload.ID, StatsUpdatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpgradeDataS2CPacket.ID, UpgradeDataS2CPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(MobUnlockedS2CPacket.ID, MobUnlockedS2CPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(UnlockedMobsSyncPayload.ID, UnlockedMobsSyncPayload.CODEC);

        // The receivers only unpack their payload and hand the player to a helper, and every
        // helper does nothing unless a foundry screen is open.
        ServerPlayNetworking.registerGlobalReceiver(PurchaseMobPayload.ID, (payload, context) -> purchase(context.player(), payload.mobType()));
        ServerPlayNetworking.registerGlobalReceiver(BuyMobC2SPacket.ID, (payload, context) -> purchase(context.player(), payload.mobType()));
        ServerPlayNetworking.registerGlobalReceiver(SelectMobPayload.ID, (payload, context) -> select(context.player(), payload.mobType()));
        ServerPlayNetworking.registerGlobalReceiver(SelectMobC2SPacket.ID, (payload, context) -> select(context.player(), payload.mobType()));
        // The toggle payload names the setting to flip, and the upgrade and claim payloads carry
        // nothing that is read here.
        ServerPlayNetworking.registerGlobalReceiver(ToggleModePayload.ID, (payload, context) -> toggle(context.player(), payload.which()));
        ServerPlayNetworking.registerGlobalReceiver(UpgradeFoundryPayload.ID, (payload, context) -> upgrade(context.player()));
        ServerPlayNetworking.registerGlobalReceiver(UpgradeC2SPacket.ID, (payload, context) -> upgrade(context.player()));
        ServerPlayNetworking.registerGlobalReceiver(ClaimItemsPayload.ID, (payload, context) -> claim(context.player()));

        LOGGER.info("Universal Mob Foundry Mod Initializer loaded.");
    }

    /** Runs the action on the foundry whose screen the player has open; without one, nothing happens. */
    private static void withOpenFoundry(class_3222 player, BiConsumer<UniversalMobFoundryScreenHandler, UniversalMobFoundryBlockEntity> action) {
        if (player.field_7512 instanceof UniversalMobFoundryScreenHandler handler && handler.getBlockEntity() != null) {
            action.accept(handler, handler.getBlockEntity());
        }
    }

    /**
     * handler.purchaseMob decides on the purchase and applies it. Only when it returns true does
     * the client get the unlocked set, as one string joined by commas in the set's order, e.g.
     * "zombie,skeleton".
     */
    private static void purchase(class_3222 player, String mob) {
        withOpenFoundry(player, (handler, foundry) -> {
            if (handler.purchaseMob(mob, player)) {
                ServerPlayNetworking.send(player, new MobUnlockedS2CPacket(String.join(",", foundry.getUnlockedMobs())));
            }
        });
    }

    /** Only an unlocked mob becomes the selection; FoundryData.of starts its cycle afresh. */
    private static void select(class_3222 player, String mob) {
        withOpenFoundry(player, (handler, foundry) -> {
            if (foundry.getUnlockedMobs().contains(mob)) {
                // FoundryData.of gets every current setting unchanged except the mob, so only the
                // selection and the cycle change.
                foundry.applyFoundryData(FoundryData.of(foundry.getUnlockedMobs(), mob, foundry.getLevel(), foundry.isShulkerMode(),
                        foundry.isAutoOutput(), foundry.getActiveStorageSlots(), foundry.getMinRarityFilter()));
            }
            // Stats are sent whether or not the selection changed, so the client always gets the
            // server's values back.
            sendStats(player, foundry);
        });
    }

    /** "shulker" and "auto" flip their mode, "rarity" steps the minimum rarity 0..5 and back to 0. */
    private static void toggle(class_3222 player, String which) {
        withOpenFoundry(player, (handler, foundry) -> {
            // Only "rarity" moves the filter, one step per toggle with wrap-around: from 5, (5 +
            // 1) % 6 = 0. Each boolean is XORed with whether it is the named setting, so at most
            // one flips. An unknown name flips nothing but still reapplies the data and sends
            // stats.
            int minRarity = "rarity".equals(which) ? (foundry.getMinRarityFilter() + 1) % 6 : foundry.getMinRarityFilter();
            // ofFull passes the end tick and the paused ticks through, so a toggle leaves the
            // running cycle where it is.
            foundry.applyFoundryData(FoundryData.ofFull(foundry.getUnlockedMobs(), foundry.getSelectedMob(), foundry.getLevel(),
                    foundry.isShulkerMode() ^ "shulker".equals(which), foundry.isAutoOutput() ^ "auto".equals(which),
                    foundry.getActiveStorageSlots(), minRarity, foundry.getGenEndTick(), foundry.getPausedRemainingTicks()));
            sendStats(player, foundry);
        });
    }

    /** One level and two storage slots more; FoundryData caps them at 15 and 30. */
    private static void upgrade(class_3222 player) {
        withOpenFoundry(player, (handler, foundry) -> {
            // The raised values are passed as they are and FoundryData clamps them. At the caps, a
            // repeated upgrade changes nothing but still sends both packets.
            foundry.applyFoundryData(FoundryData.ofFull(foundry.getUnlockedMobs(), foundry.getSelectedMob(), foundry.getLevel() + 1,
                    foundry.isShulkerMode(), foundry.isAutoOutput(), foundry.getActiveStorageSlots() + 2, foundry.getMinRarityFilter(),
                    foundry.getGenEndTick(), foundry.getPausedRemainingTicks()));
            sendStats(player, foundry);
            // The level is read back after applying, so the packet reports the clamped value.
            // Math.round turns the shares into whole numbers, e.g. 36.5 becomes 37 at level 15.
            // Only tiers 0..4 are carried, so Mythic's share is not sent.
            double[] rarity = UniversalMobFoundryBlockEntity.getRarityTableForLevel(foundry.getLevel());
            ServerPlayNetworking.send(player, new UpgradeDataS2CPacket(foundry.getLevel(), UniversalMobFoundryBlockEntity.getSpeedForLevel(foundry.getLevel()),
                    (int) Math.round(rarity[0]), (int) Math.round(rarity[1]), (int) Math.round(rarity[2]), (int) Math.round(rarity[3]), (int) Math.round(rarity[4])));
        });
    }

    /** Stored stacks go into the player's inventory; what does not fit stays stored. */
    private static void claim(class_3222 player) {
        withOpenFoundry(player, (handler, foundry) -> {
            // Every slot of the inventory is walked, including those past the active count.
            class_1263 storage = foundry.getInventory();
            for (int slot = 0; slot < storage.method_5439(); slot++) {
                class_1799 stack = storage.method_5438(slot);
                // Inserting shrinks the stored stack by what fits into the player's inventory, so
                // a partly placed stack keeps its remainder in its slot.
                if (!stack.method_7960()) player.method_31548().method_7394(stack);
            }
            // Marks the storage changed once, after every slot has been handled.
            storage.method_5431();
        });
    }

    /**
     * Sends the settings the client screen shows. The speed and the rarity table are not part of
     * it; upgrade sends them separately.
     */
    private static void sendStats(class_3222 player, UniversalMobFoundryBlockEntity foundry) {
        ServerPlayNetworking.send(player, new StatsUpdatePayload(foundry.getLevel(), foundry.getActiveStorageSlots(), foundry.isShulkerMode(),
                foundry.isAutoOutput(), foundry.getSelectedMob(), foundry.getMinRarityFilter()));
    }
}
