/*
 * Makes class_637 a CommonSource, so shared code can send it Text: sendFeedback converts the Text
 * with UtilityKt.toMinecraft and passes it along a chain starting at field_3725.
 */
package cn.drabedor.mineconf.mixin;

import cn.drabedor.mineconf.core.common.CommonSource;
import cn.drabedor.mineconf.core.common.text.Text;
import cn.drabedor.mineconf.utility.UtilityKt;

import net.minecraft.class_310;
import net.minecraft.class_637;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_637.class)
class ClientCommandSourceMixin implements CommonSource {
    @Shadow
    @Final
    private class_310 field_3725;

    @Override
    public void sendFeedback(@NotNull Text text) {
        field_3725.field_1705.method_1743().method_1812(UtilityKt.toMinecraft(text));
    }
}
