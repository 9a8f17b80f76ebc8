/*
 * Mixes CommonSource into CommandSourceStack, so feedback text is converted to a Minecraft
 * component and delivered through the stack's own system-message method.
 */
package cn.drabedor.mineconf.mixin;

import cn.drabedor.mineconf.core.common.CommonSource;
import cn.drabedor.mineconf.core.common.text.Text;
import cn.drabedor.mineconf.utility.UtilityKt;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(CommandSourceStack.class)
public abstract class CommandSourceStackMixin implements CommonSource {
    /**
     * Mixin binds this to the target's existing method, which is why the class stays abstract.
     */
    @Shadow
    public abstract void sendSystemMessage(Component message);

    @Override
    public void sendFeedback(@NotNull Text text) {
        sendSystemMessage(UtilityKt.toMinecraft(text));
    }
}
