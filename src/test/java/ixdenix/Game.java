package ixdenix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import net.minecraft.Host;
import net.minecraft.class_2338;
import net.minecraft.class_4185;

import ixdenix.block.entity.UniversalMobFoundryBlockEntity;
import ixdenix.components.FoundryData;

/** A host session for the tests, with the foundry at 0 64 0. */
final class Game {
    static final class_2338 POS = new class_2338(0, 64, 0);

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final Host host = new Host(new PrintStream(output, true), 42L);

    /** Runs the commands and returns what they printed. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) host.run(line);
        return output.toString();
    }

    static Game withFoundry() {
        Game game = new Game();
        game.run("give universal_mob_foundry", "place 0 64 0");
        return game;
    }

    static Game withScreen() {
        Game game = withFoundry();
        game.run("use 0 64 0");
        return game;
    }

    UniversalMobFoundryBlockEntity foundry() {
        return (UniversalMobFoundryBlockEntity) host.world.method_8321(POS);
    }

    /** Sets the foundry's data: unlocked zombie selected, and the given level and modes. */
    void zombie(int level, boolean shulker, boolean auto, int minRarity) {
        foundry().applyFoundryData(FoundryData.of(Set.of("zombie"), "zombie", level, shulker, auto, 3, minRarity));
    }

    /** Turns the screen's pages until a button holds the label, then presses it. */
    String click(String label) {
        for (int page = 0; page < 12; page++) {
            for (class_4185 button : host.client.field_1755.method_25396()) {
                if (button.method_25369().getString().contains(label)) return run("click " + label);
            }
            run("click Next");
        }
        throw new AssertionError("no button " + label);
    }
}
