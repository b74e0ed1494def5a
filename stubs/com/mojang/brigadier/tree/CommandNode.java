// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }
    public String getName() {
        return name;
    }
    public Command<S> getCommand() {
        return command;
    }
    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }
    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }
    public boolean canUse(S source) {
        return requirement.test(source);
    }
    public boolean isLiteral() {
        return type == null;
    }
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
            return;
        }
        if (node.command != null) existing.command = node.command;
        node.children.values().forEach(existing::addChild);
    }
    /**
     * Brigadier parses from a StringReader over the input; here one whole token is matched, a
     * literal by plain equality only.
     */
    public boolean parse(String token, CommandContext<S> context) throws CommandSyntaxException {
        if (type == null) return name.equals(token);
        context.putArgument(name, type.parse(token));
        return true;
    }
}
