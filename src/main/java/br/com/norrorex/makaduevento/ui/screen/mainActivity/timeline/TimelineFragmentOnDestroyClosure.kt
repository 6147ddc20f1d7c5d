package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.TimelineAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class TimelineFragmentOnDestroyClosure(fragment: TimelineFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? = (receiver as TimelineFragment).timelineAdapter

    override fun set(value: Any?) {
        (receiver as TimelineFragment).timelineAdapter = value as TimelineAdapter
    }

    override val name get() = "timelineAdapter"

    override fun getOwner(): KDeclarationContainer = TimelineFragment::class

    override fun getSignature() =
        "getTimelineAdapter()Lbr/com/norrorex/makaduevento/ui/screen/mainActivity/timeline/timelineAdapter/TimelineAdapter;"
}
