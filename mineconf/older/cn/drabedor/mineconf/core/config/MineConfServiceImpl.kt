/*
 * Supplies this mod's own settings entry: a MineConf with id "mineconf", display name "MineConf"
 * and the MineConfConfig object.
 */
package cn.drabedor.mineconf.core.config

import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.MineConfService

class MineConfServiceImpl : MineConfService {
    override fun conf(): MineConf {
        return MineConf("mineconf", "MineConf", MineConfConfig)
    }
}
