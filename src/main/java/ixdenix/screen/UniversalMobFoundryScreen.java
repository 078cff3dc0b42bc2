/*
 * Turns each click into one C2S payload and draws the state the handler mirrors. The page is its
 * only mutable state. Mob rows come from a sorted copy of MOB_COSTS' keys, six per page. The
 * buttons and the drawn rows share the same y offsets, so each button lines up with its mob. The
 * costs shown come from ALT_MOB_COSTS.
 */
package ixdenix.screen;

import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_8710;

import ixdenix.item.UniversalMobFoundryItem;
import ixdenix.network.ClaimItemsPayload;
import ixdenix.network.PurchaseMobPayload;
import ixdenix.network.SelectMobPayload;
import ixdenix.network.ToggleModePayload;
import ixdenix.network.UpgradeFoundryPayload;

/**
 * The foundry screen: the handler's client mirrors drawn every frame, the mobs of MOB_COSTS a page at
 * a time with a Buy or Select button each, and the page, upgrade, claim and toggle buttons.
 */
@Environment(EnvType.CLIENT)
public class UniversalMobFoundryScreen extends class_465<UniversalMobFoundryScreenHandler> {
    private static final int MOBS_PER_PAGE = 6;
    private static final String[] RARITY_NAMES = {"Common", "Uncommon", "Rare", "Epic", "Legendary", "Mythic"};
    private static final int TEXT_COLOR = 0xFFFFFF;

    /**
     * Sorted by name once per screen, which gives paging a fixed row order.
     */
    private final List<String> mobs = UniversalMobFoundryScreenHandler.MOB_COSTS.keySet().stream().sorted().toList();
    private int page = 0;

    public UniversalMobFoundryScreen(UniversalMobFoundryScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Every widget and line is placed relative to the screen's left and top edges.
        this.field_2792 = 256;
        this.field_2779 = 230;
    }

    @Override
    protected void method_25426() {
        // super runs first because it sets the screen's left and top, which buildWidgets uses.
        super.method_25426();
        buildWidgets();
    }

    /** Clears the widgets and builds them again from the current mirrors, keeping the page. */
    public void forceRebuildUI() {
        // Clearing removes every child, so the page and action buttons are rebuilt too, with the
        // current page and unlock mirrors.
        method_37067();
        buildWidgets();
    }

    private void buildWidgets() {
        // A row button's label and payload are fixed when it is built, so Buy turns into Select
        // only on a rebuild. The last page may have fewer rows.
        for (int row = 0; row < MOBS_PER_PAGE && page * MOBS_PER_PAGE + row < mobs.size(); row++) {
            String mob = mobs.get(page * MOBS_PER_PAGE + row);
            boolean unlocked = field_2797.isClientUnlocked(mob);
            addButton((unlocked ? "Select " : "Buy ") + UniversalMobFoundryItem.pretty(mob), field_2776 + 186, field_2800 + 20 + row * 24, 64,
                    unlocked ? new SelectMobPayload(mob) : new PurchaseMobPayload(mob));
        }
        // Ceiling division: 20 mobs give (20 + 5) / 6 = 4 pages, the last one holding 2.
        int pageCount = (mobs.size() + MOBS_PER_PAGE - 1) / MOBS_PER_PAGE;
        method_37063(class_4185.method_46430(class_2561.method_43470("Prev"), button -> {
            // Page changes are clamped and followed by a rebuild, since the row buttons belong to
            // a page.
            page = Math.max(0, page - 1);
            forceRebuildUI();
        }).method_46434(field_2776 + 110, field_2800 + 170, 40, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Next"), button -> {
            page = Math.min(pageCount - 1, page + 1);
            forceRebuildUI();
        }).method_46434(field_2776 + 154, field_2800 + 170, 40, 20).method_46431());
        addButton("Upgrade", field_2776 + 6, field_2800 + 200, 56, new UpgradeFoundryPayload());
        addButton("Claim", field_2776 + 66, field_2800 + 200, 44, new ClaimItemsPayload());
        addButton("Shulker", field_2776 + 114, field_2800 + 200, 44, new ToggleModePayload("shulker"));
        addButton("Auto", field_2776 + 162, field_2800 + 200, 40, new ToggleModePayload("auto"));
        addButton("Rarity", field_2776 + 206, field_2800 + 200, 44, new ToggleModePayload("rarity"));
    }

    private void addButton(String label, int x, int y, int width, class_8710 payload) {
        // The payload instance is made once per build and sent again on each click.
        method_37063(class_4185.method_46430(class_2561.method_43470(label), button -> ClientPlayNetworking.send(payload))
                .method_46434(x, y, width, 20).method_46431());
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xC0101010);
        // Counts occupied slots, not items, among the first clientStorageSlots of the handler.
        int stored = 0;
        for (int slot = 0; slot < field_2797.clientStorageSlots; slot++) {
            if (field_2797.field_7761.get(slot).method_7681()) stored++;
        }
        int y = field_2800 + 20;
        y = line(context, "Level: " + field_2797.clientLevel, y);
        y = line(context, "Speed: x" + String.format(Locale.ROOT, "%.2f", field_2797.clientSpeedMultiplier), y);
        for (int tier = 0; tier < field_2797.clientRarity.length; tier++) {
            y = line(context, RARITY_NAMES[tier] + ": " + field_2797.clientRarity[tier] + "%", y);
        }
        // Clamped to 0..5 before indexing, so an out-of-range mirror shows Common or Mythic
        // instead of failing.
        y = line(context, "Min rarity: " + RARITY_NAMES[Math.max(0, Math.min(5, field_2797.clientRarityMin))], y);
        y = line(context, "Stored: " + stored + "/" + field_2797.clientStorageSlots, y);
        y = line(context, "Selected: " + UniversalMobFoundryItem.pretty(field_2797.clientSelectedMob), y);
        y = line(context, "Shulker mode: " + (field_2797.clientShulker ? "ON" : "OFF"), y);
        line(context, "Auto output: " + (field_2797.clientAuto ? "ON" : "OFF"), y);

        // Uses the same row geometry as the buttons in buildWidgets, top + 20 + row * 24.
        for (int row = 0; row < MOBS_PER_PAGE && page * MOBS_PER_PAGE + row < mobs.size(); row++) {
            String mob = mobs.get(page * MOBS_PER_PAGE + row);
            int rowY = field_2800 + 20 + row * 24;
            MobCardRender.renderIconFor(mob, context, field_2776 + 96, rowY);
            context.method_51439(field_22793, class_2561.method_43470(UniversalMobFoundryItem.pretty(mob)), field_2776 + 116, rowY, TEXT_COLOR, false);
            StringBuilder cost = new StringBuilder();
            // Each need becomes "count name", joined by commas; two needs give "3 A, 1 B". A mob
            // with no entry gets an empty line.
            for (class_1799 need : UniversalMobFoundryScreenHandler.ALT_MOB_COSTS.getOrDefault(mob, new class_1799[0])) {
                cost.append(cost.length() == 0 ? "" : ", ").append(need.method_7947()).append(" ").append(need.method_7964().getString());
            }
            context.method_51439(field_22793, class_2561.method_43470(cost.toString()), field_2776 + 116, rowY + 10, TEXT_COLOR, false);
        }
    }

    /**
     * Draws one line in the left column and returns the y of the next line, 10 pixels lower.
     */
    private int line(class_332 context, String text, int y) {
        context.method_51439(field_22793, class_2561.method_43470(text), field_2776 + 6, y, TEXT_COLOR, false);
        return y + 10;
    }
}
