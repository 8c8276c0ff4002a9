/*
 * Writes test inputs into the app's files directory. One helper writes a model file made of a
 * chosen header followed by 16 zero bytes. The other writes a session file in the JSON layout
 * ChatStore.read parses.
 */
package com.lanrino.app

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** 测试输入：模型文件（默认以 GGUF 开头），以及聊天页会写出的会话文件。 */
fun modelFile(context: Context, name: String = "m.gguf", head: String = "GGUF"): File =
    File(context.filesDir, name).apply { writeBytes(head.toByteArray() + ByteArray(16)) }

fun writeSession(context: Context, id: String, createdAt: Long, vararg messages: Pair<String, String>) {
    val msgs = JSONArray()
    for ((role, content) in messages) msgs.put(JSONObject().put("role", role).put("content", content))
    val dir = File(context.filesDir, "chats").apply { mkdirs() }
    // roleId is written as JSON null, so ChatStore.read gives a null roleId; the title is "会话"
    // followed by the id.
    File(dir, "$id.json").writeText(JSONObject().put("id", id).put("title", "会话$id").put("modelName", "m.gguf")
        .put("roleId", JSONObject.NULL).put("createdAt", createdAt).put("messages", msgs).toString())
}
