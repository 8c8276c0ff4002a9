/*
 * Inflates each generated binding class under the app theme and checks that its root, or for the
 * typing row a named child, has the expected id. It then checks that a sample of R constants, from
 * the app and from the RecyclerView library, resolve to the names they are called by. A mismatch
 * between the compiled R values and the merged resources shows up as a wrong name or a failed
 * lookup.
 */
package com.lanrino.app

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.lanrino.app.databinding.ActivityChatBinding
import com.lanrino.app.databinding.ActivityModelLibraryBinding
import com.lanrino.app.databinding.ActivitySettingsBinding
import com.lanrino.app.databinding.ItemMessageAiBinding
import com.lanrino.app.databinding.ItemMessageBinding
import com.lanrino.app.databinding.ItemMessageUserBinding
import com.lanrino.app.databinding.ItemTypingBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 各绑定类从自己的布局构建（任务 13），资源号与手写的 R 一致。 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Wrapping the application in the app theme lets theme attributes referenced by the layouts
     * resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_OpenChat)

    @Test
    fun everyBindingInflatesFromItsLayout() {
        val inf = LayoutInflater.from(context)
        assertEquals(R.id.rootChat, ActivityChatBinding.inflate(inf).root.id)
        assertEquals(R.id.rootLibrary, ActivityModelLibraryBinding.inflate(inf).root.id)
        assertEquals(R.id.rootSettings, ActivitySettingsBinding.inflate(inf).root.id)
        assertEquals(R.id.msgRoot, ItemMessageBinding.inflate(inf).root.id)
        assertEquals(R.id.msgAiContainer, ItemMessageAiBinding.inflate(inf).root.id)
        assertEquals(R.id.msgUserRoot, ItemMessageUserBinding.inflate(inf).root.id)
        // The typing row is checked through its typingDots child rather than its root, so that
        // root needs no id.
        assertEquals(R.id.typingDots, ItemTypingBinding.inflate(inf).typingDots.id)
    }

    @Test
    fun committedIdsNameTheirResources() {
        val res = context.resources
        // getResourceName returns the package, a colon, then type/name. Dropping everything before
        // the colon lets app and library resources compare the same way, giving for example
        // "layout/item_typing".
        fun name(id: Int) = res.getResourceName(id).substringAfter(':')
        assertEquals("layout/item_typing", name(R.layout.item_typing))
        assertEquals("id/rowTemp", name(R.id.rowTemp))
        assertEquals("color/text_tertiary", name(R.color.text_tertiary))
        assertEquals("drawable/ic_arrow_left", name(R.drawable.ic_arrow_left))
        assertEquals("string/app_name", name(R.string.app_name))
        assertEquals("style/Theme.OpenChat", name(R.style.Theme_OpenChat))
        // Library constants are included so the RecyclerView resources merged into the app are
        // checked as well as the app's own.
        assertEquals("attr/layoutManager", name(androidx.recyclerview.R.attr.layoutManager))
        assertEquals("dimen/fastscroll_margin", name(androidx.recyclerview.R.dimen.fastscroll_margin))
        assertEquals("id/item_touch_helper_previous_elevation", name(androidx.recyclerview.R.id.item_touch_helper_previous_elevation))
    }
}
