// Stands in for the app's REST backend (not reachable here): every endpoint the app calls (see the Retrofit interfaces under data/).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

private fun pattern(path: String) = Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)"))

private fun MutableList<Route>.on(method: String, vararg paths: String, handler: Call.() -> Any?) =
        paths.forEach { this += Route(method, pattern(it), false, handler) }

// Calls made before login (the anonymous client): M_token is the day hash
private fun MutableList<Route>.anonymous(method: String, path: String, handler: Call.() -> Any?) {
    this += Route(method, pattern(path), true, handler)
}

private fun now(): String = gson.toJsonTree(Date()).asString

// yyyyMMddHHmmss (as the app sends it, in the given zone) -> the stored date format
private fun time(value: String, zone: TimeZone = TimeZone.getDefault()): String =
        gson.toJsonTree(SimpleDateFormat("yyyyMMddHHmmss").apply { timeZone = zone }.parse(value)).asString

private fun Call.body() = json().asJsonObject
private fun Call.owned(list: List<JsonObject>) = list.filter { it.str("eventId") == p(0) }
private fun Call.requireSelf(userId: String) { if (userId != me) throw HttpError(403) }

private fun Call.addPost(discussionId: String, text: String, image: Part? = null) = obj("id" to newId(),
        "discussionId" to discussionId, "userId" to me, "text" to text, "featuredColor" to "", "datePosted" to Date(),
        "postType" to 1, "dateToUnpin" to null,
        "medias" to listOfNotNull(image?.let { media(it) })
).also { store.posts += it }

private fun Call.media(image: Part) = obj("id" to newId(), "url" to store.saveFile(image), "description" to "")

private fun Call.postText() = JsonParser().parse(String((parts()["json"] ?: throw HttpError(400)).bytes, Charsets.UTF_8)).asJsonObject.str("text")

private fun Call.canRemove(authorId: String) { if (authorId != me && !user!!.bool("verified")) throw HttpError(403) }

private fun Call.chatPartner(m: JsonObject) = if (m.str("userSenderId") == me) m.str("userReceiverId") else m.str("userSenderId")

private fun Call.groupOut(g: JsonObject) = g.with("interactive" to store.openInteractive(g, now(), me))

// Stores an answer in place of the earlier one with the same keys
private fun MutableList<JsonObject>.putAnswer(answer: JsonObject, vararg keys: String) {
    removeIf { old -> keys.all { old.str(it) == answer.str(it) } }
    add(answer)
}

