/*
 * Gathers Android view helpers used across screens: dialogs, visibility toggles and slide
 * animations, keyboard control, RecyclerView dividers and striping, Glide image loading, text
 * spans and links, relative post times, and required-field checks. Many helpers come in pairs: an
 * extension function and a top-level function that calls it, or the other way round. The second of
 * each pair is renamed with @JvmName, so Java sees two distinct static methods. fieldsAreFilled
 * walks a view tree recursively and relies on recursiveToTextInputLayout to find the wrapper that
 * shows each field's error. The functions keep no state of their own and act only on the views and
 * context passed in.
 */
package br.com.norrorex.makaduevento.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.custom.components.toolbarCounter.CountDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import java.text.Normalizer
import java.util.regex.Pattern

import org.joda.time.DateTime

/**
 * OK goes on the negative button and re-evaluate on the positive one, so the negative listener
 * handles OK and the positive listener handles re-evaluate. Returns the platform AlertDialog,
 * unlike buildAlertOptions further down.
 */
fun buildAlertFinishEvaluation(context: Context, negativeClickListener: DialogInterface.OnClickListener, positiveClickListener: DialogInterface.OnClickListener) : AlertDialog {
    val btnReevaluate = context.getString(R.string.str_option_reevaluate)
    val btnOk = context.getString(R.string.str_option_ok)
    return AlertDialog.Builder(context)
            .setMessage(R.string.str_message_info_evaluation_ended)
            .setNegativeButton(btnOk, negativeClickListener)
            .setPositiveButton(btnReevaluate, positiveClickListener)
            .create()
}

fun RecyclerView.ViewHolder.turnToStripped() {
    // Stripes rows by adapter position: 0, 2 and 4 get gray_1, and 1, 3 and 5 get white. A holder
    // with no position has adapterPosition -1, and -1 % 2 is -1 in Kotlin, so that holder is
    // painted white.
    if (adapterPosition % 2 == 0) {
        itemView.setBackgroundColor(itemView.resources.getColor(R.color.gray_1))
    } else {
        itemView.setBackgroundColor(itemView.resources.getColor(R.color.white))
    }
}
@JvmName("turnToStrippedOf") fun turnToStripped(holder: RecyclerView.ViewHolder) = holder.turnToStripped()

fun getCharForNumber(i: Int): String {
    // 0 gives "A" and 25 gives "Z". 26 gives "[", the next character code. Any value outside 0..26
    // gives an empty string.
    return if (i in 0..26) ('A' + i).toString() else ""
}

fun removeSpecialCharacters(str: String) : String {
    // NFD splits each accented letter into a base letter plus a combining mark, and every
    // non-ASCII character is then removed, so "ação" becomes "acao". Characters with no ASCII
    // base, such as emoji, are dropped entirely.
    val normalized = Normalizer.normalize(str, Normalizer.Form.NFD)
    return Pattern.compile("[^\\p{ASCII}]").matcher(normalized).replaceAll("")
}
@JvmName("removeSpecialCharactersOf") fun String.removeSpecialCharacters() = removeSpecialCharacters(this)

fun View.slideUp(context: Context) {
    // Animates only when the view is not already visible, so repeated calls don't restart the
    // slide. The view is made visible before the animation starts, so the animation is drawn.
    if(visibility != View.VISIBLE) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        visibility = View.VISIBLE
        this.startAnimation(animation)
    }
}

fun RecyclerView.setDecoratorVertical(context: Context, resource: Int) {
    setDecorator(context, resource, RecyclerView.VERTICAL)
}
@JvmName("setDecoratorVerticalOf") fun setDecoratorVertical(rv: RecyclerView, context: Context, resource: Int) = rv.setDecoratorVertical(context, resource)


/**
 * Each call adds another DividerItemDecoration. Calling it twice on the same RecyclerView
 * therefore draws two dividers between rows.
 */
