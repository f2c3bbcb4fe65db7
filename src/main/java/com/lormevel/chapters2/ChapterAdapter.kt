/*
 * Shows a book's chapter list in a RecyclerView, where each row lets the user download a chapter's
 * PDF, read it offline, read it online or delete it. A tap on the download button builds an Intent
 * for DownloadService and marks the chapter as downloading. The Intent carries the target file
 * path, the source URL, the row position and a DownloadResultReceiver. Progress comes back through
 * that receiver, which updates the chapter model and triggers partial rebinds keyed by payloadKey,
 * then a full rebind on completion or error. The ChapterInfo flags isStored, isDownloading and
 * isFailed are state shared by the click handler, both receivers and onBindViewHolder, and the
 * host reacts through ChapterListener.
 */
package com.lormevel.chapters2

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lormevel.AppConfig
import com.lormevel.DownloadService
import com.lormevel.R
import com.lormevel.ViewIds
import com.lormevel.chapters3.ChapterInfo
import com.lormevel.stringCompleted
import com.lormevel.color
import com.lormevel.isNetworkAvailable
import com.lormevel.toast

import kotlin.math.log
import kotlin.math.pow

/**
 * Binds one row per entry of chapterModels, and the receivers change that list in place. Its
 * indices double as row positions and as the download id sent to DownloadService, and bookTitle
 * names the directory the downloaded PDF is written into.
 */
class ChapterAdapter(private val chapterModels: List<ChapterInfo>, var bookTitle : String, bookPath : String, private val context : Context, private val listener : ChapterListener) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {
    /**
     * Per-chapter DownloadManager ids, indexed like chapterModels; the broadcast receiver compares
     * each entry with the id of a finished download to find the matching row.
     */
    private val downloadIds = ArrayList<Long>()
    /**
     * Id taken from the last DownloadManager broadcast, or -1 when the intent carries none.
     */
    var downloadId:Long = 0
    /**
     * Token passed with notifyItemChanged for progress-only updates; the three-argument
     * onBindViewHolder recognises it by comparing the first payload's toString with it.
     */
    var payloadKey = "PAYLOAD_NAME"

    /**
     * Holds one chapter card's views and routes their clicks; a single onClick serves every
     * clickable view and dispatches on the view id.
     */
    inner class ChapterViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val chapterName : TextView = itemView.findViewById(ViewIds.chapterName)
        val chapterNumber : TextView = itemView.findViewById(ViewIds.chapterNumber)
        val buttonText : Button = itemView.findViewById(ViewIds.buttonText)
        val deleteButton : ImageView = itemView.findViewById(ViewIds.deleteButton)
        val cancelButton : ImageView = itemView.findViewById(ViewIds.cancelButton)
        val progressBar: ProgressBar = itemView.findViewById(ViewIds.progressBar)
        val downloadedText: TextView = itemView.findViewById(ViewIds.downloadedText)
        val buttonTextOnline : Button = itemView.findViewById(ViewIds.buttonTextOnline)


