/*
 * Groups schedule subcategories under a category name; the no-arg constructor yields an empty
 * group.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

class ScheduleCategoryDTO(
    var category: String,
    var subCategories: List<ScheduleSubCategoryDTO>
) {
    constructor() : this("", ArrayList())
}
