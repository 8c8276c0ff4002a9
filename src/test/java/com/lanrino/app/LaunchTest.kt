/*
 * Resolves the launcher activity from the merged manifest the way a device would, then starts it.
 * It checks that the settings rows show a fresh install's stored values and renders the whole
 * window into a PNG. NATIVE graphics mode makes drawing produce real pixels, and the qualifiers
 * fix the screen size and density.
 */
package com.lanrino.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * 启动入口：像设备一样从清单解析启动页并打开，再把屏幕画到 target/screenshots/settings.png。
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchTest {
    @Test
    fun launcherOpensSettingsWithStoredValues() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // 0.9 and 768 match LlmEngine's initial temperature and maxTokens.
        assertEquals("0.9", text(R.id.tvTempValue))
        assertEquals("768", text(R.id.tvMaxTokensValue))
        assertEquals("4096", text(R.id.tvCtxValue))
        assertEquals("无（Mai）", text(R.id.tvDefaultRoleValue))
        // The label shows the default prompt trimmed.
        assertEquals(SettingsManager.DEFAULT_SYSTEM_PROMPT.trim(), text(R.id.tvSystemValue))
        assertTrue(activity.findViewById<Switch>(R.id.swChips).isChecked)
        assertTrue(activity.findViewById<Switch>(R.id.swAutoSave).isChecked)

        val root = activity.window.decorView
        // 1233 x 2673 px is the configured 411 x 891 dp at xxhdpi's factor of 3 (411 × 3 = 1233,
        // 891 × 3 = 2673).
        root.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1233, 2673)
        val bitmap = Bitmap.createBitmap(1233, 2673, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates the folder if it is
        // missing.
        val out = File("target/screenshots/settings.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
