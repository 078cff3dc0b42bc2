// The host: not part of Minecraft, but the one example program that does the game's part for the
// stand-in. It reads fabric.mod.json, creates and calls the mods' main and client entrypoints (once
// per process, as the game does), makes a server world with a player and a client with its own player
// and world, then runs typed commands, one per line, and prints what each did.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Host {
    private static final Gson GSON = new Gson();
    private static final List<String> MOD_IDS = new ArrayList<>();

    public final class_3218 world;
    public final class_3222 player;
    public final class_310 client = class_310.method_1551();
    private final PrintStream out;

    public Host(PrintStream out, long seed) {
        this.out = out;
        this.world = new class_3218(class_5819.method_43049(seed));
        this.player = new class_3222(world);
        class_638 clientWorld = new class_638(world, class_5819.method_43049(seed));
        client.field_1687 = clientWorld;
        client.field_1724 = new class_746(clientWorld);
        client.field_1755 = null;
        client.serverPlayer = player;
        loadMods();
    }

    public static void main(String[] args) throws IOException {
        Host host = new Host(System.out, System.nanoTime());
        System.out.println("Ready. Commands: give, hold, place, use, screen, click, close, tick, break, take, pick, tooltip, inv, entities, particles, reload");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) host.run(line.trim());
        }
    }

    private static synchronized void loadMods() {
        if (!MOD_IDS.isEmpty()) return;
        // The game's own items and components register first, as its bootstrap does.
        class_1802.field_8162.method_8389();
        class_9334.field_49611.method_57875();
        JsonObject mod = GSON.fromJson(resource("fabric.mod.json"), JsonObject.class);
        String id = mod.get("id").getAsString();
        MOD_IDS.add(id);
        String lang = resource("assets/" + id + "/lang/en_us.json");
        if (lang != null) class_2477.method_10517().putAll(GSON.fromJson(lang, new TypeToken<Map<String, String>>() {}.getType()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main.getAsString())).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client.getAsString())).onInitializeClient();
    }

    private static String resource(String path) {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }

    /** Runs one command line; an unknown command or a bad argument prints a one-line error. */
    public void run(String line) {
        String[] args = line.split("\\s+");
        try {
            switch (args[0]) {
                case "give" -> give(item(arg(args, 1)), args.length > 2 ? number(args, 2) : 1);
                case "hold" -> hold(number(args, 1));
                case "place" -> place(pos(args));
                case "use" -> use(pos(args));
                case "screen" -> screen();
                case "click" -> click(line.substring(args[0].length()).trim());
                case "close" -> close();
                case "tick" -> tick(args.length > 1 ? number(args, 1) : 1);
                case "break" -> breakBlock(pos(args));
                case "take" -> take();
                case "pick" -> pick(pos(args));
                case "tooltip" -> tooltip();
                case "inv" -> inventory();
                case "entities" -> entities();
                case "particles" -> particles(pos(args), args.length > 4 ? number(args, 4) : 1);
                case "reload" -> reload();
                default -> throw new IllegalArgumentException("unknown command: " + args[0]);
            }
            // Slots copy to the client after every command, ticks or not, whereas the game sends
            // them during server ticks.
            syncSlots();
        } catch (RuntimeException e) {
            out.println("error: " + e.getMessage());
        }
    }

    private static String arg(String[] args, int index) {
        if (index >= args.length) throw new IllegalArgumentException(args[0] + ": missing argument " + index);
        return args[index];
    }

    private static int number(String[] args, int index) {
        try {
            return Integer.parseInt(arg(args, index));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(args[0] + ": not a number: " + args[index]);
        }
    }

    private static class_2338 pos(String[] args) {
        return new class_2338(number(args, 1), number(args, 2), number(args, 3));
    }

    private static class_1792 item(String name) {
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(name));
        for (int i = 0; item == null && !name.contains(":") && i < MOD_IDS.size(); i++) {
            item = class_7923.field_41178.method_63535(class_2960.method_60655(MOD_IDS.get(i), name));
        }
        if (item == null) throw new IllegalArgumentException("unknown item: " + name);
        return item;
    }

    private class_2680 state(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state == null) throw new IllegalArgumentException("no block at " + pos);
        return state;
    }

    private class_437 openScreen() {
        if (client.field_1755 == null) throw new IllegalStateException("no screen is open");
        return client.field_1755;
    }

    /** The stack, its custom name, and its other components but the lore, which the tooltip shows. */
    private static String describe(class_1799 stack) {
        if (stack.method_7960()) return "empty";
        StringBuilder text = new StringBuilder(stack.toString());
        stack.method_57353().forEach((type, value) -> {
            if (type == class_9334.field_49631) text.append(" \"").append(class_124.method_539(((class_2561) value).getString())).append("\"");
            else if (type != class_9334.field_49632) text.append(" ").append(class_7923.field_49658.method_10221(type).method_12832()).append("=").append(value);
        });
        return text.toString();
    }

    private void give(class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player.method_31548().method_7394(stack);
        out.println("gave " + (count - stack.method_7947()) + " " + item + (stack.method_7960() ? "" : ", " + stack.method_7947() + " did not fit"));
    }

    private void hold(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("hold: hotbar slot 0..8");
        player.method_31548().field_7545 = slot;
        out.println("holding " + describe(player.method_6047()));
    }

    private void place(class_2338 pos) {
        class_1799 held = player.method_6047();
        if (!(held.method_7909() instanceof class_1747 blockItem)) throw new IllegalArgumentException("not holding a block item");
        if (world.method_8320(pos) != null) throw new IllegalArgumentException("the position is taken");
        class_2680 state = blockItem.method_7711().method_9564();
        // Placement skips the game's checks such as reach and whether the block can stand there;
        // only an occupied position is refused.
        world.method_8652(pos, state, 3);
        state.method_26204().method_9567(world, pos, state, player, held);
        held.method_7934(1);
        out.println("placed " + state + " at " + pos);
    }

    private void use(class_2338 pos) {
        class_2680 state = state(pos);
        class_1269 result = state.method_26204().method_55766(state, world, pos, player, new class_3965(pos));
        out.println("used " + state + ": " + result + (client.field_1755 == null ? "" : ", screen open: " + client.field_1755.field_22785.getString()));
    }

    private void screen() {
        class_437 screen = openScreen();
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0f);
        for (String drawn : context.drawn) out.println(class_124.method_539(drawn));
    }

    private void click(String label) {
        class_4185 button = openScreen().method_25396().stream()
                .filter(b -> b.method_25369().getString().contains(label)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no button labelled " + label));
        out.println("pressed [" + button.method_25369().getString() + "]");
        button.method_25306();
    }

    private void close() {
        player.method_7346();
        client.field_1724.method_7346();
        client.method_1507(null);
        out.println("closed");
    }

    /** Server ticks; a handler its player can no longer use closes, and slots reach the client after. */
    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            world.method_18765(() -> true);
            if (player.field_7512 != null && !player.field_7512.method_7597(player)) close();
        }
        out.println("ticked " + count + ", world time " + world.method_8510());
    }

    /** The server handler's slot contents, copied to the client's handler as each tick sends them. */
    private void syncSlots() {
        class_1703 server = player.field_7512;
        class_1703 shown = client.field_1724.field_7512;
        if (server == null || shown == null || server.field_7763 != shown.field_7763) return;
        for (int i = 0; i < server.field_7761.size(); i++) {
            shown.field_7761.get(i).method_7673(server.field_7761.get(i).method_7677().method_7972());
        }
    }

    private void breakBlock(class_2338 pos) {
        class_2680 state = state(pos);
        class_2248 block = state.method_26204();
        float delta = block.method_9594(state, player, world, pos);
        out.printf("mining with %s: %.4f per tick, %d ticks%n", describe(player.method_6047()), delta, (int) Math.ceil(1.0f / delta));
        List<class_1297> before = world.entities();
        // The block breaks at once, whatever tick count is printed above; the game spends those
        // ticks mining before it breaks.
        block.method_9576(world, pos, state, player);
        block.method_66388(state, world, pos, false);
        world.method_8652(pos, null, 3);
        block.method_9585(world, pos, state);
        out.println("broke " + state);
        for (class_1297 entity : world.entities()) {
            if (!before.contains(entity) && entity instanceof class_1542 item) out.println("dropped " + describe(item.method_6983()));
        }
    }

    /** The player picks up every item entity, as walking over them does; what does not fit stays. */
    private void take() {
        for (class_1297 entity : world.entities()) {
            if (!(entity instanceof class_1542 item)) continue;
            class_1799 stack = item.method_6983();
            String taken = describe(stack);
            player.method_31548().method_7394(stack);
            out.println("took " + taken + (stack.method_7960() ? "" : ", " + stack.method_7947() + " did not fit"));
            if (stack.method_7960()) item.method_31472();
        }
    }

    private void pick(class_2338 pos) {
        class_2680 state = state(pos);
        class_1799 stack = state.method_26204().method_9574(world, pos, state, true);
        out.println("picked " + describe(stack));
        player.method_31548().method_7394(stack.method_7972());
    }

    private void tooltip() {
        class_1799 held = player.method_6047();
        if (held.method_7960()) throw new IllegalStateException("holding nothing");
        out.println(class_124.method_539(held.method_7964().getString()));
        List<class_2561> lines = new ArrayList<>();
        held.method_7909().method_67187(held, class_1792.class_9635.field_51353, class_10712.field_56318, lines::add, class_1836.field_41070);
        class_9290 lore = held.method_58694(class_9334.field_49632);
        if (lore != null) lines.addAll(lore.comp_2400());
        for (class_2561 text : lines) out.println("  " + class_124.method_539(text.getString()));
    }

    private void inventory() {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (!inventory.method_5438(slot).method_7960()) {
                out.println((slot == inventory.field_7545 ? "*" : " ") + slot + ": " + describe(inventory.method_5438(slot)));
            }
        }
    }

    private void entities() {
        for (class_1297 entity : world.entities()) {
            String at = String.format(java.util.Locale.ROOT, "%s at %.1f %.1f %.1f", entity.method_5864(), entity.method_23317(), entity.method_23318(), entity.method_23321());
            if (entity instanceof class_8113.class_8123 display) out.println(at + ": " + display.method_48915().getString().replace("\n", " | "));
            else if (entity instanceof class_1542 item) out.println(at + ": " + describe(item.method_6983()));
            else out.println(at);
        }
    }

    private void particles(class_2338 pos, int count) {
        class_638 clientWorld = client.field_1687;
        class_2680 state = clientWorld.method_8320(pos);
        if (state == null) throw new IllegalArgumentException("no block at " + pos);
        clientWorld.particleCounts.clear();
        for (int i = 0; i < count; i++) state.method_26204().method_9496(state, clientWorld, pos, clientWorld.field_9229);
        out.println("particles " + state + ": " + clientWorld.particleCounts);
    }

    /** Saves every block entity and loads it into a new one, as a world reload does. */
    private void reload() {
        // Only block entities go through NBT here; blocks, item entities and other entities stay
        // as they are, unlike a real world reload.
        List<class_2586> saved = world.blockEntities();
        for (class_2586 blockEntity : saved) {
            class_2487 nbt = blockEntity.method_38244(world.method_30349());
            class_2586 loaded = blockEntity.method_11017().method_11032(blockEntity.method_11016(), blockEntity.method_11010());
            loaded.method_58690(nbt, world.method_30349());
            blockEntity.method_11012();
            world.addBlockEntity(loaded);
        }
        out.println("reloaded " + saved.size() + " block entities");
    }
}
