/*
 * Extension helpers on Context and SharedPreferences that the screens share: short snackbars and
 * toasts, resource colors, integer lists kept as Gson JSON strings, a confirmation dialog that
 * deletes a chapter's file, a connectivity check and a store link. putIntArray and getIntArray are
 * a matched pair that write and read the same JSON under one key.
 */
@file:JvmName("AppUtilsKt")

package com.lormevel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lormevel.chapters2.ChapterAdapter
import com.lormevel.chapters3.ChapterInfo
import java.io.File

fun Context.snackbar(coordinatorLayout: CoordinatorLayout, text: String) {
    Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_SHORT).show()
}

fun Context.color(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * Serializes the list to a JSON string, so [3, 7] is stored as "[3,7]"; the caller still has to
 * apply or commit the returned editor.
 */
fun SharedPreferences.Editor.putIntArray(key: String, list: ArrayList<Int>): SharedPreferences.Editor {
    return putString(key, Gson().toJson(list))
}

fun SharedPreferences.getIntArray(key: String): ArrayList<Int> {
    val gson = Gson()
    val json = getString(key, null)
    // The TypeToken keeps the generic element type so Gson rebuilds an ArrayList<Int> rather than
    // a list of doubles.
    val type = object : TypeToken<ArrayList<Int>>() {}.type
    // A missing key yields a new empty list instead of null.
    return if (json != null) gson.fromJson(json, type) else ArrayList()
}

/**
 * position must be a valid index into list; the row is only updated after the user confirms.
 */
fun Context.showDeleteDialog(list: List<ChapterInfo>, position: Int, file: File, adapter: ChapterAdapter?, directory: File, coordinatorLayout: CoordinatorLayout) {
    MaterialDialog(this).show {
        title(text = "${getString(R.string.delete)} ${list[position].chapterName}")
        message(R.string.areyousure)
        positiveButton(R.string.ok) {
            try {
                // If delete returns false, the entry's flags stay as they were and no message is
                // shown.
                if (file.delete()) {
                    snackbar(coordinatorLayout, "${list[position].chapterName}   Deleted")
                    // Both flags are cleared so the adapter redraws the row as neither stored nor
                    // downloading.
                    list[position].isStored = false
                    list[position].isDownloading = false
                    adapter?.notifyItemChanged(position)
                }
            } catch (e: Exception) {
                Log.d("Error in delete", e.toString())
            }
        }
        negativeButton(R.string.cancel)
    }
}

/**
 * Returns false when there is no active network, and also when one exists but is not connected.
 */
fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = cm.activeNetworkInfo
    return netInfo != null && netInfo.isConnected
}

fun Context.Gotomarket(packagename: String) {
    // Opens the store app's details page for the package in its own task with no history entry.
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=$packagename")
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    }
    return try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("http://play.google.com/store/apps/details?id=$packagename")
        }
        startActivity(intent)
    } catch (e: Exception){}
}

/**
 * For example, percent 40 with "2 MB" and "5 MB" gives "2 MB/5 MB     (40%completed)".
 */
fun Context.stringCompleted(percent: Int, downloadsize: String, totalsize: String): String {
    return "$downloadsize/$totalsize     (${percent}%completed)"
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
