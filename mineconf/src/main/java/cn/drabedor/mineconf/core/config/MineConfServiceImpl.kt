/*
 * Registers the mod's own config with the MineConf service under the "mineconf" id and adds no
 * screen extensions beyond the interface default.
 */
package cn.drabedor.mineconf.core.config

import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.MineConfService
import cn.drabedor.mineconf.core.gui.render.ScreenExtension

class MineConfServiceImpl : MineConfService {
    override fun conf(): MineConf {
        return MineConf("mineconf", "MineConf", MineConfConfig)
    }

    override fun extensions(): Collection<ScreenExtension> {
        return super.extensions()
    }
}
