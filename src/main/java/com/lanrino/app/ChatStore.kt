/*
 * Persists chat sessions as one JSON file per session in a chats folder under the app's files
 * directory. list parses every .json file there into a Session on each call and sorts the results
 * newest first. delete removes one session's file by id.
 */
package com.lanrino.app

import android.content.Context
import org.json.JSONObject
import java.io.File

/**
 * 会话存储：每个会话一个 JSON 文件，<filesDir>/chats/<id>.json。
 */
object ChatStore {
    /**
     * Each field maps to the JSON key of the same name that read expects.
     */
    data class Session(
        val id: String,
        val title: String,
        val modelName: String,
        val roleId: String?,
        val createdAt: Long,
        val messages: List<ChatMessage>
    )

    private fun dir(context: Context) = File(context.filesDir, "chats")

    /** 最新的在前。 */
    fun list(context: Context): List<Session> =
        (dir(context).listFiles { f -> f.name.endsWith(".json") } ?: emptyArray())
            .map { read(it) }
            .sortedByDescending { it.createdAt }

    fun delete(context: Context, id: String) {
        // File.delete returns false for an unknown id and the result is ignored, so deleting the
        // same id twice does nothing.
        File(dir(context), "$id.json").delete()
    }

    private fun read(f: File): Session {
        // A missing key or malformed file throws JSONException from here, and list does not catch
        // it.
        val o = JSONObject(f.readText())
        val arr = o.getJSONArray("messages")
        val messages = (0 until arr.length()).map {
            val m = arr.getJSONObject(it)
            ChatMessage(m.getString("role"), m.getString("content"))
        }
        // A roleId stored as JSON null comes back as Kotlin null.
        return Session(o.getString("id"), o.getString("title"), o.getString("modelName"),
            if (o.isNull("roleId")) null else o.getString("roleId"), o.getLong("createdAt"), messages)
    }
}
