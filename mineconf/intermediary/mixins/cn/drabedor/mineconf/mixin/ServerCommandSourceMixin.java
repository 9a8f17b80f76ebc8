/*
 * Makes class_2168 a CommonSource: sendFeedback converts shared Text with UtilityKt.toMinecraft
 * and hands it to the target's own method_9226, declared abstract here through @Shadow.
 */
package cn.drabedor.mineconf.mixin;

import cn.drabedor.mineconf.core.common.CommonSource;
import cn.drabedor.mineconf.core.common.text.Text;
import cn.drabedor.mineconf.utility.UtilityKt;

import net.minecraft.class_2168;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2168.class)
abstract public class ServerCommandSourceMixin implements CommonSource {
    @Shadow
    public abstract void method_9226(class_2561 message, boolean broadcastToOps);

    @Override
    public void sendFeedback(@NotNull Text text) {
        // Passes false for the broadcastToOps parameter, so only the converted text varies between
        // calls.
        method_9226(UtilityKt.toMinecraft(text), false);
    }
}
