/*
 * Realm-persisted timeline for one event, keyed by eventId and holding that event's posts and
 * upcoming talks as Realm lists.
 */
package br.com.norrorex.makaduevento.data.model.localStorage

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TimelineDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class TimelineLocal(
        @PrimaryKey var eventId: String = "",
        var posts: RealmList<PostLocal> = RealmList(),
        var nextTalks: RealmList<NextTalkLocal> = RealmList()
        ) : RealmObject() {
    companion object {
        /**
         * Builds an unmanaged TimelineLocal from a backend TimelineDTO; only posts are copied, so
         * nextTalks stays the empty default list.
         */
        fun init(timelineDTO: TimelineDTO, eventId : String) : TimelineLocal {
            val local = TimelineLocal(eventId)
            timelineDTO.posts.forEach {
                // Each post is wrapped with the eventId so the stored PostLocal is tied to this
                // event.
                local.posts.add(PostLocal(it, eventId))
            }
            return local
        }
    }
}
