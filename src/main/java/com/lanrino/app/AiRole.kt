package com.lanrino.app

/**
 * AI 角色人设。
 */
data class AiRole(
    val id: String,
    val name: String,
    val emoji: String,
    val persona: String,
    val greeting: String,
    val isCustom: Boolean
)
