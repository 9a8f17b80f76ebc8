/*
 * Stand-in for Fabric Loader's mixin support (host, not served): a Java agent that merges each mod
 * mixin into its target class as the class loads. It knows only what the mods' mixins use: the
 * target named by @Mixin, added interfaces, and methods; @Shadow members are the target's own.
 */
package net.fabricmc.loader.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Started with {@code -javaagent}; reads the mixin configs that the mods' {@code fabric.mod.json}
 * files name.
 */
public final class MixinAgent implements ClassFileTransformer {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";

    /**
     * Target class to the mixin classes merged into it, as internal names.
     */
    private final Map<String, List<ClassNode>> mixins = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        ObjectMapper mapper = new ObjectMapper();
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            for (JsonNode name : mapper.readTree(mod).path("mixins")) {
                JsonNode config = mapper.readTree(loader.getResource(name.asText()));
                for (String side : List.of("mixins", "client", "server")) {
                    for (JsonNode mixin : config.path(side)) {
                        agent.add(loader, config.path("package").asText() + "." + mixin.asText());
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    private void add(ClassLoader loader, String mixinName) throws IOException {
        String name = mixinName.replace('.', '/');
        byte[] bytes;
        try (InputStream in = loader.getResourceAsStream(name + ".class")) {
            bytes = in.readAllBytes();
        }
        ClassNode mixin = new ClassNode();
        new ClassReader(bytes).accept(mixin, 0);
        AnnotationNode annotation = annotation(mixin.invisibleAnnotations, mixin.visibleAnnotations, MIXIN);
        // values alternates names and values; value holds the target classes
        Type target = (Type) ((List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)).get(0);
        // Read again with the mixin's own name replaced, so that its code refers to the target.
        ClassNode remapped = new ClassNode();
        new ClassReader(bytes).accept(new ClassRemapper(remapped, new SimpleRemapper(name, target.getInternalName())), 0);
        mixins.computeIfAbsent(target.getInternalName(), key -> new ArrayList<>()).add(remapped);
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<ClassNode> merged = mixins.get(className);
        if (merged == null) {
            return null;
        }
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            merged.forEach(mixin -> merge(mixin, target));
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            return writer.toByteArray();
        } catch (RuntimeException e) {
            // The JVM drops a transformer's exception silently, so it is shown here.
            e.printStackTrace();
            throw e;
        }
    }

    private static void merge(ClassNode mixin, ClassNode target) {
        mixin.interfaces.stream().filter(type -> !target.interfaces.contains(type)).forEach(target.interfaces::add);
        for (MethodNode method : mixin.methods) {
            boolean shadow = annotation(method.invisibleAnnotations, method.visibleAnnotations, SHADOW) != null;
            if (shadow || method.name.startsWith("<") || (method.access & Opcodes.ACC_ABSTRACT) != 0) {
                continue;
            }
            target.methods.removeIf(own -> own.name.equals(method.name) && own.desc.equals(method.desc));
            target.methods.add(method);
        }
    }

    private static AnnotationNode annotation(List<AnnotationNode> invisible, List<AnnotationNode> visible, String desc) {
        List<AnnotationNode> all = new ArrayList<>();
        if (invisible != null) {
            all.addAll(invisible);
        }
        if (visible != null) {
            all.addAll(visible);
        }
        return all.stream().filter(annotation -> annotation.desc.equals(desc)).findFirst().orElse(null);
    }
}
