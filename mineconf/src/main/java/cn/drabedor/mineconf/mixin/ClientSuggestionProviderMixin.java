/*
 * Mixes CommonSource into the client suggestion provider, so feedback is converted to a Minecraft
 * component, shown in the chat HUD and queued for narration.
 */
package cn.drabedor.mineconf.mixin;

import cn.drabedor.mineconf.core.common.CommonSource;
import cn.drabedor.mineconf.core.common.text.Text;
import cn.drabedor.mineconf.utility.UtilityKt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientSuggestionProvider;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ClientSuggestionProvider.class)
class ClientSuggestionProviderMixin implements CommonSource {
    @Shadow
    @Final
    private Minecraft minecraft;

    @Override
    public void sendFeedback(@NotNull Text text) {
        minecraft.gui.hud.getChat().addClientSystemMessage(UtilityKt.toMinecraft(text));
        // The text is converted again here, so the chat and the narrator each receive their own
        // component.
        minecraft.getNarrator().saySystemChatQueued(UtilityKt.toMinecraft(text));
    }
}
