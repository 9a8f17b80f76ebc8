/* Stand-in for Minecraft (host program, not served): a namespaced id such as minecraft:stone. */
package net.minecraft.resources;

/**
 * A {@code namespace:path} id; the namespace defaults to {@code minecraft}.
 */
public record Identifier(String namespace, String path) {

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /**
     * The id, or null when it has characters that ids may not have.
     */
    public static Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new Identifier(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
