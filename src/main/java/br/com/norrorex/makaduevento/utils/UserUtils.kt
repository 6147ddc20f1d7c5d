/*
 * Two functions decide whether the current user may post or comment on the timeline. Each reads
 * the selected event id and user token from storage, then loads the event, the user and the white
 * label. The white label typeId chooses where the interaction type comes from. Types 1 and 3
 * always use the event's timelineInteractionType. Type 2 uses it only when an event is selected,
 * and otherwise uses the institution's timelineType. Interaction type 1 lets anyone act and type 3
 * needs a verified user; type 2 needs verification to post but not to comment.
 */
package br.com.norrorex.makaduevento.utils

import android.content.Context

import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken

// Decides from the white label type and the timeline interaction type whether the user may post
fun checkPermissionToPost(context: Context): Boolean {
    // With no matching event, timelineInteractionType stays null and every branch below falls to
    // its else, giving false.
    val event = getEvent(getSelectedEventId(context))
    val timelineInteractionType: Int? = event?.timelineInteractionType
    val userVerified: Boolean? = getUser(getUserToken(context))?.verified
    val whiteLabelDTO = getWhiteLabel()

    // A missing user or a missing verified flag denies posting before any type is checked.
    if(userVerified == null){
        return false
    }

    // A null white label or an unknown typeId skips every branch and reaches the final false.
    when(whiteLabelDTO?.typeId) {
        1 -> {
            when(timelineInteractionType) {
                1 ->  return true
                // Type 2 with an unverified user gives false here, while checkPermissionToComment
                // gives true for the same case.
                2 -> return userVerified
                3 -> return userVerified
                else -> return false
            }
        }
        2 -> {
            val idSelectedEvent = getSelectedEventId(context)
            // An empty id means no event is selected, so the institution's setting decides
            // instead, and institution must be non-null or the !! throws.
            if(idSelectedEvent != "") {
                when(timelineInteractionType) {
                    1 ->  return true
                    2 -> return userVerified
                    3 -> return userVerified
                    else -> return false
                }
            } else {
                when(whiteLabelDTO.institution!!.timelineType) {
                    1 ->  return true
                    2 -> return userVerified
                    3 -> return userVerified
                    else -> return false
                }
            }
        }
        3 -> {
            when(timelineInteractionType) {
                1 ->  return true
                2 -> return userVerified
                3 -> return userVerified
                else -> return false
            }
        }
    }
    return false
}

// Decides from the white label type and the timeline interaction type whether the user may comment
fun checkPermissionToComment(context: Context): Boolean {
    val event = getEvent(getSelectedEventId(context))
    val timelineInteractionType: Int? = event?.timelineInteractionType
    val userVerified: Boolean? = getUser(getUserToken(context))?.verified
    val whiteLabelDTO = getWhiteLabel()

    if(userVerified == null){
        return false
    }

    when(whiteLabelDTO?.typeId) {
        1 -> {
            when(timelineInteractionType) {
                1 ->  return true
                // Unlike posting, interaction type 2 lets unverified users comment.
                2 -> return true
                3 -> return userVerified
                else -> return false
            }
        }
        2 -> {
            val idSelectedEvent = getSelectedEventId(context)
            if(idSelectedEvent != "") {
                when(timelineInteractionType) {
                    1 ->  return true
                    2 -> return true
                    3 -> return userVerified
                    else -> return false
                }
            } else {
                // Same fallback as for posting: with no event selected, the institution's
                // timelineType decides.
                when(whiteLabelDTO.institution!!.timelineType) {
                    1 ->  return true
                    2 -> return true
                    3 -> return userVerified
                    else -> return false
                }
            }
        }
        3 -> {
            when(timelineInteractionType) {
                1 ->  return true
                2 -> return true
                3 -> return userVerified
                else -> return false
            }
        }
    }

    return false
}
/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level function, since
 * both take a single Context.
 */
@JvmName("checkPermissionToCommentOf") fun Context.checkPermissionToComment() = checkPermissionToComment(this)