fun RecyclerView.setDecorator(context: Context, resource: Int, orientation: Int) {
    val decorator = DividerItemDecoration(context, orientation)
    decorator.setDrawable(context.getDrawable(resource))
    this.addItemDecoration(decorator)
}
@JvmName("setDecoratorOf") fun setDecorator(rv: RecyclerView, context: Context, resource: Int, orientation: Int) = rv.setDecorator(context, resource, orientation)

fun hideViews(vararg view: View) {
    view.forEach { it.hide() }
}

/**
 * GONE also gives up the view's layout space, unlike notShow, whose INVISIBLE keeps the space.
 */
fun View.hide() {
    visibility = View.GONE
}
@JvmName("hideOf") fun hide(view: View) = view.hide()

fun View.notShow() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
@JvmName("showOf") fun show(view: View) = view.show()

fun View.hideKeyboard(context: Context) {
    // The view only supplies its window token, so any view attached to the same window can close
    // the keyboard.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
@JvmName("hideKeyboardOf") fun hideKeyboard(view: View, context: Context) = view.hideKeyboard(context)

fun ImageView.handleLike(liked: Boolean,
                         context: Context,
                         dislikedResource: Int = 0) {
    // When dislikedResource passes hasValue, that drawable replaces the default gray heart. The
    // default argument is 0.
    if (liked) {
        setImageDrawable(context.getDrawable(R.drawable.ic_heart_red))
    } else {
        if (dislikedResource.hasValue()) {
            setImageDrawable(context.getDrawable(dislikedResource))

        } else {
            setImageDrawable(context.getDrawable(R.drawable.ic_heart_gray))
        }
    }
}
@JvmName("handleLikeOf") fun handleLike(iv: ImageView, liked: Boolean, context: Context, dislikedResource: Int = 0) = iv.handleLike(liked, context, dislikedResource)

fun SwipeRefreshLayout.clear() {
    // Only stops a running spinner. It never starts one.
    if (isRefreshing) {
        isRefreshing = false
    }
}
@JvmName("clearOf") fun clear(srl: SwipeRefreshLayout) = srl.clear()

fun ImageView.setLinkOrHide(link: String, context: Context) {
    // An empty link hides the view with GONE. Otherwise the view is shown, and tapping it opens
    // the link.
    if (link.isEmpty()) hide() else {
        show()
        setLink(link, context)
    }
}

fun ImageView.setLink(link: String, context: Context) {
    this.setOnClickListener({
        // Uri.parse does no validation, and the URI goes as-is to whichever app resolves
        // ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        context.startActivity(intent)
    })
}

fun DateTime.toPostView(ago: String) : String {
    val now = DateTime()
    // Times more than 24 hours old are formatted as "dd MMM - HH:mm", with the month name in the
    // default locale. Newer times show whole minutes, or whole hours from 60 minutes on, truncated
    // by integer division and followed by ago. Example: 150 minutes earlier gives diff 9000 s,
    // mins 150 and hour 2, so the result is "2h " plus ago, while 59 minutes stays "59m". A time
    // in the future gives a negative count, such as "-5m".
    return if (this.isBefore(now.minusDays(1))) {
        this.toString("dd MMM '-' HH:mm")
    } else {
        val diff = (now.millis - this.millis) / 1000
        val mins = diff / 60
        if (mins >= 60) {
            val hour = mins / 60
            "${hour}h $ago"
        } else {
            "${mins}m $ago"
        }
    }
}
@JvmName("toPostViewOf") fun toPostView(dateTime: DateTime, ago: String) = dateTime.toPostView(ago)

fun RecyclerView.restoreScrollFirstPosition() {
    // The cast throws if the layout manager is missing or is not a LinearLayoutManager.
    // GridLayoutManager extends it and passes.
    val manager = this.layoutManager as LinearLayoutManager
    manager.scrollToPosition(manager.findFirstVisibleItemPosition())
}

fun showPopup(context: Context, v: View, menu: Int, onMenuClick: PopupMenu.OnMenuItemClickListener) {
    val popup = PopupMenu(context, v)
    val inflater = popup.menuInflater
    // menu is a menu resource id, inflated into a popup anchored to v.
    inflater.inflate(menu, popup.menu)
    popup.setOnMenuItemClickListener(onMenuClick)
    popup.show()
}

fun View.slideDown(context: Context) {
    // The view stays VISIBLE while the slide runs and becomes GONE only in onAnimationEnd, so the
    // slide is seen before the space collapses. A second call during the slide starts a new
    // animation, because visibility is still VISIBLE.
    if(visibility == View.VISIBLE) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }
        })

        this.startAnimation(animation)
    }
}

