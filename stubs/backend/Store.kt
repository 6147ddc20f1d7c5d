// Stands in for the app's REST backend (not reachable here): its data, loaded from seed.json, and the answers built from it.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Calendar

fun JsonObject.str(k: String): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
fun JsonObject.int(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
fun JsonObject.objs(k: String): List<JsonObject> = getAsJsonArray(k)?.map { it.asJsonObject } ?: emptyList()
fun JsonObject.ids(k: String): List<String> = getAsJsonArray(k)?.map { it.asString } ?: emptyList()
fun JsonObject.with(vararg p: Pair<String, Any?>): JsonObject = deepCopy().also { o -> p.forEach { o.add(it.first, gson.toJsonTree(it.second)) } }
fun obj(vararg p: Pair<String, Any?>) = JsonObject().with(*p)
fun List<JsonObject>.byId(id: String) = firstOrNull { it.str("id") == id } ?: throw HttpError(404)

// Every list holds JSON objects as the app sends/reads them; the sets hold (userId, itemId) pairs
class Store(val url: String, private val seed: JsonObject) {
    private fun list(k: String) = seed.objs(k).toMutableList()
    private fun pairs(k: String) = (seed.getAsJsonArray(k) ?: emptyList<JsonElement>()).map { it.asJsonArray[0].asString to it.asJsonArray[1].asString }.toMutableSet()

    val whiteLabel: JsonObject = seed.getAsJsonObject("whiteLabel")
    val users = list("users")
    val events = list("events")
    val subscriptions = list("subscriptions")
    val menu = list("menu")
    val speakers = list("speakers")
    val talks = list("talks")
    val contents = list("contents")
    val papers = list("papers")
    val evaluationSets = list("evaluationSets")
    val sponsors = list("sponsors")
    val generalInfos = list("generalInfos")
    val interactiveGroups = list("interactiveGroups")
    val ratingQuestions = list("ratingQuestions")
    val carousels = list("carousels")
    val posts = list("posts")
    val comments = list("comments")
    val messages = list("messages")
    val reports = list("reports")
    val talkRatings = list("talkRatings")
    val talkRatingAnswers = list("talkRatingAnswers")
    val eventRatingAnswers = list("eventRatingAnswers")
    val paperAnswers = list("paperAnswers")
    val votes = list("votes")
    val follows = pairs("follows")
    val talkFavorites = pairs("talkFavorites")
    val paperFavorites = pairs("paperFavorites")
    val paperEvaluations = pairs("paperEvaluations")
    val library = pairs("library")
    val postLikes = pairs("postLikes")
    val commentLikes = pairs("commentLikes")
    val files = mutableMapOf<String, ByteArray>()

    fun userByEmail(email: String) = users.firstOrNull { it.str("email").equals(email.trim(), true) }

    fun saveFile(part: Part): String {
        val name = newId() + "." + (part.fileName?.substringAfterLast('.', "jpg") ?: "jpg")
        files[name] = part.bytes
        return url + "files/" + name
    }

    fun userOut(u: JsonObject, me: String?) = u.with("qntyUnreadMessages" to messages.count {
        it.str("userSenderId") == u.str("id") && it.str("userReceiverId") == me && !it.bool("seen")
    }).apply { remove("password") }

    fun eventOut(e: JsonObject, me: String) = e.with("followedEvent" to ((me to e.str("id")) in follows),
            "accreditationContent" to (subscriptions.firstOrNull {
                it.str("eventId") == e.str("id") && it.str("email").equals(users.byId(me).str("email"), true)
            }?.str("content") ?: ""))

    fun postsOf(discussionId: String) = posts.asReversed().filter { it.str("discussionId") == discussionId }.sortedByDescending { it.str("datePosted") }

    fun postOut(p: JsonObject, me: String): JsonObject {
        val id = p.str("id")
        val author = users.byId(p.str("userId"))
        return p.with("userNamePosted" to "${author.str("name")} ${author.str("surname")}".trim(),
                "userPicture" to author.str("profilePictureUrl"), "userVerified" to author.bool("verified"),
                "liked" to ((me to id) in postLikes), "likeCount" to postLikes.count { it.second == id },
                "commentCount" to comments.count { it.str("postId") == id })
    }

    fun commentOut(c: JsonObject, me: String): JsonObject {
        val author = users.byId(c.str("userId"))
        return c.with("userNamePosted" to "${author.str("name")} ${author.str("surname")}".trim(),
                "userPicture" to author.str("profilePictureUrl"), "liked" to ((me to c.str("id")) in commentLikes),
                "likeCount" to commentLikes.count { it.second == c.str("id") })
    }

    fun talksOf(eventId: String) = talks.filter { it.str("eventId") == eventId }.sortedBy { it.str("startDate") }

    fun talkOut(t: JsonObject, me: String): JsonObject {
        val id = t.str("id")
        val rating = talkRatings.lastOrNull { it.str("talkId") == id && it.str("userId") == me }
        val answers = talkRatingAnswers.lastOrNull { it.str("talkId") == id && it.str("userId") == me }
        return t.with("favorited" to ((me to id) in talkFavorites), "speakers" to t.ids("speakerIds").map { speakers.byId(it) },
                "rating" to obj("rating" to (rating?.int("rating") ?: 0), "comment" to ((answers ?: rating)?.str("comment") ?: "")),
                "questions" to t.objs("ratingQuestions").map { q ->
                    q.with("rating" to (answers?.objs("questions")?.firstOrNull { it.str("questionId") == q.str("questionId") }?.int("rating") ?: 0))
                })
    }

    fun contentsOf(ids: List<String>, me: String) = ids.map { contents.byId(it).with("favorited" to ((me to it) in library)) }

    fun paperOut(p: JsonObject, me: String) = p.with("favorited" to ((me to p.str("id")) in paperFavorites),
            "evaluator" to (me in p.ids("evaluatorIds")), "evaluated" to ((me to p.str("id")) in paperEvaluations),
            "contents" to contentsOf(p.ids("contentIds"), me), "event" to eventOut(events.byId(p.str("eventId")), me))

    fun setOut(paperId: String, set: JsonObject, me: String) = set.with("keepGoing" to true, "questions" to set.objs("questions").map { q ->
        val answer = paperAnswers.lastOrNull { it.str("paperId") == paperId && it.str("userId") == me && it.str("ratingSetQuestionId") == q.str("id") }
        q.with("answer" to answer, "questionChoices" to q.objs("questionChoices").map {
            it.with("selected" to (it.str("id") == answer?.str("ratingSetQuestionChoiceId")))
        })
    })

    // The group's question open at the given time (yyyy-MM-dd'T'HH:mm:ss), with the user's choice marked
    fun openInteractive(group: JsonObject, time: String, me: String) = group.objs("interactives")
            .firstOrNull { it.str("startDate") <= time && time <= it.str("endDate") }?.let { i ->
                val vote = votes.lastOrNull { it.str("interactiveId") == i.str("id") && it.str("userId") == me }
                i.with("answersOptions" to i.objs("answersOptions").map { it.with("selected" to (it.str("id") == vote?.str("AnswerOptionId"))) })
            }

    companion object {
        // Dates in the seed are relative: "today+N HH:mm" or "now±Mm" (minutes), resolved here at load
        fun load(url: String): Store {
            val text = Store::class.java.getResourceAsStream("seed.json")!!.reader(Charsets.UTF_8).readText().replace("{server}", url)
                    .replace(Regex("\"(today([+-]\\d+)? (\\d\\d):(\\d\\d)|now([+-]\\d+)m)\"")) { m ->
                        val g = m.groupValues
                        val cal = Calendar.getInstance()
                        if (g[5].isEmpty()) {
                            cal.add(Calendar.DAY_OF_YEAR, g[2].ifEmpty { "0" }.toInt())
                            cal.set(Calendar.HOUR_OF_DAY, g[3].toInt())
                            cal.set(Calendar.MINUTE, g[4].toInt())
                            cal.set(Calendar.SECOND, 0)
                        } else cal.add(Calendar.MINUTE, g[5].toInt())
                        gson.toJson(cal.time)
                    }
            return Store(url, JsonParser().parse(text).asJsonObject)
        }
    }
}
