/* Stand-in for Brigadier (not served): a node matched during parsing. Written for this project. */
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

/** A node and the part of the input it matched. */
public record ParsedCommandNode<S>(CommandNode<S> node, StringRange range) {
}
