/*
 * Groups a list of paper subcategories under one category name.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers

class PaperCategoryDTO(
    var category: String,
    var subCategories: List<PaperSubCategoryDTO>
) {
    /**
     * Defaults to an empty name and an empty list.
     */
    constructor() : this("", arrayListOf())
}
