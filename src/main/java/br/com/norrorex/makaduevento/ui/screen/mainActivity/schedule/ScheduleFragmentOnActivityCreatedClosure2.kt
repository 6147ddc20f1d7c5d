package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to ScheduleFragment.schedulePresenter
internal class ScheduleFragmentOnActivityCreatedClosure2(fragment: ScheduleFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? = (receiver as ScheduleFragment).schedulePresenter

    override fun set(value: Any?) {
        (receiver as ScheduleFragment).schedulePresenter = (value as SchedulePresenterContract)
    }

    override val name: String
        get() = "schedulePresenter"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ScheduleFragment::class.java)

    override fun getSignature(): String = "getSchedulePresenter()Lbr/com/norrorex/makaduevento/ui/screen/mainActivity/schedule/SchedulePresenterContract;"
}
