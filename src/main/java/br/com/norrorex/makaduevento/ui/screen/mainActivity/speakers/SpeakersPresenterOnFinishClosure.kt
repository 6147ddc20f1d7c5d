package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers

import io.realm.Realm

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to the realm property of a SpeakersPresenter. */
internal class SpeakersPresenterOnFinishClosure(presenter: SpeakersPresenter) :
        MutablePropertyReference0(presenter) {
    override fun get(): Any? = (receiver as SpeakersPresenter).realm
    
    override fun set(value: Any?) {
            (receiver as SpeakersPresenter).realm = value as Realm
    }
    
    override val name: String
        get() = "realm"
    
    override fun getSignature(): String = "getRealm()Lio/realm/Realm;"
    
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SpeakersPresenter::class.java)
}
