package br.com.norrorex.makaduevento.ui.screen.paperDetail

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to PaperDetailActivity.paperPresenter
internal class PaperDetailActivityCallOnclickClosure(activity: PaperDetailActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? {
        return (receiver as PaperDetailActivity).paperPresenter
    }

    override fun set(value: Any?) {
        (receiver as PaperDetailActivity).paperPresenter = value as PaperDetailPresenterContract
    }

    override val name: String get() {
        return "paperPresenter"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PaperDetailActivity::class.java)
    }

    override fun getSignature(): String {
        return "getPaperPresenter()Lbr/com/norrorex/makaduevento/ui/screen/paperDetail/PaperDetailPresenterContract;"
    }
}
