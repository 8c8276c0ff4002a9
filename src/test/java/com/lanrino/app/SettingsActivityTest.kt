/*
 * Builds SettingsActivity and exercises each row through its own click handler. Each change is
 * checked where it lands: SettingsManager's stored value, the row's value label and, where it
 * applies, LlmEngine. Dialog rows are opened by a click, fetched as the latest AlertDialog,
 * searched for their control and confirmed with the positive button. Toast text, MediaStore
 * inserts and session files confirm the export, permission and clear rows. LlmEngine is unloaded
 * before each test because its state is process-wide.
 */
package com.lanrino.app

import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** 设置页各行（任务 2–11），经由页面自己的点击处理。 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    /**
     * Used to seed values before an action and to read back what the activity stored.
     */
    private val settings = SettingsManager(activity)

    @Before
    fun unload() = LlmEngine.unloadModel()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun open(rowId: Int): AlertDialog {
        activity.findViewById<View>(rowId).performClick()
        // Idling lets the dialog show before it is fetched. The cast throws if the row opened some
        // other dialog type.
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun <T : View> AlertDialog.find(cls: Class<T>): T {
        // A depth-first walk returns the first view of the class, so each dialog is expected to
        // hold a single SeekBar or EditText of interest.
        fun walk(v: View): View? = if (cls.isInstance(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return cls.cast(walk(window!!.decorView))!!
    }

    private fun AlertDialog.ok() {
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling after the click runs posted work, such as dismissal and label updates, before the
        // assertions.
        ShadowLooper.idleMainLooper()
    }

    /**
     * A loaded model lets the tests see the values the rows push into LlmEngine.
     */
    private fun loadModel() = assertTrue(LlmEngine.ensureModelLoaded(modelFile(activity), 4, 4096))

    private fun waitFor(cond: () -> Boolean) {
        // Waits up to 5 seconds. Each loop sleeps 10 ms for background work, then idles the main
        // looper so results posted from that work, like labels and toasts, run.
        val end = System.currentTimeMillis() + 5000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun backClosesTheScreen() {
        activity.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchesStoreTheirValues() {
        activity.findViewById<Switch>(R.id.swChips).performClick()
        activity.findViewById<Switch>(R.id.swAutoSave).performClick()
        assertFalse(settings.showChips)
        assertFalse(settings.autoSave)
    }

    @Test
    fun rolePickerStoresTheIdAndShowsTheName() {
        val roles = RoleStore.all(activity)
        var list = open(R.id.cardDefaultRole).listView
        // One extra entry for the leading "none" choice.
        assertEquals(roles.size + 1, list.adapter.count)
        assertEquals("无（Mai）", list.adapter.getItem(0))
        // Item 2 is roles[1] because item 0 is the "none" entry.
        list.performItemClick(null, 2, 2)
        assertEquals(roles[1].id, settings.defaultRoleId)
        assertEquals(roles[1].name, text(R.id.tvDefaultRoleValue))

        list = open(R.id.cardDefaultRole).listView
        // Picking item 0 clears the stored id to null.
        list.performItemClick(null, 0, 0)
        assertNull(settings.defaultRoleId)
        assertEquals("无（Mai）", text(R.id.tvDefaultRoleValue))
    }

    @Test
    fun temperatureSliderCoversTheRangeAndReachesTheEngine() {
        loadModel()
        var dialog = open(R.id.rowTemp)
        var seek = dialog.find(SeekBar::class.java)
        // The stored 0.9 shows as progress 80. Progress 0 gives 0.1 and the maximum gives 1.5,
        // consistent with 0.1 + progress / 100.
        assertEquals(80, seek.progress)
        seek.progress = 0
        dialog.ok()
        assertEquals(0.1f, settings.temperature, 1e-4f)
        assertEquals("0.1", text(R.id.tvTempValue))

        dialog = open(R.id.rowTemp)
        seek = dialog.find(SeekBar::class.java)
        assertEquals(0, seek.progress)
        seek.progress = seek.max
        dialog.ok()
        assertEquals(1.5f, settings.temperature, 1e-4f)
        assertEquals("1.5", text(R.id.tvTempValue))
        assertEquals(1.5f, LlmEngine.temperature, 1e-4f)
    }

    @Test
    fun replyLengthSliderStoresTheTokenValue() {
        loadModel()
        val dialog = open(R.id.rowTokens)
        val seek = dialog.find(SeekBar::class.java)
        seek.progress = seek.max
        dialog.ok()
        // The slider's maximum maps to 8192 tokens.
        assertEquals(8192, settings.maxTokens)
        assertEquals("8192", text(R.id.tvMaxTokensValue))
        assertEquals(8192, LlmEngine.maxTokens)
    }

    @Test
    fun contextChangeReloadsTheLastModel() {
        val file = modelFile(activity)
        settings.lastModelPath = file.path
        loadModel()
        var dialog = open(R.id.rowCtx)
        dialog.find(SeekBar::class.java).progress = 0
        dialog.ok()
        // Progress 0 gives a 512-token context; progress 1 gives 1024, below.
        assertEquals(512, settings.contextLen)
        assertEquals("512", text(R.id.tvCtxValue))
        // The reload of lastModelPath happens off the main thread, so the test polls until the
        // engine reports the new length.
        waitFor { LlmEngine.isLoaded() && LlmEngine.contextLen == 512 }

        // Pointing lastModelPath at a file with a bad header makes the reload after the next
        // change fail.
        settings.lastModelPath = modelFile(activity, "bad.gguf", "JUNK").path
        dialog = open(R.id.rowCtx)
        dialog.find(SeekBar::class.java).progress = 1
        dialog.ok()
        assertEquals(1024, settings.contextLen)
        // The failure is reported by a toast, and the engine is left with nothing loaded.
        waitFor { ShadowToast.getTextOfLatestToast() == "模型重载失败，重启应用后生效" }
        assertFalse(LlmEngine.isLoaded())
    }

    @Test
    fun systemPromptIsTrimmedAndBlankRestoresTheDefault() {
        loadModel()
        var dialog = open(R.id.rowSystem)
        // The spaces around the text are trimmed before storing.
        dialog.find(EditText::class.java).setText("  你是一位诗人  ")
        dialog.ok()
        assertEquals("你是一位诗人", settings.systemPrompt)
        assertEquals("你是一位诗人", text(R.id.tvSystemValue))
        assertEquals("你是一位诗人", LlmEngine.systemPrompt)
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())

        dialog = open(R.id.rowSystem)
        // Text that is blank after trimming restores DEFAULT_SYSTEM_PROMPT in both the settings
        // and the engine.
        dialog.find(EditText::class.java).setText("   ")
        dialog.ok()
        assertEquals(SettingsManager.DEFAULT_SYSTEM_PROMPT, settings.systemPrompt)
        assertEquals(SettingsManager.DEFAULT_SYSTEM_PROMPT, LlmEngine.systemPrompt)
    }

    @Test
    fun exportWithoutSessionsSaysSo() {
        // With no session files, export only shows a toast.
        activity.findViewById<View>(R.id.rowExport).performClick()
        assertEquals("还没有对话记录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exportWritesEverySessionThroughMediaStore() {
        writeSession(activity, "a", 1000L, "user" to "你好", "assistant" to "你好呀")
        writeSession(activity, "b", 2000L, "user" to "在吗")
        val resolver = shadowOf(activity.contentResolver)
        val out = ByteArrayOutputStream()
        // In the shadow resolver the first insert into Downloads gets id 1, so registering that
        // URI captures the exported bytes.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), out)

        activity.findViewById<View>(R.id.rowExport).performClick()

        val values = resolver.insertStatements.single().contentValues
        assertEquals("Download/Mai", values.getAsString(MediaStore.Downloads.RELATIVE_PATH))
        val name = values.getAsString(MediaStore.Downloads.DISPLAY_NAME)
        assertEquals("已导出到 下载/Mai/$name", ShadowToast.getTextOfLatestToast())
        val sessions = JSONObject(out.toString("UTF-8")).getJSONArray("sessions")
        assertEquals(2, sessions.length())
        // Index 1 is "a" because sessions follow ChatStore.list order, newest first: "b" (2000)
        // comes before "a" (1000).
        val a = sessions.getJSONObject(1)
        assertEquals("a", a.getString("id"))
        assertEquals("你好呀", a.getJSONArray("messages").getJSONObject(1).getString("content"))
    }

    @Test
    fun permissionRowNeedsNoneOnAndroid10() {
        // The SDK level the test runs on takes the Android 10+ branch, so no permission is
        // requested.
        activity.findViewById<View>(R.id.rowPermission).performClick()
        assertEquals("Android 10+ 无需存储权限即可导出", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearAllDeletesSessionsAndTheDefaultRole() {
        writeSession(activity, "a", 1000L, "user" to "你好")
        writeSession(activity, "b", 2000L, "user" to "在吗")
        settings.defaultRoleId = RoleStore.all(activity)[0].id
        // Confirming deletes every session, clears the default role and finishes the activity.
        open(R.id.rowClearAll).ok()
        assertTrue(ChatStore.list(activity).isEmpty())
        assertNull(settings.defaultRoleId)
        assertEquals("已清空全部历史", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
