/*
 * Shows and edits the chat preferences stored through SettingsManager: sampling temperature, reply
 * token limit, context length, default role, system prompt and two switches. Each row opens a
 * dialog whose confirm callback writes the new value to settings, updates the row's label, and
 * pushes it to LlmEngine when a model is loaded. A context length change also reloads the model
 * from the last saved path. The page can also export every ChatStore session as one JSON file in
 * Downloads/Mai, request the legacy storage permission, or delete all sessions.
 */
package com.lanrino.app

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * 设置页：供用户调整回复风格与应用偏好。
 */
class SettingsActivity : AppCompatActivity() {
    /**
     * Lazy, so SettingsManager is built on first use inside onCreate, once the Activity can serve
     * as a Context, rather than while the Activity object is being constructed.
     */
    private val settings by lazy { SettingsManager(this) }

    /**
     * Choices for the index dialogs; the seek bar position is an index into these arrays, so their
     * order is the order shown on the bar.
     */
    val ctxValues = intArrayOf(512,1024,2048,4096)
    val tokenValues = intArrayOf(128,256,512,1024,2048,4096,8192)

    private lateinit var tvTempValue: TextView
    private lateinit var tvMaxTokensValue: TextView
    private lateinit var tvCtxValue: TextView
    private lateinit var tvDefaultRoleValue: TextView
    private lateinit var tvSystemValue: TextView
    private lateinit var swChips: Switch
    private lateinit var swAutoSave: Switch


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        Insets.apply(this, findViewById(R.id.rootSettings))

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { finish() }

        tvTempValue = findViewById(R.id.tvTempValue)
        tvMaxTokensValue = findViewById(R.id.tvMaxTokensValue)
        tvCtxValue = findViewById(R.id.tvCtxValue)
        tvDefaultRoleValue = findViewById(R.id.tvDefaultRoleValue)
        tvSystemValue = findViewById(R.id.tvSystemValue)
        swChips = findViewById(R.id.swChips)
        swAutoSave = findViewById(R.id.swAutoSave)

        // 加载开关
        swChips.isChecked = settings.showChips
        // The stored states are set before the listeners are attached further down, so this
        // initial load does not write the same values back through the listeners.
        swAutoSave.isChecked = settings.autoSave

        refreshValues()

        // 开关
        swChips.setOnCheckedChangeListener { _, v -> settings.showChips = v }
        swAutoSave.setOnCheckedChangeListener { _, v -> settings.autoSave = v }

        // 默认角色
        findViewById<View>(R.id.cardDefaultRole).setOnClickListener { showRolePicker() }

        findViewById<View>(R.id.rowTemp).setOnClickListener {
            showSeekDialog("回复温度", "低更严谨，高更有创造力", 0.1f to 1.5f) {
                // onSet passes hundredths, so a callback value of 70 becomes 0.7, which is also
                // what the label shows with one decimal.
                val temperature = it / 100f
                settings.temperature = temperature
                tvTempValue.text = String.format("%.1f", temperature)
                // The new temperature and the current maxTokens are pushed together so a loaded
                // model uses them at once. With no model loaded, only the stored value changes.
                if (LlmEngine.isLoaded()) LlmEngine.setParameters(temperature, settings.maxTokens)
            }
        }
        findViewById<View>(R.id.rowTokens).setOnClickListener {
            showIndexDialog("回复长度", tokenValues) { i ->
                settings.maxTokens = tokenValues[i]
                tvMaxTokensValue.text = tokenValues[i].toString()
                // The new limit is passed directly with the stored temperature, so the engine gets
                // the same value that was just saved.
                if (LlmEngine.isLoaded()) LlmEngine.setParameters(settings.temperature, tokenValues[i])
            }
        }

        findViewById<View>(R.id.rowCtx).setOnClickListener {
            showIndexDialog("上下文长度", ctxValues) { i ->
                settings.contextLen = ctxValues[i]
                tvCtxValue.text = ctxValues[i].toString()
                // An empty path means no model was saved or its file is gone. Then only the
                // setting is saved and no reload is tried.
                val path = getModelPath()
                if (path.isNotEmpty()) {
                    // The reload runs off the UI thread: it unloads, then loads again with the new
                    // contextLen. Only a failure is reported, through runOnUiThread, since a Toast
                    // must be shown from the main thread.
                    Thread {
                        LlmEngine.unloadModel()
                        val ok = LlmEngine.ensureModelLoaded(File(path), settings.threads, settings.contextLen)
                        runOnUiThread { if (!ok) Toast.makeText(this, "模型重载失败，重启应用后生效", Toast.LENGTH_LONG).show() }
                    }.start()
                }
            }
        }
        // ── 导出聊天记录 ──
        findViewById<View>(R.id.rowExport).setOnClickListener { exportHistory() }

        // ── 存储权限 ──
        findViewById<View>(R.id.rowPermission).setOnClickListener { requestStoragePermission() }

        // ── 清空全部数据 ──
        findViewById<View>(R.id.rowClearAll).setOnClickListener { confirmClearAll() }

