/*
 * Makes class_2168 implement CommonSource through a Mixin, routing sendFeedback into the target's
 * own method_9226.
 */
package cn.drabedor.mineconf.mixin;

import cn.drabedor.mineconf.core.common.CommonSource;
import cn.drabedor.mineconf.core.common.text.Text;
import cn.drabedor.mineconf.utility.UtilityKt;

import java.util.function.Supplier;

import net.minecraft.class_2168;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = class_2168.class)
public abstract class ServerCommandSourceMixin implements CommonSource {
    /**
     * A Shadow stub that Mixin binds to the target's method_9226, which is why this class is
     * abstract.
     */
    @Shadow
    public abstract void method_9226(Supplier<class_2561> textSupplier, boolean broadcastToOps);

    @Override
    public void sendFeedback(@NotNull Text text) {
        // The lambda runs the conversion only if method_9226 calls the supplier; false goes to the
        // broadcastToOps flag.
        method_9226(() -> UtilityKt.toMinecraft(text), false);
    }
}
