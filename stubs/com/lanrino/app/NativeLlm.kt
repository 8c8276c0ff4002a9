// 替身：设备版本链接的原生推理运行库（JNI）在这里拿不到。本文件只有 LlmEngine 调用的
// load / free：load 只检查 GGUF 文件头并发放句柄，不做推理。
package com.lanrino.app

import java.io.File
import java.util.concurrent.atomic.AtomicLong

object NativeLlm {
    private val nextHandle = AtomicLong(1)

    /** 返回句柄；文件读不了或前 4 字节不是 "GGUF" 时返回 0。 */
    fun load(path: String, threads: Int, contextLen: Int): Long {
        val head = try { File(path).inputStream().use { it.readNBytes(4) } } catch (e: Exception) { return 0L }
        if (!head.contentEquals("GGUF".toByteArray())) return 0L
        return nextHandle.getAndIncrement()
    }

    /** 替身不占内存，无可释放。 */
    fun free(handle: Long) {}
}
