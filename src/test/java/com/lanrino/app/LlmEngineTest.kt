/*
 * Checks LlmEngine's reuse and reload rules using model files in the app's files directory.
 * NativeLlm.load gives a handle only when a file's first four bytes are "GGUF". Each test first
 * unloads, because the engine is a singleton whose state survives between tests.
 */
package com.lanrino.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LlmEngineTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun unload() = LlmEngine.unloadModel()

    @Test
    fun sameModelIsKeptAndAnotherContextReloads() {
        val file = modelFile(context)
        assertTrue(LlmEngine.ensureModelLoaded(file, 4, 2048))
        // 文件换成非 GGUF：同样的参数不重载，所以仍然成功
        file.writeText("JUNK")
        assertTrue(LlmEngine.ensureModelLoaded(file, 4, 2048))
        assertTrue(LlmEngine.isLoaded())
        // 上下文变了就重载，此时运行库拒绝
        assertFalse(LlmEngine.ensureModelLoaded(file, 4, 4096))
        assertFalse(LlmEngine.isLoaded())

        // modelFile rewrites m.gguf with a valid header, so this reload succeeds.
        assertTrue(LlmEngine.ensureModelLoaded(modelFile(context), 4, 4096))
        assertEquals(4096, LlmEngine.contextLen)
    }

    @Test
    fun missingOrRefusedFileLeavesNothingLoaded() {
        assertTrue(LlmEngine.ensureModelLoaded(modelFile(context), 4, 2048))
        // A missing file fails the isFile check after the previous model has already been
        // unloaded.
        assertFalse(LlmEngine.ensureModelLoaded(File(context.filesDir, "none.gguf"), 4, 2048))
        assertFalse(LlmEngine.isLoaded())
        // A file whose header is "GGML" rather than "GGUF" is refused by load.
        assertFalse(LlmEngine.ensureModelLoaded(modelFile(context, "bad.gguf", "GGML"), 4, 2048))
        assertFalse(LlmEngine.isLoaded())
    }
}
