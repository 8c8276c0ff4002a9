/*
 * Immutable chat entry; the adapter changes messages only by copying them.
 */
package com.lanrino.app

data class ChatMessage(
    val role: String,
    val content: String,
    val streaming: Boolean = false,
    val followUps: List<String> = emptyList()
)
