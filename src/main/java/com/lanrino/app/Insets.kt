/*
 * Lets the activity draw under the system bars, then keeps the root view's content clear of them
 * by adding the bar insets to the padding the root had when apply was called.
 */
package com.lanrino.app

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 页面铺满到系统栏之下，根视图在原有 padding 之上加系统栏的 inset。
 */
object Insets {
    fun apply(activity: Activity, root: View) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        // The padding is captured once, so each inset dispatch adds to the same base. For example,
        // a top padding of 16 with a 72 px status bar stays 88 on every pass and never grows to
        // 160.
        val l = root.paddingLeft; val t = root.paddingTop; val r = root.paddingRight; val b = root.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(l + bars.left, t + bars.top, r + bars.right, b + bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}
