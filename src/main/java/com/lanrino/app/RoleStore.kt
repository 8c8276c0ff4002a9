/*
 * Serves a fixed list of three built-in roles. The context parameter of both lookups is never
 * read.
 */
package com.lanrino.app

import android.content.Context

/**
 * 角色库：内置角色。本代码不创建自定义角色，所以只有这些。
 */
object RoleStore {
    private val builtIn = listOf(
        AiRole("friend", "知心朋友", "🤗", "你是用户的知心朋友，耐心倾听，真诚回应。", "嗨，今天过得怎么样？", false),
        AiRole("teacher", "耐心老师", "📚", "你是一位耐心的老师，用浅显的例子把道理讲清楚。", "想学点什么？我们一步一步来。", false),
        AiRole("writer", "写作搭档", "✍️", "你是擅长写作的搭档，帮用户构思、润色文字。", "今天想写点什么？", false)
    )

    /**
     * Returns the same list every time, in the order friend, teacher, writer; the tests index into
     * this order.
     */
    fun all(context: Context): List<AiRole> = builtIn

    /** 未知 id 返回 null。 */
    fun byId(context: Context, id: String): AiRole? = builtIn.firstOrNull { it.id == id }
}