val routes: List<Route> = mutableListOf<Route>().apply {
    // White label and users
    anonymous("GET", "whitelabels/{id}") { store.whiteLabel }
    anonymous("GET", "users/exists/{email}") { store.userByEmail(p(0)) != null }
    anonymous("POST", "users/login") {
        val b = body()
        val u = store.userByEmail(b.str("email"))
        // a wrong password answers null (the app's EmailLoginConsumer): a 401 would log out and leave the login screen
        if (u == null || !u.str("password").equals(b.str("password"), true)) null else store.userOut(u, u.str("id"))
    }
    anonymous("POST", "users") {
        val b = body()
        if (store.userByEmail(b.str("email")) != null) throw HttpError(409)
        b.with("id" to newId(), "verified" to false, "socialNetwork" to JsonArray(), "roles" to JsonArray()).also { store.users += it }
                .let { store.userOut(it, it.str("id")) }
    }
    anonymous("POST", "users/forgotpassword") { true }
    anonymous("POST", "users/socialLogin") {
        val b = body()
        val u = store.users.firstOrNull { u -> u.objs("socialNetwork").any { it.str("id") == b.str("id") } } ?: store.userByEmail(b.str("email"))
        ?: obj("id" to newId(), "name" to b.str("name"), "surname" to "", "phoneNumber" to "", "email" to b.str("email"),
                "enterpriseInstitution" to "", "jobTitle" to "", "description" to "", "profilePictureUrl" to b.str("profilePictureUrl"),
                "verified" to false, "roles" to JsonArray(), "password" to "",
                "socialNetwork" to listOf(obj("id" to b.str("id"), "name" to b.str("socialNetworkType")))).also { store.users += it }
        store.userOut(u, u.str("id"))
    }
    on("GET", "users/messages") {
        store.messages.filter { it.str("userSenderId") == me || it.str("userReceiverId") == me }.groupBy { chatPartner(it) }.map { (id, list) ->
            val partner = store.users.byId(id)
            obj("id" to id, "name" to partner.str("name"), "profilePictureUrl" to partner.str("profilePictureUrl"),
                    "qntyUnreadMessages" to list.count { it.str("userReceiverId") == me && !it.bool("seen") })
        }
    }
    on("POST", "users/profilePicture") {
        store.saveFile(parts()["file"] ?: throw HttpError(400)).also { user!!.addProperty("profilePictureUrl", it) }
    }
    on("GET", "users/{id}") { store.userOut(store.users.byId(p(0)), me) }
    on("PUT", "users/{id}") {
        requireSelf(p(0))
        val b = body()
        listOf("name", "surname", "phoneNumber", "email", "jobTitle", "enterpriseInstitution", "description", "profilePictureUrl")
                .forEach { k -> b[k]?.let { user!!.add(k, it) } }
        if (b.str("password").isNotEmpty()) user!!.addProperty("password", b.str("password"))
        me
    }
    on("GET", "events/{id}/participants") {
        store.follows.filter { it.second == p(0) }.map { store.userOut(store.users.byId(it.first), me) }
    }

    // Events and menu
    on("GET", "events/byWhiteLabel") { store.events.map { store.eventOut(it, me) } }
    on("GET", "institutions/{id}/events") { store.events.filter { it.str("institutionId") == p(0) }.map { store.eventOut(it, me) } }
    on("POST", "events/follow/{id}") { store.events.byId(p(0)); store.follows.add(me to p(0)) }
    on("DELETE", "events/unfollow/{id}") { store.follows.remove(me to p(0)) }
    on("GET", "events/{id}/hasSubscription/{email}") {
        store.subscriptions.firstOrNull { it.str("eventId") == p(0) && it.str("email").equals(p(1).trim(), true) }?.str("content") ?: ""
    }
    on("GET", "hamburguers/byEvent/{id}", "institutions/{id}/hamburguerItens") { owned(store.menu).sortedBy { it.int("order") } }

    // Timeline, posts, comments
    on("GET", "events/{id}/timeline", "institutions/{id}/timeline") {
        obj("posts" to store.postsOf(p(0)).drop(query["skip"]?.toInt() ?: 0).take(query["take"]?.toInt() ?: Int.MAX_VALUE).map { store.postOut(it, me) },
                "nextTalks" to store.talksOf(p(0)).filter { it.str("startDate") > now() }.take(3).map { store.talkOut(it, me) })
    }
    on("GET", "events/{id}/carousels", "institutions/{id}/carousels") {
        owned(store.carousels).map { it.with("medias" to store.contentsOf(it.ids("contentIds"), me)) }
    }
    on("POST", "events/{id}/posts") { store.events.byId(p(0)); addPost(p(0), postText(), parts()["image"]); true }
    on("POST", "institutions/{id}/posts") { store.postOut(addPost(p(0), postText(), parts()["image"]), me) }
    on("PUT", "posts/{id}") {
        val post = store.posts.byId(p(0))
        requireSelf(post.str("userId"))
        post.addProperty("text", postText())
        parts()["image"]?.let { post.add("medias", gson.toJsonTree(listOf(media(it)))) }
        true
    }
    on("DELETE", "posts/{id}") { store.posts.byId(p(0)).let { canRemove(it.str("userId")); store.posts.remove(it) } }
    on("POST", "posts/{id}/report") {
        store.posts.byId(p(0))
        body().with("id" to newId(), "postId" to p(0), "userId" to me).also { store.reports += it }.str("id")
    }
    on("POST", "posts/{id}/likes") { store.posts.byId(p(0)); store.postLikes.add(me to p(0)); p(0) }
    on("DELETE", "posts/{id}/likes") { store.postLikes.remove(me to p(0)) }
    on("GET", "posts/{id}") { store.postOut(store.posts.byId(p(0)), me) }
    on("GET", "posts/{id}/comments") {
        store.comments.filter { it.str("postId") == p(0) }.sortedBy { it.str("dateCreated") }.map { store.commentOut(it, me) }
    }
    on("POST", "posts/{id}/comments") {
        store.posts.byId(p(0))
        obj("id" to newId(), "postId" to p(0), "userId" to me, "text" to body().str("text"), "dateCreated" to Date())
                .also { store.comments += it }.str("id")
    }
    on("POST", "posts/{post}/comments/{id}/likes") { store.comments.byId(p(1)); store.commentLikes.add(me to p(1)); p(1) }
    on("DELETE", "posts/{post}/comments/{id}/likes") { store.commentLikes.remove(me to p(1)) }
    on("DELETE", "comments/{id}") { store.comments.byId(p(0)).let { canRemove(it.str("userId")); store.comments.remove(it) } }

    // Talks and speakers
    on("GET", "events/{id}/talks") {
        if (version != "2") throw HttpError(404)
        store.talksOf(p(0)).map { store.talkOut(it, me) }
    }
    on("GET", "events/{id}/talks/time/{value}") {
        val at = time(p(1), TimeZone.getTimeZone("GMT-03:00"))
        store.talksOf(p(0)).filter { it.str("startDate") <= at && at <= it.str("endDate") }.map { store.talkOut(it, me) }
    }
    on("GET", "talks/{id}") { store.talks.byId(p(0)).let { store.talkOut(it, me).with("contents" to store.contentsOf(it.ids("contentIds"), me)) } }
    on("POST", "talks/{id}/favorite") { store.talks.byId(p(0)); store.talkFavorites.add(me to p(0)) }
    on("DELETE", "talks/{id}/unfavorite") { store.talkFavorites.remove(me to p(0)) }
    on("POST", "talks/{id}/ratings") {
        store.talks.byId(p(0))
        store.talkRatings.putAnswer(body().with("talkId" to p(0), "userId" to me), "talkId", "userId")
        true
    }
    on("POST", "talks/{id}/ratings/answers") {
        store.talks.byId(p(0))
        store.talkRatingAnswers.putAnswer(body().with("talkId" to p(0), "userId" to me), "talkId", "userId")
        true
    }
    on("POST", "talks/{id}/posts") { store.talks.byId(p(0)); addPost(p(0), body().str("text")).str("id") }
    on("GET", "talks/{id}/posts") { store.postsOf(p(0)).map { store.postOut(it, me) } }
    on("GET", "events/{id}/speakers") {
        store.speakers.mapNotNull { s ->
            val talks = store.talksOf(p(0)).filter { s.str("id") in it.ids("speakerIds") }
            // the talks without their speakers: stored with the list, nested speakers would overwrite the ones listed (eventId lost)
            if (talks.isEmpty()) null else s.with("eventId" to p(0), "talks" to talks.map { store.talkOut(it, me).apply { remove("speakers") } })
        }
    }
    on("GET", "events/{id}/speakers/{speaker}") {
        val s = store.speakers.byId(p(1))
        s.with("events" to store.events.mapNotNull { e ->
            val talks = store.talksOf(e.str("id")).filter { s.str("id") in it.ids("speakerIds") }
            if (talks.isEmpty()) null else obj("id" to e.str("id"), "title" to e.str("title"), "talks" to talks.map { store.talkOut(it, me) })
        })
    }

    // Sponsors
    on("GET", "events/{id}/sponsors", "institutions/{id}/sponsors") { owned(store.sponsors) }
    on("GET", "sponsors/{id}") { store.sponsors.byId(p(0)) }

    // Papers
    on("GET", "events/{id}/papers") {
        val papers = owned(store.papers).sortedBy { it.int("podiumOrder") }.map { store.paperOut(it, me) }
        listOf(obj("category" to "Geral", "subCategories" to papers.groupBy { it.str("presentationDateStart").take(10) }.values.map {
            obj("startDate" to it[0]["presentationDateStart"], "papers" to it)
        }))
    }
    on("GET", "events/{id}/papers/{paper}") { store.paperOut(store.papers.byId(p(1)), me) }
    on("POST", "papers/{id}/favorite") { store.papers.byId(p(0)); store.paperFavorites.add(me to p(0)) }
    on("DELETE", "papers/{id}/favorite") { store.paperFavorites.remove(me to p(0)) }
    on("POST", "papers/{id}/posts") { store.papers.byId(p(0)); addPost(p(0), body().str("text")).str("id") }
    on("GET", "papers/{id}/posts") { store.postsOf(p(0)).map { store.postOut(it, me) } }
    on("GET", "papers/{id}/sets/{set}") { store.papers.byId(p(0)); store.setOut(p(0), store.evaluationSets.byId(p(1)), me) }
    on("POST", "papers/{id}/sets/{set}/rating") {
        store.papers.byId(p(0))
        val set = store.evaluationSets.byId(p(1))
        json().asJsonArray.forEach {
            store.paperAnswers.putAnswer(it.asJsonObject.with("paperId" to p(0), "setId" to p(1), "userId" to me),
                    "paperId", "userId", "ratingSetQuestionId")
        }
        if (set.bool("isLast")) {
            store.paperEvaluations.add(me to p(0))
            obj("id" to "", "isLast" to true, "keepGoing" to false, "questions" to JsonArray())
        } else store.setOut(p(0), store.evaluationSets.byId(set.str("nextSetId")), me)
    }

    // Contents (library)
    on("GET", "events/{id}/contents", "institutions/{id}/contents") {
        val all = store.contentsOf(owned(store.contents).map { it.str("id") }, me)
        listOf(obj("mediaType" to "Geral", "medias" to all), obj("mediaType" to "Favoritos", "medias" to all.filter { it.bool("favorited") })) +
                all.groupBy { it.getAsJsonObject("mediaType").str("name") }.map { (name, medias) -> obj("mediaType" to name, "medias" to medias) }
    }
    on("POST", "users/{id}/contents") {
        requireSelf(p(0))
        store.contents.byId(body().str("mediaId"))
        store.library.add(me to body().str("mediaId"))
    }
    on("DELETE", "users/{id}/contents/{media}") { requireSelf(p(0)); store.library.remove(me to p(1)) }

    // General info
    on("GET", "events/{id}/general_infos/{type}", "institutions/{id}/general_infos/{type}") {
        owned(store.generalInfos).filter { it.str("generalInfoTypeId") == p(1) }.sortedBy { it.int("order") }
    }

    // Event rating
    on("GET", "events/{id}/rating") {
        owned(store.ratingQuestions).map { q ->
            val answer = store.eventRatingAnswers.lastOrNull { it.str("id") == q.str("id") && it.str("userId") == me }
            q.with("rating" to (answer?.int("rating") ?: 0), "textAnswer" to (answer?.str("textAnswer") ?: ""))
        }
    }
    on("POST", "events/{id}/rating") {
        json().asJsonArray.forEach {
            store.eventRatingAnswers.putAnswer(it.asJsonObject.with("eventId" to p(0), "userId" to me), "id", "userId")
        }
        true
    }

    // Interactive voting
    on("GET", "events/{id}/interactiveGroups") { owned(store.interactiveGroups).map { groupOut(it) } }
    on("GET", "carousels/{id}/interactiveGroups") { store.interactiveGroups.filter { it.str("carouselId") == p(0) }.map { groupOut(it) } }
    on("GET", "interactiveGroups/{id}/interactives/current/{value}") {
        obj("interactive" to store.openInteractive(store.interactiveGroups.byId(p(0)), time(p(1)), me))
    }
    on("POST", "interactives/{id}/answer") {
        store.interactiveGroups.flatMap { it.objs("interactives") }.byId(p(0))
        store.votes.putAnswer(body().with("interactiveId" to p(0), "userId" to me), "interactiveId", "userId")
        true
    }

    // Chat
    on("GET", "users/{id}/message") {
        store.messages.filter { chatPartner(it) == p(0) && (it.str("userSenderId") == me || it.str("userReceiverId") == me) }
                .sortedBy { it.str("messageDate") }.map { it.with("sentByMe" to (it.str("userSenderId") == me)) }
    }
    on("POST", "users/{id}/message") {
        store.users.byId(p(0))
        store.messages += obj("id" to newId(), "userSenderId" to me, "userReceiverId" to p(0),
                "messageBody" to body().str("messageBody"), "messageDate" to Date(), "seen" to false)
        true
    }
    on("PUT", "users/{id}/message") {
        val ids = json().asJsonArray.map { it.asJsonObject.str("id") }
        store.messages.filter { it.str("id") in ids && it.str("userReceiverId") == me }.onEach { it.addProperty("seen", true) }.size
    }
}
