/*
 * Keeps values alive across ImGui frames, keyed by the last item's ID plus either an explicit key
 * or a per-item call count. Each frame should call beginState first, then remember for each value,
 * then endState, which discards any state not requested during that frame.
 */
package cn.drabedor.mineconf.core.utility

import imgui.internal.ImGui
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ImRemember {

    // 存储所有的 State，使用字符串作为 key
    private val stateMap = ConcurrentHashMap<String, ImState<*>>()

    private val itemIndices = ConcurrentHashMap<String, AtomicInteger>()

    private val usedKeysThisFrame = ConcurrentHashMap.newKeySet<String>()


    fun beginState() {
        usedKeysThisFrame.clear()
        itemIndices.values.forEach {
            it.set(0)
        }
    }

    fun endState() {
        stateMap.entries.removeIf {
            !usedKeysThisFrame.contains(it.key)
        }
    }

    /**
     * Unkeyed calls under the same item ID are told apart only by call order, so skipping one in a
     * frame shifts later calls onto other stored states.
     */
    fun <T> remember(explicitKey: String? = null, init: () -> T): ImState<T> {
        // 获取当前 ImGui 项 ID
        val itemId = ImGui.getItemID().toString()

        // 获取或创建当前项的索引计数器
        val indexCounter = itemIndices.getOrPut(itemId) { AtomicInteger(0) }

        // 生成唯一 key
        val actualKey = if (explicitKey != null) {
            // 使用显式 key（如果有）
            "$itemId:key_$explicitKey"
        } else {
            // 使用索引作为 key
            val currentIndex = indexCounter.getAndIncrement()
            "$itemId:index_$currentIndex"
        }

        // 记录这一帧使用的 key
        usedKeysThisFrame.add(actualKey)

        // 查找是否已存在
        val existingState = stateMap.getOrPut(actualKey) {
            ImState(init())
        } as ImState<T>

        // 如果类型发生变化，替换状态
        val currentValue = existingState.value
        // init runs on every call, not just the first. If a stored Integer meets a new String, the
        // state is replaced. A null on either side keeps the old state.
        val newValue = init()

        if (newValue != null && currentValue != null && currentValue::class.java != newValue::class.java) {
            val newState = ImState<T>(newValue)
            stateMap[actualKey] = newState
            return newState
        }

        return existingState
    }
}
