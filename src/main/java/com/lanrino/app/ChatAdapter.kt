/*
 * Backs a RecyclerView chat list that shows user bubbles, assistant bubbles and an optional typing
 * row at the end. Callers add a user message, then add an assistant bubble. They push streamed
 * text into it with updateStreaming and close it with finishStreaming, and may then attach
 * quick-reply chips. The typing row is not stored in messages: getItemCount counts it, and it sits
 * at index messages.size. The mutators and animateIn share animateFrom, so each new row runs its
 * entry animation once, and submit or rollbackLastExchange reset it so that loaded or remaining
 * rows stay still.
 */
package com.lanrino.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Random

/**
 * onCopy receives the bubble text, onRegen the adapter position of the tapped bubble, and
 * onQuickChip the chosen chip text.
 */
class ChatAdapter(
    private val onCopy: (String) -> Unit,
    private val onRegen: (Int) -> Unit,
    private val onQuickChip: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_USER = 0
        private const val TYPE_AI = 1
        private const val TYPE_TYPING = 2
        /**
         * The whole list is attached to an assistant message, but the bubble shows only the first
         * two entries as chips.
         */
        private val followUps = arrayOf(
            "\u7ee7\u7eed\u8bf4\u4e0b\u53bb", "\u6362\u4e2a\u89d2\u5ea6\u8bf4\u8bf4",
            "\u518d\u8be6\u7ec6\u4e00\u70b9", "\u7528\u5927\u767d\u8bdd\u8bb2", "\u7ed9\u6211\u4e3e\u4e2a\u4f8b\u5b50",
            "\u8bf4\u5f97\u66f4\u6e29\u67d4\u4e9b", "\u90a3\u4f60\u4f1a\u600e\u4e48\u505a\uff1f"
        )
        private val rnd = Random()
    }

    /**
     * Holds real messages only; the typing row never appears here.
     */
    private val messages = ArrayList<ChatMessage>()
    private var typing = false
    /** 只对 >= animateFrom 的新条目做入场上浮动画，避免滚动回收复用触发重复动画 */
    private var animateFrom = Int.MAX_VALUE

    fun getItem(pos: Int): ChatMessage = messages[pos]

    fun addUser(text: String) {
        messages.add(ChatMessage("user", text))
        // Lowering animateFrom to the new index lets this row animate on its first bind; animateIn
        // then moves it past.
        animateFrom = messages.lastIndex
        notifyItemInserted(messages.lastIndex)
    }

    /** 新增一条流式兼容的 assistant 气泡，返回其下标 */
    fun addAssistant(streaming: Boolean): Int {
        messages.add(ChatMessage("assistant", "", streaming))
        animateFrom = messages.lastIndex
        notifyItemInserted(messages.lastIndex)
        return messages.lastIndex
    }

    /** 更新流式增量 */
    fun updateStreaming(text: String) {
        // Always rewrites the last entry with the full text rather than appending, so callers pass
        // the accumulated content and the streaming bubble must still be last.
        if (messages.isNotEmpty()) {
            val last = messages.lastIndex
            messages[last] = messages[last].copy(content = text, streaming = true)
            notifyItemChanged(last)
        }
    }

    /** 结束流式 */
    fun finishStreaming() {
        if (messages.isNotEmpty()) {
            val last = messages.lastIndex
            messages[last] = messages[last].copy(streaming = false)
            notifyItemChanged(last)
        }
    }

    /** 给指定的 assistant 消息挂上快捷追问 */
    fun attachFollowUps(pos: Int) {
        // Positions out of range or not holding an assistant message are ignored without any
        // notification.
        if (pos >= 0 && pos < messages.size && messages[pos].role == "assistant") {
            messages[pos] = messages[pos].copy(followUps = followUps.toList())
            notifyItemChanged(pos)
        }
    }

    /** 重新生成：删除末尾的 assistant 消息及其前的 user 消息，再把该条 user 文本返回供重发 */
    fun rollbackLastExchange(): String {
        // 去掉末尾所有 assistant（可能多条连续），再删 user
        while (messages.isNotEmpty() && messages.last().role == "assistant") {
            messages.removeAt(messages.lastIndex)
            // After removeAt, size equals the removed index; with 5 messages, removing index 4
            // leaves size 4, so slot 4 is reported.
            notifyItemRemoved(messages.size)
        }
        // If no user message precedes the removed replies, nothing more is removed and an empty
        // string is returned.
        val userText = if (messages.isNotEmpty() && messages.last().role == "user") {
            val t = messages[messages.lastIndex].content
            messages.removeAt(messages.lastIndex)
            notifyItemRemoved(messages.size)
            t
        } else ""
        // Rows added from the current end onward, such as the resent exchange, animate in again.
        animateFrom = messages.size
        return userText
    }

    /** 设置"AI 正在输入"状态 */
    fun setTyping(v: Boolean) {
        // Skipping repeated values keeps insert and remove notifications paired.
        if (typing == v) return
        typing = v
        // The typing row occupies the slot just after the last message.
        if (v) notifyItemInserted(messages.size) else notifyItemRemoved(messages.size)
    }

    /** 加载历史整段：不做入场动画 */
    fun submit(msgs: List<ChatMessage>) {
        messages.clear()
        messages.addAll(msgs)
        typing = false
        // With Int.MAX_VALUE no position passes animateIn's check until a later add lowers it.
        animateFrom = Int.MAX_VALUE
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Checked first because messages[position] would be out of range at messages.size.
        if (typing && position == messages.size) return TYPE_TYPING
        return when (messages[position].role) {
            "user" -> TYPE_USER
            else -> TYPE_AI
        }
    }

    override fun getItemCount(): Int = messages.size + if (typing) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_USER -> VHUser(inf.inflate(R.layout.item_message_user, parent, false))
            TYPE_AI -> VHAi(inf.inflate(R.layout.item_message_ai, parent, false))
            else -> VHTyping(inf.inflate(R.layout.item_typing, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VHUser -> holder.bind(messages[position].content)
            is VHAi -> holder.bind(messages[position], position)
            is VHTyping -> holder.startDots()
        }
        // Called on every bind; animateIn decides whether anything actually plays.
        animateIn(holder.itemView, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Stops the posted pulse loop before the view is reused.
        if (holder is VHTyping) holder.stopDots()
        super.onViewRecycled(holder)
    }

    private fun animateIn(v: View, position: Int) {
        // Example: addUser at index 3 sets animateFrom to 3; the first bind animates and raises it
        // to 4, so streaming rebinds of 3 return here.
        if (position < animateFrom) return
        // 每条消息只放一次，流式增量等重绑不再重放；输入行排在消息后、可能先绑定，不挪起点
        if (position < messages.size) animateFrom = position + 1
        // The row starts transparent and 26px lower, then fades and rises over 320ms.
        v.alpha = 0f
        v.translationY = 26f
        v.animate().alpha(1f).translationY(0f).setDuration(320L)
            .setInterpolator(DecelerateInterpolator()).start()
    }

    class VHUser(v: View) : RecyclerView.ViewHolder(v) {
        private val tv: TextView = v.findViewById(R.id.tvUserBubble)
        fun bind(text: String) { tv.text = text }
    }

    inner class VHAi(v: View) : RecyclerView.ViewHolder(v) {
        private val tv: TextView = v.findViewById(R.id.tvAiText)
        private val actions: View = v.findViewById(R.id.aiActions)
        private val quick: View = v.findViewById(R.id.quickChips)
        private val chip1: TextView = v.findViewById(R.id.quickChip1)
        private val chip2: TextView = v.findViewById(R.id.quickChip2)
        private val btnCopy: View = v.findViewById(R.id.btnCopy)
        private val btnRegen: View = v.findViewById(R.id.btnRegen)
        fun bind(msg: ChatMessage, position: Int) {
            tv.text = if (msg.streaming) {
                // 流式中：在末尾加闪烁光标感
                msg.content + " \u258d"
            } else msg.content
            // 流式中隐藏操作按钮，避免半截就能复制/重发
            actions.visibility = if (msg.streaming) View.GONE else View.VISIBLE
            // Chips are hidden while streaming or when no follow-ups are attached.
            val f = msg.followUps
            if (msg.streaming || f.isEmpty()) {
                quick.visibility = View.GONE
            } else {
                quick.visibility = View.VISIBLE
                chip1.text = f[0]
                // With one entry, 1 % 1 is 0, so both chips show it; with several, chip2 shows
                // index 1.
                chip2.text = f[1 % f.size]
                chip1.setOnClickListener { this@ChatAdapter.onQuickChip(f[0]) }
                chip2.setOnClickListener { this@ChatAdapter.onQuickChip(f[1 % f.size]) }
            }
            // Listeners are reset on each bind because holders are reused; the copy passes the
            // text without the cursor.
            btnCopy.setOnClickListener { this@ChatAdapter.onCopy(msg.content) }
            // The position is read at click time, so it reflects where the row is then, not where
            // it was bound.
            btnRegen.setOnClickListener { this@ChatAdapter.onRegen(bindingAdapterPosition) }
        }
    }

    /** 三点呼吸式"正在输入"指示 */
    class VHTyping(v: View) : RecyclerView.ViewHolder(v) {
        private val dots = arrayOf<View>(
            v.findViewById(R.id.dot1), v.findViewById(R.id.dot2), v.findViewById(R.id.dot3))
        private var running = true
        /**
         * One stored Runnable lets removeCallbacks find and drop the pending pulse.
         */
        private val tick = Runnable { pulse() }
        fun startDots() {
            running = true
            pulse()
        }
        fun stopDots() {
            running = false
            itemView.removeCallbacks(tick)
            dots.forEach { it.animate().cancel() }
        }
        private fun pulse() {
            // stopDots clears running and drops the posted call, so a quick restart runs one loop.
            if (!running) return
            dots.forEach { it.animate().cancel() }
            // Each dot restarts at 0.25; with 120ms staggers the last fade ends at 240+240=480ms,
            // matching the repost delay.
            dots[0].alpha = 0.25f; dots[1].alpha = 0.25f; dots[2].alpha = 0.25f
            dots[0].animate().alpha(1f).setStartDelay(0L).setDuration(240L).start()
            dots[1].animate().alpha(1f).setStartDelay(120L).setDuration(240L).start()
            dots[2].animate().alpha(1f).setStartDelay(240L).setDuration(240L).start()
            itemView.postDelayed(tick, 480L)
        }
    }
}
