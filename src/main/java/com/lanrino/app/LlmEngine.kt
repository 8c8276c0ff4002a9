/*
 * Tracks the one loaded model handle together with the path, thread count and context length it
 * was loaded with. It also holds the generation parameters other code reads. Every method is
 * synchronized on the object, so a reload on a background thread cannot interleave with another
 * call.
 */
package com.lanrino.app

import java.io.File

/**
 * 推理引擎门面：记住已加载的模型与生成参数，加载与释放交给原生运行库。
 * 设置页会在后台线程重载模型，所以各方法都加了锁。
 */
object LlmEngine {
    /**
     * Zero means no model is loaded; isLoaded and unloadModel both test against it.
     */
    private var handle = 0L
    private var threads = 0
    private var modelPath: String? = null
    var contextLen = 0; private set
    var temperature = 0.9f; private set
    var maxTokens = 768; private set
    var systemPrompt = SettingsManager.DEFAULT_SYSTEM_PROMPT; private set

    @Synchronized
    fun isLoaded() = handle != 0L

    /**
     * 同一文件、线程数与上下文已加载时直接返回 true；否则先释放旧模型再加载。
     * 文件不存在或运行库拒绝时返回 false，此时没有模型在内存中。
     */
    @Synchronized
    fun ensureModelLoaded(file: File, threads: Int, contextLen: Int): Boolean {
        val path = file.absolutePath
        // All four values must match for reuse. Changing only the context from 2048 to 4096 falls
        // through to a reload.
        if (handle != 0L && path == modelPath && threads == this.threads && contextLen == this.contextLen) return true
        // Unloading before the file check means a failed load leaves no model in memory, not even
        // the previous one.
        unloadModel()
        if (!file.isFile) return false
        val h = NativeLlm.load(path, threads, contextLen)
        if (h == 0L) return false
        handle = h; modelPath = path; this.threads = threads; this.contextLen = contextLen
        return true
    }

    @Synchronized
    fun unloadModel() {
        if (handle != 0L) NativeLlm.free(handle)
        // threads and contextLen keep their last values after unload. The handle check above stops
        // them from matching, but contextLen still reports the old length.
        handle = 0L; modelPath = null
    }

    @Synchronized
    fun setParameters(temperature: Float, maxTokens: Int) {
        this.temperature = temperature; this.maxTokens = maxTokens
    }

    @Synchronized
    fun setSystemPrompt(prompt: String) { systemPrompt = prompt }
}
