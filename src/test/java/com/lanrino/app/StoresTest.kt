/*
 * Checks ChatStore's ordering, deletion and parsing against files written by writeSession, and
 * RoleStore lookups over its built-in list. It also checks two SettingsManager rules: reset
 * restores the default prompt, and an empty model path reads back as null.
 */
package com.lanrino.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun chatStoreListsNewestFirstAndDeletesOne() {
        writeSession(context, "old", 1000L, "user" to "早")
        writeSession(context, "new", 3000L, "user" to "晚", "assistant" to "晚安")
        // "mid" has no messages. Sorting by createdAt (3000, 2000, 1000) gives new, mid, old
        // whatever the write order.
        writeSession(context, "mid", 2000L)
        assertEquals(listOf("new", "mid", "old"), ChatStore.list(context).map { it.id })
        // Messages keep their file order, so index 1 is the assistant reply.
        assertEquals(ChatMessage("assistant", "晚安"), ChatStore.list(context)[0].messages[1])
        ChatStore.delete(context, "mid")
        assertEquals(listOf("new", "old"), ChatStore.list(context).map { it.id })
    }

    @Test
    fun roleStoreFindsListedRolesOnly() {
        val role = RoleStore.all(context).last()
        assertEquals(role, RoleStore.byId(context, role.id))
        // An unknown id returns null rather than throwing.
        assertNull(RoleStore.byId(context, "no-such-role"))
    }

    @Test
    fun settingsResetPromptAndDropEmptyModelPath() {
        val settings = SettingsManager(context)
        settings.systemPrompt = "别的"
        settings.resetSystemPrompt()
        assertEquals(SettingsManager.DEFAULT_SYSTEM_PROMPT, settings.systemPrompt)
        settings.lastModelPath = "/m.gguf"
        // Storing an empty string leaves no path, so it reads back as null.
        settings.lastModelPath = ""
        assertNull(settings.lastModelPath)
    }
}
