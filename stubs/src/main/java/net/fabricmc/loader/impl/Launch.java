/*
 * Stand-in for the game launched through Fabric Loader (host, not served): loads the mods as Fabric
 * would, builds the command dispatchers, and runs a dedicated-server console or a chat client on
 * stdin. Started by stubs/run with MixinAgent, so the mods' mixins are already applied.
 */
package net.fabricmc.loader.impl;

import cn.drabedor.fabric.imgui.ImGuiHost;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientSuggestionProvider;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.locale.Language;

/**
 * The server's and the client's command dispatchers, after every mod registered its commands.
 */
public final class Launch {
    public final CommandDispatcher<CommandSourceStack> server = new CommandDispatcher<>();
    public final CommandDispatcher<FabricClientCommandSource> client = new CommandDispatcher<>();

    private Launch() {
    }

    /**
     * Loads the mods for the side, calls their entrypoints ({@code main}, then {@code client} on a
     * client) and fires command registration.
     *
     * @param lang the game's language, e.g. {@code en_us}
     */
    public static Launch start(boolean client, String lang) throws Exception {
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        loader.load(client);
        Minecraft.getInstance().options.languageCode = lang;
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        loader.getAllMods().stream().map(ModContainer::getMetadata).forEach(mod -> namespaces.add(mod.getId()));
        Language.select(lang, namespaces);
        loader.invokeEntrypoints("main");
        if (client) {
            loader.invokeEntrypoints("client");
        }
        Launch launch = new Launch();
        CommandBuildContext registries = new CommandBuildContext() { };
        CommandRegistrationCallback.EVENT.invoker().register(launch.server, registries,
                client ? Commands.CommandSelection.INTEGRATED : Commands.CommandSelection.DEDICATED);
        if (client) {
            ClientCommandRegistrationCallback.EVENT.invoker().register(launch.client, registries);
        }
        return launch;
    }

    /**
     * {@code server [--level N]} or {@code client [--lang CODE]}; then one command or chat line per
     * line of stdin.
     */
    public static void main(String[] args) throws Exception {
        boolean client = args.length > 0 && args[0].equals("client");
        if (args.length == 0 || !client && !args[0].equals("server")) {
            System.err.println("Usage: run server [--level N] | client [--lang CODE]");
            System.exit(2);
        }
        int level = Commands.LEVEL_OWNERS;
        String lang = "en_us";
        for (int i = 1; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--level" -> level = Integer.parseInt(args[i + 1]);
                case "--lang" -> lang = args[i + 1];
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        Launch launch = start(client, lang);
        if (client) {
            Minecraft.getInstance().createWindow();
        }
        CommandSourceStack console = new CommandSourceStack(level, message -> System.out.println(message.getString()));
        ClientSuggestionProvider player = new ClientSuggestionProvider(Minecraft.getInstance());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!client) {
                run(launch.server, line.startsWith("/") ? line.substring(1) : line, console);
            } else if (line.startsWith("?")) {
                String partial = line.substring(1).startsWith("/") ? line.substring(2) : line.substring(1);
                launch.client.getCompletionSuggestions(launch.client.parse(partial, player)).join().getList()
                        .stream().map(Suggestion::getText).forEach(System.out::println);
            } else if (line.startsWith("/")) {
                run(launch.client, line.substring(1), player);
                Minecraft.getInstance().runAllTasks();
                if (Minecraft.getInstance().gui.getScreen() != null) {
                    ImGuiHost.show();
                }
            } else {
                System.out.println("[Chat] <Player> " + line);
            }
        }
    }

    private static <S> void run(CommandDispatcher<S> dispatcher, String command, S source) {
        try {
            dispatcher.execute(command, source);
        } catch (Exception e) {
            // Brigadier's message for a syntax or permission error; the game shows the others too.
            System.out.println(e.getMessage());
        }
    }
}
