/*
 * Groups papers under one start date; the defaults are the current time and an empty list.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers

import java.util.Date

class PaperSubCategoryDTO(var startDate: Date = Date(), var papers: MutableList<PaperDTO> = mutableListOf())
