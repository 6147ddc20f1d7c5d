/*
 * Groups posts and upcoming talks into a timeline, which can be rebuilt from a stored
 * TimelineLocal.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

import br.com.norrorex.makaduevento.data.model.localStorage.TimelineLocal

class TimelineDTO(
    var posts: MutableList<PostDTO> = arrayListOf(),
    var nextTalks: MutableList<NextTalkDTO> = arrayListOf()
) {

    companion object {
        /**
         * Converts only the posts, keeping their order; nextTalks stays empty, and a local
         * timeline with no posts gives an empty result.
         */
        fun init(timelineLocal: TimelineLocal): TimelineDTO {
            val timelineDTO = TimelineDTO()
            for (postLocal in timelineLocal.posts) {
                timelineDTO.posts.add(PostDTO(postLocal))
            }

            return timelineDTO
        }

    }

}