        init {
            buttonText.setOnClickListener(this)
            deleteButton.setOnClickListener(this)
            chapterName.setOnClickListener(this)
            chapterNumber.setOnClickListener(this)
            cancelButton.setOnClickListener(this)
            buttonTextOnline.setOnClickListener(this)
            for (i in chapterModels.indices){
                downloadIds.add(0L)
            }
            // Replaces the thread policy with one that permits all operations, so StrictMode
            // reports nothing for them on this thread.
            val policy = StrictMode.ThreadPolicy.Builder()
                .permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the holder is detached or its item is pending
            // removal, so clicks during that time are ignored.
            val position: Int = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                when (view.id) {
                    R.id.button_text -> {
                        // The listener hears of every tap before the adapter decides whether a
                        // download is needed; for a chapter that is already stored, nothing else
                        // happens here.
                        listener.onButtonClick(view, position)
                        if (!chapterModels[position].isStored) {
                            // With no connection the user gets a toast and the chapter keeps its
                            // state, so the row still shows the download button.
                            if (!context.isNetworkAvailable()) {
                                context.toast(
                                    "Please connect to Internet to Download"
                                )
                                return
                            }
                            val button: View =
                                view.findViewById<View>(R.id.button_text)
                            // Disabling the button stops a second tap from starting another
                            // service call before the rebind hides it.
                            button.isEnabled = false
                            val intent: Intent = Intent(
                                context,
                                DownloadService::class.java
                            )
                            // Destination path is the data prefix, then bookTitle, then "/" and
                            // pdfName, e.g. prefix + "Book/ch1.pdf"; folderPath appears only in
                            // the URL below, not in the local path.
                            intent.putExtra(
                                "file",
                                AppConfig.dataDirPrefix + bookTitle
                                        + "/" + chapterModels[position].pdfName
                            )
                            intent.putExtra(
                                AppConfig.urlKey,
                                AppConfig.fileDirPrefix + chapterModels[position].folderPath + chapterModels[position].pdfName
                            )
                            // The row position serves as the download id, and
                            // DownloadResultReceiver reads it back from the result bundle to know
                            // which chapter to update.
                            intent.putExtra(AppConfig.downloadIdKey, position)
                            intent.putExtra(
                                "receiver",
                                DownloadResultReceiver(Handler(), position)
                            )
                            // Every chapter still marked downloading is handed to onCancelClick
                            // first, so the host can stop it before the new download starts.
                            val size: Int = chapterModels.size
                            for (i in 0 until size) {
                                if (chapterModels[i].isDownloading) {
                                    listener.onCancelClick(view, i)
                                }
                            }
                            // Setting isDownloading before notifyItemChanged makes the rebind hide
                            // the buttons and show the progress bar.
                            chapterModels[position].isDownloading = true
                            notifyItemChanged(position)
                            context.startService(intent)
                        }

                    }
                    // Deletion is left wholly to the listener; the adapter changes no state here.
                    R.id.deletebtn -> {
                        listener.onDeleteClick(view, position)

                    }
                    R.id.button_text_online -> {
                        listener.onOnlineClick(view, position)
                    }
                }
            }
        }

    }

    /**
     * Handles download-finished broadcasts that carry DownloadManager.EXTRA_DOWNLOAD_ID by
     * scanning every chapter for a matching id in downloadIds.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            try {
                for (i in chapterModels.indices) {
                    if (downloadId == downloadIds[i]) {
                        // A chapter flagged isFailed only has the flag cleared, so a broadcast for
                        // a failed transfer does not mark it stored.
                        if(chapterModels[i].isFailed){
                            chapterModels[i].isFailed = false
                        }
                        else {
                            Log.d(
                                "Broadcast recieve",
                                downloadIds[i].toString()
                            )
                            chapterModels[i].isStored = true
                            // AppConfig bookkeeping is cleared only when the finished id is listed
                            // there, and that step also drops the chapter's pdfName from the
                            // pending names.
                            if (AppConfig.downloadedIds.contains(downloadIds[i])) {
                                AppConfig.downloadedIds.remove(downloadId)
                                AppConfig.pendingNames.remove(chapterModels[i].pdfName)
                            }
                            chapterModels[i].isDownloading = false
                            notifyItemChanged(i)
                            listener.onDownloadComplete(i)
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception during the scan is logged, and the chapters after it are not
                // checked.
                Log.d("exception", e.toString())
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * a second call only prints a stack trace.
     */
    fun unregisterDownloadReceiver() {
        try {
            downloadReceiver?.let {
                context.unregisterReceiver(it)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Renders a byte count with one decimal and a unit prefix, using powers of 1000 (kB, MB)
         * when si is true and powers of 1024 (KiB, MiB) otherwise. exp is the integer part of the
         * log of bytes in base unit and indexes the prefix string from 1. So 1500 with si gives
         * exp 1, prefix k and "1.5 kB", and 2048 without si gives "2.0 KiB". Anything below unit,
         * negatives included, comes back as plain B.
         */
        fun formatSize(bytes: Long, si: Boolean): String {
            val unit = if (si) 1000 else 1024
            if (bytes < unit){ return "$bytes B"}

            val exp = (log(bytes.toDouble(), unit.toDouble())).toInt()
            val pre = ((if (si) "kMGTPE" else "KMGTPE")[exp - 1]).toString() + (if (si) "" else "i")
            return String.format("%.1f %sB", bytes / unit.toDouble().pow(exp.toDouble()), pre)
        }
    }

    /**
     * Full bind: sets the label and the title colour, then shows one of three layouts, checking
     * stored first, then downloading, then falling back to the download/online choice.
     */
    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        with(holder){
            chapterNumber.text = chapterModels[position].label
            // Even rows get black titles (white in dark theme) and odd rows red500; row 3 gives v
            // = 1, so its title is red in either theme.
            val v = position % 2
            this.chapterName.setTextColor(
                if (v == 0) context.color(android.R.color.black) else
                    context.color(R.color.red500)
            )

            // The dark theme preference is read on every bind, so a change shows on the next
            // rebind without recreating the adapter.
            val prefs =
                context.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE)
            val darkTheme = prefs.getBoolean(AppConfig.darkThemeKey, false)
            if (darkTheme) {
                this.chapterName.setTextColor(
                    if (v == 0) context.color(R.color.white) else
                        context.color(R.color.red500)
                )
            }
            // A null chapterName leaves whatever text the recycled view already held.
            if (chapterModels[position].chapterName != null) this.chapterName.text =
                chapterModels[position].chapterName

            if (chapterModels[position].isStored) {
                downloadedText.text = " "
                progressBar.visibility = View.GONE
                buttonTextOnline.visibility = View.GONE
                // mutate gives this button its own drawable state, so the colour filter does not
                // spread to other views sharing the same background drawable.
                buttonText.background.mutate()
                    .setColorFilter(
                        ContextCompat.getColor(
                            context, R.color.lightgreen500
                        ), PorterDuff.Mode.MULTIPLY
                    )
                buttonText.text = "Read Offline"
                deleteButton.visibility = View.VISIBLE
                buttonText.isEnabled = true
                cancelButton.visibility = View.GONE
                buttonText.visibility = View.VISIBLE
                downloadedText.visibility = View.GONE
                // Progress fields are zeroed, so a later download of the same chapter starts with
                // the indeterminate bar.
                chapterModels[position].percent = 0
                chapterModels[position].fileLength = 0
            }
            else if (chapterModels[position].isDownloading) {
                this.buttonTextOnline.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                // A percent of 0 means no progress report has arrived yet, so an indeterminate bar
                // and placeholder text are shown instead of sizes.
                if (chapterModels[position].percent != 0) {
                    val size = formatSize(
                        chapterModels[position].fileLength.toLong(), true
                    )
                    val downloaded = formatSize(
                        (chapterModels[position].downloadedBytes.toLong()),
                        true
                    )


                    downloadedText.text = context.stringCompleted(
                        chapterModels[position].percent,
                        size, downloaded
                    )
                    progressBar.invalidate()
                    progressBar.isIndeterminate = false
                    progressBar.progress = chapterModels[position].percent
                } else {
                    downloadedText.text = "Downloading.."
                    progressBar.isIndeterminate = true
                }
                buttonText.visibility = View.GONE
                deleteButton.visibility = View.GONE
                buttonText.isEnabled = false
                cancelButton.visibility = View.GONE
                downloadedText.visibility = View.VISIBLE
            } else {
                // Button texts are reset only for chapters without a folderName; other chapters
                // keep whatever text the view already holds.
                if (chapterModels[position].folderName == null) {
                    buttonText.text =
                        context.resources.getString(R.string.download)
                    buttonTextOnline.text = context.resources.getString(R.string.online)
                }
                buttonTextOnline.visibility = View.VISIBLE
                buttonText.background.mutate()
                    .setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.Green500
                        ),
                        PorterDuff.Mode.MULTIPLY
                    )
                buttonTextOnline.background.mutate()
                    .setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.grey500
                        ),
                        PorterDuff.Mode.MULTIPLY
                    )
                deleteButton.visibility = View.GONE
                buttonText.isEnabled = true
                cancelButton.visibility = View.GONE
                downloadedText.text = " "
                progressBar.visibility = View.GONE
                buttonText.visibility = View.VISIBLE
                downloadedText.visibility = View.GONE
            }
        }
    }

    /**
     * Progress-only bind for notifyItemChanged(pos, payloadKey): it updates the text and the bar
     * from percent, fileLength and downloadedBytes.
     */
    override fun onBindViewHolder(
        holder: ChapterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        if (payloads.isNotEmpty() && payloads[0].toString() == payloadKey) {

                if (chapterModels[position].percent != 0) {
                    val size = formatSize(
                        chapterModels[position].fileLength.toLong(),
                        true
                    )
                    val downloaded =
                        formatSize(
                            (chapterModels[position].downloadedBytes.toLong()),
                            true
                        )
                    holder.downloadedText.text = context.stringCompleted(
                        chapterModels[position].percent,

                        size, downloaded
                    )
                    holder.progressBar.invalidate()
                    holder.progressBar.isIndeterminate = false
                    holder.progressBar.progress = chapterModels[position].percent
                } else {
                    holder.downloadedText.text = "Downloading .."
                    holder.progressBar.isIndeterminate = true
                }
            }
        // The base implementation forwards to the two-argument onBindViewHolder, so a full bind
        // follows even when the payload branch ran.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Inflates chapter_card without attaching it, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val view : View = LayoutInflater.from(parent.context).inflate(R.layout.chapter_card, parent, false)
        return ChapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return chapterModels.size
    }


    /**
     * Receives results from DownloadService on the Handler's thread and acts only on the one
     * result code checked below. The chapter index comes from downloadIdKey in the result bundle.
     */
    @SuppressLint("ParcelCreator")
    private inner class DownloadResultReceiver(handler: Handler, position: Int) :
        ResultReceiver(handler) {
        @SuppressLint("SetTextI18n")
        override fun onReceiveResult(
            resultCode: Int,
            resultData: Bundle
        ) {
            super.onReceiveResult(resultCode, resultData)
            // Progress update sent by DownloadService
            if (resultCode == 8344) {

                val percent = resultData.getInt(AppConfig.progressKey)
                val pos = resultData.getInt(AppConfig.downloadIdKey)
                // Model fields are written before the notify, so the payload bind reads the fresh
                // values.
                chapterModels[pos].fileLength = resultData.getInt(AppConfig.fileLengthKey)
                chapterModels[pos].downloadedBytes = resultData.getInt(AppConfig.downloadedKey)
                chapterModels[pos].percent = percent
                notifyItemChanged(pos , payloadKey)
                // At 100 the chapter switches to stored and gets a full rebind, which also zeroes
                // percent and fileLength.
                if(percent == 100){
                    chapterModels[pos].isDownloading = false
                    chapterModels[pos].isStored = true
                    notifyItemChanged(pos)
                    listener.onDownloadComplete(pos)

                }

                else if (resultData.getString("err") != null) {
                    // An err string ends the download as failed; the full rebind then shows the
                    // download button again, because the chapter is neither stored nor
                    // downloading.
                    context.toast(resultData.getString("err").toString())
                    chapterModels[pos].isDownloading = false
                    chapterModels[pos].isFailed = true
                    notifyItemChanged(pos)
                }
            }
        }

    }

    /**
     * Callbacks through which the host reacts to row actions; each position is an adapter position
     * that matches an index in chapterModels.
     */
    interface ChapterListener {
        fun onButtonClick(view: View, position: Int)
        fun onDownloadComplete(position: Int)
        fun onOnlineClick(view: View , position: Int)
        fun onDeleteClick(view: View, position: Int)
        fun onCancelClick(view: View, position: Int)
    }


}
