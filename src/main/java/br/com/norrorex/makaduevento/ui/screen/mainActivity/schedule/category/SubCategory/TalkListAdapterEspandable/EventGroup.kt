/*
 * Pairs a title string with its ScheduleTalkLocalParcelable children, so the library's
 * ExpandableGroup can show one expandable section of talks.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapterEspandable

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.ScheduleTalkLocalParcelable

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class EventGroup(title: String, items: List<ScheduleTalkLocalParcelable>) :
    ExpandableGroup<ScheduleTalkLocalParcelable>(title, items)