fun ViewGroup.inflate(layoutRes: Int) : View {
    // With attachToRoot false, the parent only supplies layout params, and the caller, for example
    // a RecyclerView adapter, adds the view itself.
    return LayoutInflater.from(this.context).inflate(layoutRes, this, false)
}

fun toast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
@JvmName("toastOf") fun Context.toast(text: String) = toast(this, text)

fun View.showSoftKeyboard(context: Context) {
    // The keyboard is requested only if this view took focus. SHOW_IMPLICIT lets the system
    // decline the request.
    if (requestFocus()) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun snack(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}
@JvmName("snackOf") fun View.snack(string: String) = snack(this, string)

/**
 * Returns true only when no field needs attention, and checks every EditText in the tree without
 * stopping early, so each empty field gets its error in one pass. An empty field counts as missing
 * only if the EditText itself is visible and enabled, in which case its TextInputLayout shows the
 * required-field error. All other fields have their error cleared. Visibility is read from the
 * EditText only, so a visible field inside a GONE parent still counts. A group with no EditText
 * yields true.
 */
fun fieldsAreFilled(viewGroup: ViewGroup, context: Context): Boolean {
    var fieldsFilled: MutableList<Boolean> = mutableListOf()

    for (i in viewGroup.childCount - 1 downTo 0) {
        if (viewGroup.getChildAt(i) is ViewGroup) {
            val field = viewGroup.getChildAt(i) as ViewGroup

            fieldsFilled.add(fieldsAreFilled(field, context))

        } else if (viewGroup.getChildAt(i) is EditText) {
            val editText = viewGroup.getChildAt(i) as EditText
            val wrapper = recursiveToTextInputLayout(editText)
            val value = editText.text

            if (value.isEmpty()) {
                if (editText.visibility == View.VISIBLE && editText.isEnabled) {
                    wrapper?.isErrorEnabled = true
                    wrapper?.error = context.getString(R.string.str_message_required_field)
                    fieldsFilled.add(false)
                } else {
                    wrapper?.error = null
                    wrapper?.isErrorEnabled = false
                    fieldsFilled.add(true)
                }
            } else {
                wrapper?.error = null
                wrapper?.isErrorEnabled = false
                fieldsFilled.add(true)
            }
        }
    }
    return !fieldsFilled.contains(false)
}

/**
 * Returns the nearest TextInputLayout ancestor of view, not counting view itself, or null when
 * there is none. fieldsAreFilled then skips the error calls through ?.
 */
private fun recursiveToTextInputLayout(view: View): TextInputLayout? {
    val parent: TextInputLayout?

    if (view.parent !is TextInputLayout) {
        // up to the window's root, which no layout wraps
        parent = (view.parent as? View)?.let { recursiveToTextInputLayout(it) }
    } else {
        parent = view.parent as TextInputLayout
    }

    return parent
}

fun loadImage(image: String, target: ImageView, context: Context) {
    // An empty string is ignored and leaves the target's current drawable in place.
    // DiskCacheStrategy.RESOURCE caches only the decoded, resized image, not the original
    // download.
    if (image.isNotEmpty()) {

        Glide.with(context).load(image).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(target)
    }
}
@JvmName("loadImageOf") fun String.loadImage(target: ImageView, context: Context) = loadImage(this, target, context)

fun loadThumbnail(image: String, target: ImageView, context: Context) {
    if (image.isNotEmpty()) {
        // thumbnail(0.1f) first shows the same image at one tenth of the target size while the
        // full image loads.
        Glide.with(context).load(image).thumbnail(0.1f).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(target)
    }
}

/**
 * Same as the three-argument loadImage, plus a listener that is told whether the load succeeded or
 * failed. With an empty image, the listener is never called.
 */
fun loadImage(image: String, target: ImageView, context: Context, listener: RequestListener<Drawable>) {
    if (image.isNotEmpty()) {
        Glide.with(context).load(image)
                .listener(listener)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(target)
    }
}

// Linkify drops the links that an HTML text already has: they are put back after it
fun addLinksKeepingHtmlLinks(textView: TextView) {
    // Each URLSpan is saved with its start and end offsets before Linkify runs. Text that is not
    // Spanned has no links to keep.
    val htmlLinks = (textView.text as? Spanned)?.let { text -> text.getSpans(0, text.length, URLSpan::class.java).map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) } } ?: emptyList()
    Linkify.addLinks(textView, Linkify.ALL)
    // LinkMovementMethod is what makes the restored spans respond to taps.
    if (htmlLinks.isNotEmpty()) textView.movementMethod = LinkMovementMethod.getInstance()
    // The saved offsets are reused unchanged, which holds because Linkify only adds spans and
    // leaves the characters as they were.
    htmlLinks.forEach { (link, start, end) -> (textView.text as Spannable).setSpan(link, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

fun turnToBold(text: String, initPos: Int, endPos: Int) : SpannableStringBuilder {
    val span = SpannableStringBuilder(text)
    // endPos is exclusive: for "Hello world", 0 and 5 bold "Hello". Positions outside
    // 0..text.length make setSpan throw.
    span.setSpan(StyleSpan(Typeface.BOLD), initPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

fun LayerDrawable.setCount(count: String, layerListDrawableId: Int, context: Context) {
    val drawable: CountDrawable
    val findDrawable = this.findDrawableByLayerId(layerListDrawableId)
    // Reuses the CountDrawable already in the layer when there is one, and otherwise creates a new
    // one. layerListDrawableId must be a layer id inside this layer-list.
    if (findDrawable != null && findDrawable is CountDrawable) {
        drawable = findDrawable
    } else {
        drawable = CountDrawable(context)
    }
    drawable.setCount(count)
    // mutate keeps the new count from reaching other drawables that share this LayerDrawable's
    // constant state, such as the same icon loaded elsewhere.
    mutate()
    setDrawableByLayerId(layerListDrawableId, drawable)
}

fun buildAlertOptions(context: Context, resourceMessage: Int, resourceOptions: Int, onClick: DialogInterface.OnClickListener) : android.support.v7.app.AlertDialog {

    val builder = android.support.v7.app.AlertDialog.Builder(context)
    // resourceMessage becomes the title, and resourceOptions is an array resource whose entries
    // become the list items. onClick receives the tapped item's index as its which argument.
    builder.setTitle(resourceMessage)
            .setItems(resourceOptions, onClick)

    return builder.create()
}
@JvmName("buildAlertOptionsOf") fun Context.buildAlertOptions(resourceMessage: Int, resourceOptions: Int, onClick: DialogInterface.OnClickListener) = buildAlertOptions(this, resourceMessage, resourceOptions, onClick)

/**
 * Pads only a single character: "7" becomes "07", while "" and "123" come back unchanged.
 */
fun twoCharsHourMinute(hourMinute: String) = if (hourMinute.length == 1) "0".plus(hourMinute) else hourMinute
@JvmName("twoCharsHourMinuteOf") fun String.twoCharsHourMinute() = twoCharsHourMinute(this)
