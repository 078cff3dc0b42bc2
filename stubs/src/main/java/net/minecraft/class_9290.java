// Stand-in for Minecraft's LoreComponent (class_9290), not the real record.
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> comp_2400, List<class_2561> comp_2401) {
    public static final class_9290 field_49340 = new class_9290(List.of(), List.of());
}
