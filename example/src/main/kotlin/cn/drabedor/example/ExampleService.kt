package cn.drabedor.example

import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.MineConfService
import cn.drabedor.mineconf.core.gui.render.IdExtension
import cn.drabedor.mineconf.core.gui.render.ScreenExtension
import cn.drabedor.mineconf.core.gui.render.blockRender
import cn.drabedor.mineconf.core.gui.render.nameRender

/**
 * Hands MineConf the example's config, with block ids drawn as icons, or as their names where
 * there is no icon.
 */
class ExampleService : MineConfService {
    override fun conf(): MineConf = MineConf("example", "Example", ExampleConfig)

    override fun extensions(): Collection<ScreenExtension> =
        listOf(IdExtension(listOf("blocks"), blockRender()), IdExtension(listOf("blocks"), nameRender()))
}
