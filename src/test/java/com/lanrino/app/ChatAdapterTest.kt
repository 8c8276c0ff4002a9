/*
 * Drives ChatAdapter through a real RecyclerView inside the chat layout, recording the copy,
 * regenerate and chip callbacks in lists. Rows are checked by laying out the list and reading the
 * bound views. One test walks a full exchange: user message, typing row, streamed reply with a
 * cursor, finished reply with actions and chips, rollback and a full resubmit. The other pins the
 * rules for rollback, the typing row and where follow-ups may attach.
 */
package com.lanrino.app

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrino.app.databinding.ActivityChatBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** 聊天列表（任务 12）：按聊天页的接法放进 ActivityChatBinding.recyclerMessages。 */
@RunWith(RobolectricTestRunner::class)
class ChatAdapterTest {
    private val copied = ArrayList<String>()
    private val regen = ArrayList<Int>()
    private val chips = ArrayList<String>()
    /**
     * Argument order matters: the first callback receives the copied text, the second the
     * regenerated position, the third the tapped chip text.
     */
    private val adapter = ChatAdapter({ copied += it }, { regen += it }, { chips += it })
    private val binding = Robolectric.buildActivity(Activity::class.java).setup().get().let {
        ActivityChatBinding.inflate(it.layoutInflater).also { b -> it.setContentView(b.root) }
    }
    private val list = binding.recyclerMessages.apply {
        layoutManager = LinearLayoutManager(context)
        // With no animator, changes apply at once, so no running animation affects the alpha or
        // which view holders exist.
        itemAnimator = null
        adapter = this@ChatAdapterTest.adapter
    }

    private fun row(pos: Int): View {
        // The test forces measure and layout on every lookup. Without them,
        // findViewHolderForAdapterPosition can return null and the non-null assertion throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun conversationRowsStreamAndReachTheCallbacks() {
        adapter.addUser("你好")
        adapter.setTyping(true)
        // The typing row follows the user row at position 1.
        assertNotNull(row(1).findViewById(R.id.typingDots))
        adapter.setTyping(false)
        val pos = adapter.addAssistant(true)
        // Clearing the typing row leaves the user row plus the assistant row, so the count is 2
        // and pos is 1.
        assertEquals(2, adapter.itemCount)
        assertEquals("你好", row(0).text(R.id.tvUserBubble))
        // Runs main-looper work posted within 400 ms, such as the row's entrance animation that
        // the alpha check below concerns, before streaming starts.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        adapter.updateStreaming("在的")
        // Streaming text gets a space and the U+258D cursor appended. finishStreaming removes
        // them, as the later assertion on "在的" shows.
        assertEquals("在的 \u258d", row(pos).text(R.id.tvAiText))
        // 流式更新不重放入场动画
        assertEquals(1f, row(pos).alpha)
        assertTrue(!row(pos).shown(R.id.aiActions) && !row(pos).shown(R.id.quickChips))

        adapter.finishStreaming()
        adapter.attachFollowUps(pos)
        val ai = row(pos)
        assertEquals("在的", ai.text(R.id.tvAiText))
        assertTrue(ai.shown(R.id.aiActions) && ai.shown(R.id.quickChips))
        // The two chips must offer different text.
        assertNotEquals(ai.text(R.id.quickChip1), ai.text(R.id.quickChip2))

        ai.findViewById<View>(R.id.btnCopy).performClick()
        ai.findViewById<View>(R.id.btnRegen).performClick()
        ai.findViewById<View>(R.id.quickChip2).performClick()
        assertEquals(listOf("在的"), copied)
        assertEquals(listOf(pos), regen)
        assertEquals(listOf(ai.text(R.id.quickChip2)), chips)

        // Rollback returns the removed user text and drops both rows of the exchange, leaving 0
        // items.
        assertEquals("你好", adapter.rollbackLastExchange())
        assertEquals(0, adapter.itemCount)

        adapter.submit(listOf(ChatMessage("user", "早"), ChatMessage("assistant", "早安")))
        assertEquals("早安", row(1).text(R.id.tvAiText))
    }

    @Test
    fun rollbackTypingAndFollowUpRules() {
        adapter.submit(listOf(ChatMessage("user", "一"), ChatMessage("assistant", "答一")))
        adapter.addUser("二")
        // This call and the next add two empty assistant rows, at positions 3 and 4.
        adapter.addAssistant(false)
        adapter.addAssistant(false)
        // 追问只挂在 AI 消息上
        adapter.attachFollowUps(2)
        assertTrue(adapter.getItem(2).followUps.isEmpty())
        // 重复设置不会多出或少掉输入行
        adapter.setTyping(true); adapter.setTyping(true)
        // Five message rows plus a single typing row make 6.
        assertEquals(6, adapter.itemCount)
        adapter.setTyping(false); adapter.setTyping(false)
        assertEquals(5, adapter.itemCount)
        // 末尾连续的 AI 消息和其前的用户消息一并删除，更早的保留
        assertEquals("二", adapter.rollbackLastExchange())
        // Rows 2 to 4 (user "二" and both trailing assistant rows) are removed, leaving "一" and
        // "答一".
        assertEquals(2, adapter.itemCount)
        assertEquals("答一", adapter.getItem(1).content)
        assertEquals("答一", row(1).text(R.id.tvAiText))
    }
}