        // 系统提示词
        findViewById<View>(R.id.rowSystem).setOnClickListener { showSystemPromptDialog() }
    }

    /**
     * Returns "" both when no path is stored and when the stored file no longer exists, so callers
     * need only one emptiness check.
     */
    fun getModelPath(): String = settings.lastModelPath?.takeIf { File(it).exists() } ?: ""

    private fun refreshValues() {
        tvTempValue.text = String.format("%.1f", settings.temperature)
        tvMaxTokensValue.text = settings.maxTokens.toString()
        tvCtxValue.text = settings.contextLen.toString()
        val p = settings.systemPrompt.trim()
        // A blank prompt shows the placeholder hint instead of an empty label. Otherwise the
        // trimmed prompt is shown.
        tvSystemValue.text = if (p.isEmpty()) "定义 AI 的角色与聊天风格…" else p
        refreshDefaultRoleLabel()
    }

    private fun refreshDefaultRoleLabel() {
        // Falls back to the "none" label both when no default id is stored and when RoleStore
        // finds no role for it.
        tvDefaultRoleValue.text = settings.defaultRoleId?.let { RoleStore.byId(this, it) }?.name ?: "无（Mai）"
    }

    private fun showRolePicker() {
        val roles = RoleStore.all(this)
        val names = arrayOf("无（Mai）") + roles.map { it.name }
        // ids is aligned with names and offset by one. With roles A and B, names is [none, A, B]
        // and ids is [null, A.id, B.id]. Picking row 0 therefore stores null and clears the
        // default role.
        val ids = arrayOfNulls<String>(names.size).apply {
            roles.forEachIndexed { i, r -> this[i + 1] = r.id }
        }
        AlertDialog.Builder(this)
            .setTitle("默认角色")
            .setItems(names) { _, which ->
                settings.defaultRoleId = ids[which]
                refreshDefaultRoleLabel()
            }.show()
    }

    private fun showSeekDialog(title: String, hint: String, range: Pair<Float, Float>, onSet: (Int) -> Unit) {
        // Builds the dialog body in code: a centred value label, the seek bar and a small hint,
        // stacked vertically.
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(dp(22), dp(16), dp(22), dp(4)) }
        val valueText = TextView(this).apply { textSize = 13f; setTextColor(resources.getColor(R.color.text_secondary, theme)); gravity = Gravity.CENTER }
        val seek = SeekBar(this)
        // The bar counts hundredths from range.first, so 0.1f to 1.5f gives 140 steps. The value
        // shown and passed to onSet is (progress + from) / 100.
        val from = Math.round(range.first * 100)
        seek.max = ((range.second - range.first) * 100).toInt()
        // The bar always starts from the stored temperature. Progress is clamped to 0..max, so a
        // stored value outside the range opens at the nearer end.
        seek.progress = (Math.round(settings.temperature * 100) - from).coerceIn(0, seek.max)
        valueText.text = String.format("%.1f", (seek.progress + from) / 100f)
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: SeekBar?, p: Int, f: Boolean) { valueText.text = String.format("%.1f", (p + from) / 100f) }
            override fun onStartTrackingTouch(s: SeekBar?) {}; override fun onStopTrackingTouch(s: SeekBar?) {}
        })
        val hintText = TextView(this).apply { text = hint; textSize = 11f; setTextColor(resources.getColor(R.color.text_tertiary, theme)) }
        layout.addView(valueText, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        layout.addView(seek, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        layout.addView(hintText, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Cancel discards the bar position. Only the confirm button calls onSet, with the position
        // turned back into absolute hundredths.
        AlertDialog.Builder(this).setTitle(title).setView(layout)
            .setPositiveButton("完成") { _, _ -> onSet(seek.progress + from) }
            .setNegativeButton("取消", null).show()
    }

    private fun showIndexDialog(title: String, values: IntArray, onSet: (Int) -> Unit) {
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(dp(22), dp(16), dp(22), dp(4)) }
        // The title decides which stored value sets the start position. "回复长度" reads maxTokens,
        // and any other title reads contextLen.
        val idx = values.indexOf(if (title == "回复长度") settings.maxTokens else settings.contextLen)
        // A stored value not in the array opens at index 2, which is 2048 for ctxValues and 512
        // for tokenValues.
        val seek = SeekBar(this).apply { max = values.size - 1; progress = if (idx < 0) 2 else idx }
        val txt = TextView(this).apply { text = values[seek.progress].toString(); textSize = 13f; setTextColor(resources.getColor(R.color.text_secondary, theme)); gravity = Gravity.CENTER }
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: SeekBar?, p: Int, f: Boolean) { txt.text = values[p].toString() }
            override fun onStartTrackingTouch(s: SeekBar?) {}; override fun onStopTrackingTouch(s: SeekBar?) {}
        })
        layout.addView(txt, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)); layout.addView(seek, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        AlertDialog.Builder(this).setTitle(title).setView(layout)
            .setPositiveButton("完成") { _, _ -> onSet(seek.progress) }
            .setNegativeButton("取消", null).show()
    }

    private fun showSystemPromptDialog() {
        // The dialog opens with the current prompt, untrimmed, in a multi-line field that is at
        // least four lines tall.
        val input = EditText(this).apply { setText(settings.systemPrompt); isSingleLine = false; minLines = 4; gravity = Gravity.TOP; textSize = 14f; setTextColor(resources.getColor(R.color.text_primary, theme)); setHintTextColor(resources.getColor(R.color.text_tertiary, theme)); setPadding(dp(16),dp(16),dp(16),dp(16)) }
        AlertDialog.Builder(this).setTitle("系统提示词").setView(input)
            .setPositiveButton("保存") { _, _ ->
                val t = input.text.toString().trim()
                // An empty or whitespace-only entry resets the prompt instead of saving an empty
                // string.
                if (t.isEmpty()) settings.resetSystemPrompt() else settings.systemPrompt = t
                // The prompt is read back from settings instead of using t, so after a reset the
                // label and the engine both get whatever resetSystemPrompt stored.
                val p = settings.systemPrompt; tvSystemValue.text = if (p.trim().isEmpty()) "定义 AI 的角色与聊天风格…" else p.trim()
                if (LlmEngine.isLoaded()) LlmEngine.setSystemPrompt(p)
                Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show()
            }.setNegativeButton("取消", null).show()
    }

    // ── 导出聊天记录 ──
    private fun exportHistory() {
        // 检查存储权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Only below Android 10 does the export write straight to public storage, so only
            // there is the permission checked; without it the export stops before any data is
            // read.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请先授予存储权限", Toast.LENGTH_SHORT).show()
                return
            }
        }

        val sessions = ChatStore.list(this)
        // With no sessions, the method returns early and no file is created.
        if (sessions.isEmpty()) { Toast.makeText(this, "还没有对话记录", Toast.LENGTH_SHORT).show(); return }

        val root = JSONArray()
        for (s in sessions) {
            val msgs = JSONArray()
            // Only role and content are exported for each message.
            for (m in s.messages) msgs.put(JSONObject().put("role", m.role).put("content", m.content))
            root.put(JSONObject()
                .put("id", s.id)
                .put("title", s.title)
                .put("modelName", s.modelName)
                .put("roleId", s.roleId ?: JSONObject.NULL)
                .put("createdAt", s.createdAt)
                .put("messages", msgs))
        }

        // toString(2) pretty-prints with two-space indentation. exportedAt is epoch milliseconds.
        val json = JSONObject().put("exportedAt", System.currentTimeMillis()).put("sessions", root).toString(2)
        // The file name uses the local time down to seconds, for example
        // Mai_export_20240101_093000.json.
        val name = "Mai_export_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.json"

        // ok becomes true only when the write path finishes without throwing. Any exception,
        // including a null insert result, shows its message and gives false.
        val ok = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore（无需存储权限写 Downloads）
                val cv = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, name)
                    put(MediaStore.Downloads.MIME_TYPE, "application/json")
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Mai")
                }
                val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv)
                    ?: throw RuntimeException("无法写入下载目录")
                // use closes the stream even if the write throws. The JSON is encoded with
                // Kotlin's default UTF-8.
                contentResolver.openOutputStream(uri)?.use { it.write(json.toByteArray()) }
                true
            } else {
                // Android 9 及以下直接写文件
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mai")
                // mkdirs also creates missing parent folders. Its result is not checked, so a
                // failure shows up as an exception from FileOutputStream below.
                if (!dir.exists()) dir.mkdirs()
                FileOutputStream(File(dir, name)).use { it.write(json.toByteArray()) }
                true
            }
        } catch (e: Exception) { Toast.makeText(this, "导出失败: ${e.message}", Toast.LENGTH_LONG).show(); false }

        if (ok) {
            // The success message gives the same Downloads/Mai folder that both write paths
            // target.
            Toast.makeText(this, "已导出到 下载/Mai/$name", Toast.LENGTH_LONG).show()
        }
    }

    // ── 请求存储权限 ──
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Toast.makeText(this, "Android 10+ 无需存储权限即可导出", Toast.LENGTH_SHORT).show()
            return
        }
        // The request code 100 is not checked in onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. An empty grantResults, as when the request is
        // interrupted, is reported as not granted.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            Toast.makeText(this, "权限已授予", Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(this, "未授予权限", Toast.LENGTH_SHORT).show()
    }

    private fun confirmClearAll() {
        AlertDialog.Builder(this)
            .setTitle("清空全部历史")
            .setMessage("将删除所有已保存的对话记录，不可恢复。确定继续？")
            .setPositiveButton("清空") { _, _ ->
                // 删除所有会话
                // Sessions are deleted one by one from the listed ids. The default role is cleared
                // too, then the page closes.
                for (s in ChatStore.list(this)) ChatStore.delete(this, s.id)
                // 重置默认角色
                settings.defaultRoleId = null
                Toast.makeText(this, "已清空全部历史", Toast.LENGTH_SHORT).show()
                // The page closes right after clearing, so the screen that opened it is shown
                // again.
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Converts dp to pixels and truncates. At density 2.75, 22 dp is 60.5 and gives 60 px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
