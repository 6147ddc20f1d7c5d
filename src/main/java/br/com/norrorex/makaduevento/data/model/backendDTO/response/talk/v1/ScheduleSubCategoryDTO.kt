/*
 * Groups talks under a Date-valued subcategory; the no-arg constructor stamps the current time.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import java.util.Date

class ScheduleSubCategoryDTO(
    var subCategory: Date,
    var talks: List<ScheduleTalkDTO>
) {
    constructor() : this(Date(), ArrayList())
}
